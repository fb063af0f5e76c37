package com.valmerix.callback;

/**
 * Result of starting a gateway payment: the transaction was created on the server, or the request
 * failed.
 */
public interface PaymentCallback {
    void onSuccess(String transactionId);

    void onFailure();
}
