/*
 * Declares a class with no fields or methods, just an empty BlockItem.
 */
package com.valmerix.datamodels;

public class GetStartedData {

    public static class BlockItem {
    }
}
