/*
 * Implements the PayU Google Pay callback with two empty overrides, so initialisation results,
 * including any failure code and message, go unhandled.
 */
package com.valmerix.fragment

import com.payu.gpay.callbacks.PayUGPayCallback

class PayuGpayNoOpCallback : PayUGPayCallback() {
    override fun onPaymentInitialisationSuccess() {}
    override fun onPaymentInitialisationFailure(errorCode: Int, errorMessage: String?) {}
}
