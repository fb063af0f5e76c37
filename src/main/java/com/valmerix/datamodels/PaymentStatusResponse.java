/*
 * Holds the paymentStatus code as an int, so an absent key reads as 0, the same as an explicit 0.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentStatusResponse {

    @Expose
    @SerializedName("paymentStatus")
    private int paymentStatus;

    public int getPaymentStatus() {
        return paymentStatus;
    }
}
