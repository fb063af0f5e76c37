package com.valmerix.callback;

import android.content.Intent;

import com.razorpay.Razorpay;

/**
 * Steps of a payment started from a payment sheet, reported to the screen that opened the sheet.
 */
public interface PaymentEventListener {
    void startRazorpayPayment(Razorpay razorpay, String amount, String currency, String email, String phone, String transactionId, String orderId);

    void startUpiPayment(Razorpay razorpay, String phone, String email, String transactionId, String orderId);

    void onTransactionCreated(String transactionId);

    void onUpiIntent(Intent intent, String transactionId);

    void onPaymentSubmit(String transactionId, String orderId, boolean verified);

    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
