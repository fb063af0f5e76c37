/*
 * Collects the card form on the home screen, builds a Razorpay card-payment options object and
 * hands it to Razorpay's field validation with a PaymentValidationListener. Nothing is sent unless
 * the name, number, expiry and CVV fields are all non-empty.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import org.json.JSONObject;

public final class PaymentCardSubmitListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final String amount, contact, email;

    @Override
    public void onClick(View v) {
        String cardName = activity.binding.homeContent.paymentCard.nameEdit.getText().toString();
        // Spaces are removed, so "4111 1111" is sent as "41111111".
        String cardNumber = activity.binding.homeContent.paymentCard.cardNumberEdit.getText().toString().replace(" ", "");
        String expiry = activity.binding.homeContent.paymentCard.dateEdit.getText().toString();
        String expiryMonth = "", expiryYear = "";
        // Expiry is split at the first slash: an input "M/Y" gives month "M" and year "Y". Text
        // with no slash leaves both empty, yet still counts as filled in the check below.
        if(!TextUtils.isEmpty(expiry)) {
            int slashIndex = expiry.indexOf('/');
            if (slashIndex >= 0) {
                expiryMonth = expiry.substring(0, slashIndex);
                expiryYear = expiry.substring(slashIndex + 1);
            }
        }
        String cvv = activity.binding.homeContent.paymentCard.cvvEdit.getText().toString();

        if (!TextUtils.isEmpty(cvv) && !TextUtils.isEmpty(expiry) && !TextUtils.isEmpty(cardName) && !TextUtils.isEmpty(cardNumber)) {
            // Converts the amount to the smallest currency unit: "499" becomes 49900. The scaled
            // value is rounded to the nearest whole unit.
            Double amt = Double.parseDouble(amount) * 100;
            String finalAmount = activity.amount;

            // options stays null if building the base fields throws, and the card fields are then
            // skipped.
            JSONObject options = null;
            try {
                options = new JSONObject();
                options.put("currency", activity.currency.toUpperCase(Locale.getDefault()));
                // Math.round on a double returns a long, which is narrowed to int for the amount
                // field.
                options.put("amount", (int) Math.round(amt));
                options.put("contact", contact);
                options.put("email", email);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(options!=null) {
                try {
                    options.put("method", "card");
                    options.put("card[name]", cardName);
                    options.put("card[number]", cardNumber);

                    options.put("card[expiry_month]", expiryMonth);
                    options.put("card[expiry_year]", expiryYear);

                    options.put("card[cvv]", cvv);

                    options.put("order_id", activity.className);

                    // Validation reports back through the listener, which receives this same
                    // options object.
                    activity.razorpay.validateFields(options, new PaymentValidationListener(activity, options));
                    options.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * costStr must parse as a number, or parseDouble throws NumberFormatException inside onClick.
     */
    public PaymentCardSubmitListener(HomeActivity ref, String costStr, String phn, String email) {
        activity = ref;
        amount = costStr;
        contact = phn;
        this.email = email;
    }
}
