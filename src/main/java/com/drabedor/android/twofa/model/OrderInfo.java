/*
 * Serializable order details: an order id, a billing category and a custom data string.
 */
package com.drabedor.android.twofa.model;

import java.io.Serializable;

public final class OrderInfo implements Serializable {
    public String orderId;
    public String billingCategory;
    public String customData;
}
