/*
 * Submits a card payment from the card form. A click reads name, number, expiry and CVV, and when
 * all four are filled builds a JSON payload with currency, amount, contact, email, card fields and
 * the activity's order id. The payload goes to razorpay.validateFields with a
 * SubCourseValidationListener, and a loading dialog is shown. Empty fields or an unparseable
 * amount end the click silently.
 */
package com.valmerix.activity;

import com.valmerix.customViews.ProgressDialogHelper;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import org.json.JSONObject;

public final class PaymentClickListener2 implements View.OnClickListener {

    public final String contact;

    /**
     * Amount in major currency units as text, for example "499.50".
     */
    public final String cardAmount;

    public final String email;

    public final SubCourseActivity__ activity;

    public PaymentClickListener2(SubCourseActivity__ subCourseActivity__, String cardAmount, String contact, String email) {
        this.activity = subCourseActivity__;
        this.cardAmount = cardAmount;
        this.contact = contact;
        this.email = email;
    }

    @Override
    public final void onClick(View view) {
        String cardName = this.activity.binding.llCardRazorPay.etCardName.getText().toString();
        // Spaces are removed so a number typed in groups, such as "4111 1111", is sent as one run
        // of digits.
        String cardNumber = this.activity.binding.llCardRazorPay.etCardNumber.getText().toString().replace(" ", "");
        String expiry = this.activity.binding.llCardRazorPay.etExpiry.getText().toString();
        String expiryMonth;
        String expiryYear;
        if (!TextUtils.isEmpty(expiry)) {
            // expiry is entered as MM/YY
            int indexOf = expiry.indexOf(47);
            // Without a slash, the whole text becomes the month and the year is empty: "0527"
            // gives month "0527" and year "".
            expiryMonth = indexOf >= 0 ? expiry.substring(0, indexOf) : expiry;
            expiryYear = indexOf >= 0 ? expiry.substring(indexOf + 1) : "";
        } else {
            expiryYear = "";
            expiryMonth = "";
        }
        String cvv = this.activity.binding.llCardRazorPay.etCvv.getText().toString();
        // Only the raw expiry must be non-empty, so a partial entry like "05/" passes with an
        // empty year.
        if (!TextUtils.isEmpty(cvv) && !TextUtils.isEmpty(expiry) && !TextUtils.isEmpty(cardName) && !TextUtils.isEmpty(cardNumber)) {
            JSONObject jSONObject = null;
            try {
                // Amount is in the smallest currency unit: "499.50" gives 49950. It is rounded
                // to the nearest unit.
                Double amount = Double.valueOf(this.cardAmount) * 100.0;
                // If cardAmount is null or not a number, the line above throws before this object
                // exists. jSONObject then stays null and the second block is skipped.
                jSONObject = new JSONObject();
                // The stored currency code is upper-cased with Locale.ROOT so the result does not
                // depend on the device language; a missing preference gives "".
                jSONObject.put("currency", this.activity.prefs.getString("payment_currency_type", "").toUpperCase(Locale.ROOT));
                jSONObject.put("amount", (int) Math.round(amount));
                jSONObject.put("contact", this.contact);
                jSONObject.put("email", this.email);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jSONObject != null) {
                try {
                    jSONObject.put("method", "card");
                    jSONObject.put("card[name]", cardName);
                    jSONObject.put("card[number]", cardNumber);
                    jSONObject.put("card[expiry_month]", expiryMonth);
                    jSONObject.put("card[expiry_year]", expiryYear);
                    jSONObject.put("card[cvv]", cvv);
                    jSONObject.put("order_id", this.activity.orderId);
                    jSONObject.toString();
                    // The same JSON object is handed to the listener along with the activity.
                    this.activity.razorpay.validateFields(jSONObject, new SubCourseValidationListener(this.activity, jSONObject));
                    // The loading dialog opens after validateFields is called; if that call
                    // throws, the catch below runs and no dialog appears.
                    ProgressDialogHelper.showLoadingDialog(this.activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
