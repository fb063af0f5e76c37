/*
 * Single-method callback that is handed the PaymentOptionActivity through onPaymentOptionSelected.
 */
package com.valmerix.activity;

public interface PaymentOptionCallback {
    void onPaymentOptionSelected(PaymentOptionActivity activity);
}
