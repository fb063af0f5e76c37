/*
 * Handles a tap on the card payment button. When the device is online and the name, number, expiry
 * and CVV fields are all filled, it builds a Razorpay options object and asks the fragment's
 * Razorpay instance to validate it. RazorpayValidationListener receives the result of that
 * validation. Card input comes from the fragment's card form binding and the currency from its
 * preferences. These are combined with the amount, contact and email captured at construction.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.util.CommonUtil;

import org.json.JSONObject;

public final class CardPaymentClickListener implements android.view.View.OnClickListener {
    public final CourseSubFragment fragment;
    /**
     * Decimal amount as text; onClick multiplies it by 100 and rounds, so "499.50" is sent as
     * 49950.
     */
    public final String amount;
    public final String contact;
    public final String email;

    public CardPaymentClickListener(CourseSubFragment courseSubFragment, String amount, String contact, String email) {
        this.fragment = courseSubFragment;
        this.amount = amount;
        this.contact = contact;
        this.email = email;
    }

    @Override
    public final void onClick(View view) {
        CourseSubFragment courseSubFragment = this.fragment;
        // Offline taps only show a toast and stop before any field is read.
        if (!CommonUtil.isNetworkAvailable(courseSubFragment.getActivity())) {
            androidx.compose.foundation.text.o1.showNoInternetToast(courseSubFragment.getActivity());
            return;
        }
        String name = courseSubFragment.binding.cardForm.nameField.getText().toString();
        // Spaces are stripped, so a grouped entry such as "1234 5678" is sent as "12345678".
        String cardNumber = courseSubFragment.binding.cardForm.numberField.getText().toString().replace(" ", "");
        String expiry = courseSubFragment.binding.cardForm.expiryField.getText().toString();
        String month = "";
        String year = "";
        // Expiry is split at the first '/', so "08/27" gives month "08" and year "27". Without a
        // '/' both stay empty.
        if (!TextUtils.isEmpty(expiry)) {
            int indexOf = expiry.indexOf('/');
            if (indexOf >= 0) {
                month = expiry.substring(0, indexOf);
                year = expiry.substring(indexOf + 1);
            }
        }
        String cvv = courseSubFragment.binding.cardForm.cvvField.getText().toString();
        // If any of these four fields is empty, nothing is sent and no message is shown. Month and
        // year can still be empty here when the expiry has no '/'.
        if (!TextUtils.isEmpty(cvv)
                && !TextUtils.isEmpty(expiry)
                && !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(cardNumber)) {
            JSONObject options = null;
            try {
                JSONObject params = new JSONObject();
                try {
                    params.put("currency", courseSubFragment.preferences.getString("payment_currency_type", ""));
                    // If amount is not a number, parseDouble throws and the catch still keeps
                    // params, so the request goes on with currency set but without amount, contact
                    // or email.
                    params.put("amount", (int) Math.round(Double.parseDouble(this.amount) * 100));
                    params.put("contact", this.contact);
                    params.put("email", this.email);
                    options = params;
                } catch (Exception e) {
                    options = params;
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (options != null) {
                try {
                    options.put("method", "card");
                    options.put("card[name]", name);
                    options.put("card[number]", cardNumber);
                    options.put("card[expiry_month]", month);
                    options.put("card[expiry_year]", year);
                    options.put("card[cvv]", cvv);
                    // The order id is read from the fragment at tap time; validateFields reports
                    // through the listener rather than returning a result.
                    options.put("order_id", courseSubFragment.orderId);
                    courseSubFragment.razorpay.validateFields(options, new RazorpayValidationListener(courseSubFragment));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
