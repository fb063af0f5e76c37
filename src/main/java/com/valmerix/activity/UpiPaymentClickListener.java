/*
 * Click handler for the UPI pay button on the subscription payment screen. It reads the typed UPI
 * id and rejects an empty one with a toast. It then builds a JSON payload of currency, amount,
 * contact and email, and adds the upi method, the id as vpa and the order id. The payload goes to
 * razorpay.validateFields, with a RazorpayValidationListener to handle the outcome.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

import org.json.JSONObject;

public final class UpiPaymentClickListener implements View.OnClickListener {
    public final SubscriptionPaymentActivity_Depricated activity;
    public final String contact;
    public final String email;

    @Override
    public final void onClick(View view) {
        SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated = this.activity;
        String upiId = subscriptionPaymentActivity_Depricated.binding.upiLayout.etUpiId.getText().toString();
        // Only emptiness is checked here, so a value such as "abc" passes on to validateFields.
        if (TextUtils.isEmpty(upiId)) {
            Toast.makeText(subscriptionPaymentActivity_Depricated, "Please enter a valid UPI ID", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject payload = null;
        try {
            payload = new JSONObject();
            // Uppercasing with Locale.ROOT turns "inr" into "INR" whatever the device locale is.
            payload.put("currency", subscriptionPaymentActivity_Depricated.currency.toUpperCase(Locale.ROOT));
            // The amount is scaled to the smallest currency unit and then rounded: 499.75 becomes
            // 49975.
            payload.put("amount", Math.round(subscriptionPaymentActivity_Depricated.amount * 100));
            payload.put("contact", this.contact);
            payload.put("email", this.email);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // payload is non-null once constructed, so a failed put above still lets this block run
        // with the fields put so far.
        if (payload != null) {
            try {
                payload.put("method", "upi");
                payload.put("vpa", upiId);
                payload.put("order_id", subscriptionPaymentActivity_Depricated.orderId);
                subscriptionPaymentActivity_Depricated.razorpay.validateFields(payload, new RazorpayValidationListener(subscriptionPaymentActivity_Depricated, payload));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public UpiPaymentClickListener(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated, String contact, String email) {
        this.activity = subscriptionPaymentActivity_Depricated;
        this.contact = contact;
        this.email = email;
    }
}
