/*
 * The email, contact and order id are fixed when the listener is created, while currency, amount
 * and wallet names are read from PaymentOptionActivity at tap time. The payload goes to
 * validateAndSubmitRazorPay.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/**
 * Item click handler for the wallet list. It builds a payment request for the tapped wallet and
 * hands it to the activity.
 */
public final class WalletItemClickListener implements AdapterView.OnItemClickListener {
    public final PaymentOptionActivity activity;
    public final String email;
    public final String contact;
    public final String orderId;

    public WalletItemClickListener(PaymentOptionActivity activity, String email, String contact, String orderId) {
        this.activity = activity;
        this.email = email;
        this.contact = contact;
        this.orderId = orderId;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The click position indexes walletNames directly, so that list must be in the same order
        // as the rows shown.
        String wallet = activity.walletNames.get(i);
        // Net banking is hidden and the progress layout shown before the request is built.
        activity.binding.netBankingLayout.setVisibility(View.GONE);
        activity.binding.progressLayout.setVisibility(View.VISIBLE);
        try {
            JSONObject object = new JSONObject();
            object.put("currency", activity.currencyType);
            // The amount is sent in the smallest currency unit: finalAmount 499.5 gives 49950. The
            // cast is needed because Math.round on a double returns a long.
            object.put("amount", (int) Math.round(activity.finalAmount * 100));
            object.put("contact", contact);
            object.put("email", email);
            object.put("method", "wallet");
            object.put("wallet", wallet.toLowerCase());
            object.put("order_id", orderId);
            activity.validateAndSubmitRazorPay(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
