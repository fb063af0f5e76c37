package com.valmerix.callback;

import com.razorpay.Razorpay;

/**
 * Steps of a Razorpay payment as PaymentApiUtility reports them to the screen that started it.
 */
public interface RazorPayCallback {
    void startRazorpayPayment(Razorpay razorpay, String amount, String currency, String email, String phone, String transactionId, String orderId);

    void startUpiPayment(Razorpay razorpay, String phone, String email, String transactionId, String orderId);

    void onPaymentSubmit(String transactionId, String orderId, boolean verified);

    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
