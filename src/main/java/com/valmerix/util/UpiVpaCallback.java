/*
 * Takes the VPA chosen in a UPI dialog and starts payment with it through one of two gateways. In
 * PayU mode, it sets the VPA on the params prepared by PaymentInitObserver, builds a UPI post body
 * and opens PayU's PaymentsActivity. Otherwise, it builds a Razorpay UPI payload for the stored
 * order and passes it to Razorpay validation with a PaymentValidationListener.
 */
package com.valmerix.util;

import android.content.Intent;
import android.text.TextUtils;

import com.valmerix.callback.SelectionCallback;
import com.payu.india.Model.PayuHashes;
import com.payu.paymentparamhelper.PostData;
import com.payu.payuui.Activity.PaymentsActivity;

import org.json.JSONObject;

public final class UpiVpaCallback implements SelectionCallback {
    public final PaymentApiUtility utility;
    /**
     * True selects the PayU path; false selects the Razorpay path, which also requires a non-empty
     * VPA.
     */
    public final boolean upiMode;

    @Override
    public final void onSelected(final String vpa) {
        boolean b = upiMode;
        PostData postData = null;
        Intent intent;
        if (b) {
            utility.paymentParams.setVpa(vpa);
            try {
                // A failure to build the post body is only logged. postData stays null, the config
                // keeps its previous data, and the activity still opens.
                postData = new com.payu.india.PostParams.PaymentPostParams(utility.paymentParams, "upi").getPaymentPostParams();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final PayuHashes payuHashes = utility.payuHashes;
            // Sets the payment hash again from the stored hashes when they exist;
            // PaymentInitObserver already put it on these params.
            if (payuHashes != null) {
                utility.paymentParams.setHash(payuHashes.getPaymentHash());
            }
            if (postData != null) {
                utility.payuConfig.setData(postData.getResult());
            }
            intent = new Intent(utility.activity,PaymentsActivity.class);
            intent.putExtra("payuConfig", utility.payuConfig);
            intent.putExtra("isStandAloneGpayAvailable", utility.isStandAloneGpayAvailable);
            intent.putExtra("isStandAlonePhonePeAvailable", utility.isStandAlonePhonePeAvailable);
            // This path marks the payment as neither PhonePe nor GPay, whatever the standalone
            // availability flags say.
            intent.putExtra("isPaymentByPhonePe", false);
            intent.putExtra("isPaymentByGPay", false);
            utility.activity.startActivityForResult(intent, 101);
        } else if (!TextUtils.isEmpty(vpa)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("currency", utility.currency);
                // The amount is multiplied and then rounded: 49.99 becomes 4999.
                jsonObject.put("amount", (int) Math.round(utility.amount * 100));
                jsonObject.put("contact", utility.userMobile);
                jsonObject.put("email", utility.userEmail);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If a put above threw after the object was created, the partly filled payload is
            // still completed and validated.
            if (jsonObject != null) {
                try {
                    jsonObject.put("method", "upi");
                    jsonObject.put("vpa", vpa);
                    jsonObject.put("order_id", utility.orderId);
                    // Razorpay checks the payload and reports to a PaymentValidationListener,
                    // which holds the utility and this payload.
                    utility.razorpay.validateFields(jsonObject, new PaymentValidationListener(utility, jsonObject));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public UpiVpaCallback(final PaymentApiUtility utility, final boolean upiMode) {
        this.utility = utility;
        this.upiMode = upiMode;
    }
}
