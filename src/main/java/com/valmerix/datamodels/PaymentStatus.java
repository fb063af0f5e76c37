/*
 * Holds a single integer payment status, read-only, 0 until set by binding.
 */
package com.valmerix.datamodels;

public final class PaymentStatus {

    private int paymentStatus;

    public final int getPaymentStatus() {
        return paymentStatus;
    }
}
