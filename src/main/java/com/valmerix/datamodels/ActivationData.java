/*
 * Declares an empty class that holds an empty static nested Item class.
 */
package com.valmerix.datamodels;

public class ActivationData {

    public static class Item {
    }
}
