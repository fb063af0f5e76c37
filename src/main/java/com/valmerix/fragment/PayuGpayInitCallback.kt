/*
 * Implements the PayU Google Pay callback so that both initialisation success and failure do
 * nothing, and the error code and message are discarded.
 */
package com.valmerix.fragment

import com.payu.gpay.callbacks.PayUGPayCallback

class PayuGpayInitCallback : PayUGPayCallback() {
    override fun onPaymentInitialisationSuccess() {}
    override fun onPaymentInitialisationFailure(errorCode: Int, errorMessage: String?) {}
}
