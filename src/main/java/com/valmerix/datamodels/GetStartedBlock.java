/*
 * Declares an empty class whose only member is an empty nested BlockItem.
 */
package com.valmerix.datamodels;

public class GetStartedBlock {

    public static class BlockItem {
    }
}
