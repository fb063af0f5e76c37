/*
 * Turns a tap on a bank in the list into a netbanking payment request. It looks up the bank name
 * by the tapped position and swaps the options view for the processing view. It then fills a JSON
 * object with currency, amount in minor units, contact, email, method, bank and order id, and
 * hands it to the activity's Razorpay submit method.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/**
 * Switches to the processing view, builds the netbanking payment options for the chosen bank
 * and submits them.
 */
public final class PaymentNetbankingItemClickListener
        implements AdapterView.OnItemClickListener {

    public final PaymentOptionActivity activity;
    public final String email;
    public final String contact;
    public final String orderId;

    public PaymentNetbankingItemClickListener(
            PaymentOptionActivity activity,
            String email,
            String contact,
            String orderId) {
        this.activity = activity;
        this.email = email;
        this.contact = contact;
        this.orderId = orderId;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PaymentOptionActivity act = activity;

        // The position indexes optionNames, so that list must line up with the rows shown.
        String name = act.optionNames.get(position);

        act.binding.optionsContainer.setVisibility(View.GONE);
        act.binding.processingContainer.setVisibility(View.VISIBLE);

        JSONObject options = new JSONObject();

        String phone = contact;
        // Contacts shorter than 10 or longer than 15 characters are replaced by a fixed fallback
        // number.
        if (phone.length() < 10 || phone.length() > 15) {
            phone = "9000000001";
        }

        try {
            options = new JSONObject();
            // The amount is sent in the smallest currency unit; finalAmount is scaled then rounded, so
            // 499.9 becomes 49990.
            int amount = (int) Math.round(act.finalAmount * 100);
            options.put("currency", act.currencyType);
            options.put("amount", amount);
            options.put("contact", phone);
            options.put("email", email);
            // This method value is replaced by netbanking in the next block, which keeps filling
            // the same object.
            options.put("method", "emi");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the first block throws part-way, this block still runs and submits whichever keys
        // were set.
        try {
            options.put("method", "netbanking");
            options.put("bank", name);
            options.put("order_id", orderId);
            act.validateAndSubmitRazorPay(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
