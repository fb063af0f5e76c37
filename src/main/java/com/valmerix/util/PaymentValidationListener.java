/*
 * Handles Razorpay's validation result for a payment prepared by PaymentApiUtility. On error, it
 * shows the description in a toast and closes the loading dialog. On success, it shows the loader,
 * reports the submit to razorPayCallback, and passes orderObject to razorpay.submit with utility
 * as the result listener.
 */
package com.valmerix.util;

import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.ValidationListener;

import java.util.Map;

import org.json.JSONObject;

public final class PaymentValidationListener implements ValidationListener {
    public final PaymentApiUtility utility;
    public final JSONObject orderObject;

    public PaymentValidationListener(PaymentApiUtility utility, JSONObject orderObject) {
        this.utility = utility;
        this.orderObject = orderObject;
    }

    @Override
    public final void onValidationError(Map<String, String> error) {
        error.toString();
        PaymentApiUtility utility = this.utility;
        // Concatenating with "" means a missing description shows as the text "null" rather than
        // throwing.
        Toast.makeText(utility.activity, "" + error.get("description"), Toast.LENGTH_LONG).show();
        // Dismisses only while the activity is alive, because dismissing a dialog on a finishing
        // or destroyed activity can throw.
        if (!utility.activity.isFinishing() && !utility.activity.isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        StringBuilder sb = new StringBuilder("Validation failed: ");
        sb.append(error.get("field"));
        sb.append(" ");
        sb.append(error.get("description")).append("com.example").toString();
    }

    @Override
    public final void onValidationSuccess() {
        PaymentApiUtility utility = this.utility;
        ProgressDialogHelper.showLoadingDialog(utility.activity);
        try {
            // The callback is told true before submit runs, so if submit throws, the catch sends a
            // second call with false.
            utility.razorPayCallback.onPaymentSubmit(utility.transactionId, utility.orderId, true);
            utility.razorpay.submit(this.orderObject, utility);
        } catch (Exception e) {
            e.getMessage();
            utility.razorPayCallback.onPaymentSubmit(utility.transactionId, utility.orderId, false);
        }
    }
}
