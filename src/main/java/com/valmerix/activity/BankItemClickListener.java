/*
 * Starts a net-banking payment when a bank is picked from the list. It hides the bank list, shows
 * progress, and builds a JSON request from the activity's currency and amount and the email,
 * contact and order id captured at construction. It then hands the request to the activity's
 * Razorpay submission.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

public final class BankItemClickListener implements AdapterView.OnItemClickListener {
    public final PaymentOptionActivity activity;
    public final String email;
    public final String contact;
    public final String orderId;

    public BankItemClickListener(PaymentOptionActivity activity, String email, String contact, String orderId) {
        this.activity = activity;
        this.email = email;
        this.contact = contact;
        this.orderId = orderId;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        PaymentOptionActivity activity1 = activity;
        // The list position indexes the activity's bankNames, so the list must be shown in the
        // same order as that list.
        String bank = activity1.bankNames.get(i);
        activity1.binding.netBankingLayout.setVisibility(View.GONE);
        activity1.binding.progressLayout.setVisibility(View.VISIBLE);
        JSONObject object = new JSONObject();
        try {
            object = new JSONObject();
            object.put("currency", activity1.currencyType);
            // The amount is scaled by 100 and rounded to an int. For example, 499.99 becomes
            // 49999.
            object.put("amount", (int) Math.round(activity1.finalAmount * 100));
            object.put("contact", contact);
            object.put("email", email);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even if the first block threw, so method, bank and order_id are still added
        // and the request is still submitted.
        try {
            object.put("method", "netbanking");
            object.put("bank", bank);
            object.put("order_id", orderId);
            activity1.validateAndSubmitRazorPay(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
