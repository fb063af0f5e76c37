package com.valmerix.callback;

/**
 * Steps of a PhonePe payment as PaymentApiUtility reports them: the transaction was created, the
 * payment page or app link is ready, or the request failed.
 */
public interface PhonePeCallback {
    void onTransactionCreated(String transactionId);

    void onIntentUrl(String intentUrl);

    void onFailure();
}
