/*
 * Handles the pay-now tap on the card payment screen. It reads card name, number, expiry and CVV
 * from the form and checks that none is empty. It then builds a JSON payment request with
 * currency, amount in hundredths, contact, email, card fields and order id. That request goes to
 * the screen's validateAndSubmitRazorPay. The amount comes from the text given at construction or,
 * if that is empty, from the screen's finalAmount.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

public final class PayNowClickListener implements View.OnClickListener {
    public final PaymentOptionActivity activity;
    /**
     * Contact, amount text, email and order id are fixed for each listener, and every tap reuses
     * them.
     */
    public final String contact;
    public final String amountText;
    public final String email;
    public final String orderId;

    public PayNowClickListener(PaymentOptionActivity activity, String contact, String amountText, String email, String orderId) {
        this.activity = activity;
        this.contact = contact;
        this.amountText = amountText;
        this.email = email;
        this.orderId = orderId;
    }

    @Override
    public final void onClick(View view) {
        PaymentOptionActivity activity = this.activity;
        // The tapped view goes to the screen's disable helper before any check. Only the
        // all-filled branch below sets the pay button clickable, enabled and focusable again.
        activity.disableButtonClick(view);
        activity.firebaseAnalytics.logEvent("Sub_cardScr_pay_now_click", null);
        String name = activity.binding.cardLayout.etCardName.getText().toString();
        // Spaces are stripped, so a grouped number such as 4111 1111 reaches the request as digits
        // only.
        String string = activity.binding.cardLayout.etCardNumber.getText().toString().replace(" ", "");
        String expiryString = "";
        String string2 = activity.binding.cardLayout.etExpiry.getText().toString();

        String expiryYear = "";

        try {
            if (!TextUtils.isEmpty(string2)) {
                // 47 is the slash character, so 08/27 splits into month 08 and year 27.
                int indexOf = string2.indexOf(47);
                expiryString = string2.substring(0, indexOf);
                expiryYear = string2.substring(indexOf + 1);
            }
        } catch (Exception e) {
            activity.binding.cardLayout.etExpiry.setText("");
            string2 = "";
            e.printStackTrace();
        }

        String string3 = activity.binding.cardLayout.etCvv.getText().toString();
        if (!TextUtils.isEmpty(string3) && !TextUtils.isEmpty(string2) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(string)) {
            activity.firebaseAnalytics.logEvent("Sub_razorpay_cardScr_all_details_fill", null);
            activity.binding.cardLayout.btnPayNow.setClickable(true);
            activity.binding.cardLayout.btnPayNow.setEnabled(true);
            activity.binding.cardLayout.btnPayNow.setFocusable(true);
            // The amount text wins when present: 499.5 becomes 49950 after scaling and rounding,
            // while an empty text uses finalAmount.
            double d = !TextUtils.isEmpty(this.amountText) ? Double.parseDouble(this.amountText) : activity.finalAmount;
            double d2 = d * 100.0d;
            String string4 = this.contact;
            // A missing contact, or one shorter than 10 characters, is swapped for the fixed
            // fallback number; one longer than 15 is swapped below.
            if (string4 == null || string4.length() < 10) {
                string4 = "9000000000";
            }

            // A null contact was already replaced above.
            if (string4.length() > 15) {
                string4 = "9000000000";
            }
            // Rounds to the nearest unit, so 19.99 times 100 gives 1999.
            int i = (int) Math.round(d2);
            // The object stays null only if building the first four fields throws, in which case
            // no request is sent.
            JSONObject preferences = null;
            try {
                preferences = new JSONObject();
                // Currency is upper-cased, so usd becomes USD.
                preferences.put("currency", activity.currencyType.toUpperCase());
                preferences.put("amount", i);
                preferences.put("contact", string4);
                preferences.put("email", this.email);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            if (preferences != null) {
                try {
                    preferences.put("method", "card");
                    preferences.put("card[name]", name);
                    preferences.put("card[number]", string);
                    preferences.put("card[expiry_month]", expiryString);
                    preferences.put("card[expiry_year]", expiryYear);
                    preferences.put("card[cvv]", string3);
                    preferences.put("order_id", this.orderId);
                    activity.validateAndSubmitRazorPay(preferences);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        } else {
            // Any empty field, including an expiry cleared above, shows this toast and sends
            // nothing.
            Toast.makeText(activity, "Please enter all details!", Toast.LENGTH_SHORT).show();
        }
    }
}
