/*
 * Declares an empty class whose only member is an empty nested Item.
 */
package com.valmerix.datamodels;

public class PaymentInfo {

    public static class Item {
    }
}
