// Stand-in for Razorpay's custom-UI payment methods callback (see Razorpay).
package com.razorpay;

public interface PaymentMethodsCallback {
    void onPaymentMethodsReceived(String result);

    void onError(String error);
}
