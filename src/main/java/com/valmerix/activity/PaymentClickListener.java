/*
 * Card payment button handler for the subscription screen. It reads the card form and splits the
 * expiry. Only when name, number, expiry and CVV are all non-empty does it build one JSON payload
 * with currency, amount, contact, email, card fields and order id. It then hands that payload to
 * Razorpay validateFields with a RazorpayValidationListener.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

public final class PaymentClickListener implements View.OnClickListener {
    public final SubscriptionPaymentActivity_Depricated activity;

    public final String amount;

    public final String contact;

    public final String email;

    public PaymentClickListener(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivityDepricated, String amount, String contact, String email) {
        this.activity = subscriptionPaymentActivityDepricated;
        this.amount = amount;
        this.contact = contact;
        this.email = email;
    }

    @Override
    public void onClick(View view)
    {
        double scheduledAmount = activity.payableAmount;
        String cardName = activity.binding.cardLayout.etCardName.getText().toString();
        // Spaces are removed, so a grouped number such as "4111 1111 1111 1111" is sent as 16
        // digits.
        String cardNum = (activity.binding.cardLayout.etCardNumber.getText().toString()).replace(" ", "");
        String expiry = activity.binding.cardLayout.etExpiry.getText().toString();
        String cvv = activity.binding.cardLayout.etCvv.getText().toString();
        String expiry_month = "";

        String expiry_year = expiry_month;
        if (!TextUtils.isEmpty(expiry)) {
            // An expiry with no slash gives -1 and leaves month and year empty.
            int slashIndex = expiry.indexOf('/');
            // Splits at the first slash: "08/27" gives month "08" and year "27".
            if (slashIndex >= 0) {
                expiry_month = expiry.substring(0, slashIndex);
                expiry_year = expiry.substring(slashIndex + 1);
            }
        }
        if (!TextUtils.isEmpty(cvv) && !TextUtils.isEmpty(expiry) && !TextUtils.isEmpty(cardName) && !TextUtils.isEmpty(cardNum)) {
            double amount = activity.payableAmount;
            // A non-empty amount string passed in overrides payableAmount. Double.parseDouble
            // throws NumberFormatException on a non-numeric string, and this call sits outside the
            // try blocks.
            if (!TextUtils.isEmpty(this.amount)) {
                amount = Double.parseDouble(this.amount);
            }
            // Converted to the smallest currency unit and rounded, e.g. 499.99 gives 49999.
            double paisa = amount * 100.0;
            JSONObject mainObj = null;
            try {
                mainObj = new JSONObject();
                String value = activity.currency.toUpperCase();
                mainObj.put("currency", value);
                mainObj.put("amount", (int) Math.round(paisa));
                mainObj.put("contact", this.contact);
                mainObj.put("email", this.email);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // Reached unless the JSONObject constructor itself threw.
            if (mainObj != null) {
                try {
                    // put returns the same object, so jSONObject and mainObj are one payload and
                    // the card fields sit beside currency and amount.
                    JSONObject jSONObject = mainObj.put("method", "card");
                    jSONObject.put("card[name]", cardName);
                    jSONObject.put("card[number]", cardNum);
                    jSONObject.put("card[expiry_month]", expiry_month);
                    jSONObject.put("card[expiry_year]", expiry_year);
                    jSONObject.put("card[cvv]", cvv);
                    jSONObject.put("order_id", activity.orderId);
                    jSONObject.toString();
                    // The outcome goes to the RazorpayValidationListener, which holds the activity
                    // and this same mainObj.
                    activity.razorpay.validateFields(
                        mainObj,
                        new RazorpayValidationListener(activity, mainObj)
                    );
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
