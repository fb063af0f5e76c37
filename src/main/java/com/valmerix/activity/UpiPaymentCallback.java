/*
 * Starts a UPI payment once a UPI address is chosen. With isUpi true, the address becomes the VPA
 * of the activity's PayU payment params, post data for the upi method is built, and the stored
 * payment hash is applied. PayU's PaymentsActivity is then started for a result. With isUpi false,
 * the typed UPI id, amount, currency, contact, email and order id are packed into JSON and passed
 * to validateAndSubmitRazorPay instead.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmerix.callback.SelectionCallback;
import com.payu.india.Model.PayuHashes;
import com.payu.paymentparamhelper.PostData;
import com.payu.payuui.Activity.PaymentsActivity;

import org.json.JSONObject;

public final class UpiPaymentCallback implements SelectionCallback {
    public final PaymentOptionActivity activity;

    public final boolean isUpi;

    public final String contact;

    public final String email;

    public final String orderId;

    /**
     * The three strings are stored as contact, email and order id, in that order.
     */
    public UpiPaymentCallback(PaymentOptionActivity paymentOptionActivity, String str, String str2, String str3) {
        this.activity = paymentOptionActivity;
        this.isUpi = true;
        this.contact = str;
        this.email = str2;
        this.orderId = str3;
    }

    @Override
    public final void onSelected(String name) {
        boolean isUpi = this.isUpi;
        PostData postData = null;
        PaymentOptionActivity paymentOptionActivity = activity;
        if (isUpi) {
            paymentOptionActivity.paymentParams.setVpa(name);
            try {
                // If building the post params throws, the error is printed and postData stays
                // null, so payuConfig keeps its earlier data.
                postData = new com.payu.india.PostParams.PaymentPostParams(paymentOptionActivity.paymentParams, "upi").getPaymentPostParams();
            } catch (Exception e) {
                e.printStackTrace();
            }
            PayuHashes payuHashes = paymentOptionActivity.payuHashes;
            // Without stored hashes, the params keep whatever hash they already had.
            if (payuHashes != null) {
                paymentOptionActivity.paymentParams.setHash(payuHashes.getPaymentHash());
            }
            if (postData != null) {
                paymentOptionActivity.payuConfig.setData(postData.getResult());
            }
            Intent intent = new Intent(paymentOptionActivity, PaymentsActivity.class);
            intent.putExtra("payuConfig", paymentOptionActivity.payuConfig);
            // The standalone GPay and PhonePe availability flags pass through, while both pay-by
            // flags are sent as false.
            intent.putExtra("isStandAloneGpayAvailable", paymentOptionActivity.isStandAloneGpayAvailable);
            intent.putExtra("isStandAlonePhonePeAvailable", paymentOptionActivity.isStandAlonePhonePeAvailable);
            intent.putExtra("isPaymentByPhonePe", false);
            intent.putExtra("isPaymentByGPay", false);
            // The outcome returns to the activity's onActivityResult with request code 101.
            paymentOptionActivity.startActivityForResult(intent, 101);
            return;
        }
        String upiId = paymentOptionActivity.binding.upiLayout.upiInput.getText().toString();
        // An empty UPI id shows a toast and sends nothing.
        if (!TextUtils.isEmpty(upiId)) {
            JSONObject jSONObject = null;
            try {
                jSONObject = new JSONObject();
                jSONObject.put("currency", paymentOptionActivity.currencyType);
                // The amount is scaled then rounded, so 499.99 becomes 49999.
                jSONObject.put("amount", (int) Math.round(paymentOptionActivity.finalAmount * 100));
                jSONObject.put("contact", contact);
                jSONObject.put("email", email);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jSONObject != null) {
                // The method, VPA and order id are added only if the first JSON block succeeded;
                // any failure here, including one from validateAndSubmitRazorPay, is printed.
                try {
                    jSONObject.put("method", "upi");
                    jSONObject.put("vpa", upiId);
                    jSONObject.put("order_id", orderId);
                    paymentOptionActivity.validateAndSubmitRazorPay(jSONObject);
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
        } else {
            Toast.makeText(paymentOptionActivity, "Please enter a valid UPI ID", Toast.LENGTH_SHORT).show();
        }
    }
}
