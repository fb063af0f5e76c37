/*
 * Razorpay validation listener for SubscriptionPaymentBaseClass. On success it shows a loading
 * dialog and submits the stored payment options through the activity's paymentService. Any
 * exception from submit is discarded after reading its message. On a validation error it reports
 * "Transaction Failed", dismisses the progress dialog when it can, and logs the failing field and
 * description.
 */
package com.valmerix.activity;

import android.util.Log;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.ValidationListener;

import java.util.Map;

import org.json.JSONObject;

public final class RazorpayBaseValidationListener implements ValidationListener {
    public final SubscriptionPaymentBaseClass paymentActivity;
    public final JSONObject paymentOptions;

    @Override
    public final void onValidationSuccess() {
        ProgressDialogHelper.showLoadingDialog(this.paymentActivity);
        try {
            // The activity is passed as the second argument alongside the options given at
            // construction.
            this.paymentActivity.paymentService.submit(this.paymentOptions, this.paymentActivity);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onValidationError(Map<String, String> map) {
        map.toString();
        int i = SubscriptionPaymentBaseClass.counter;
        this.paymentActivity.showFailureMessage("Transaction Failed");
        // Dismissing only while the activity is neither finishing nor destroyed avoids touching a
        // dialog whose window is already gone.
        if (!this.paymentActivity.isFinishing() && !this.paymentActivity.isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        String str = "com.example";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Validation failed: ");
        // A missing key returns null from the map, which StringBuilder appends as the text "null".
        stringBuilder.append(map.get("field"));
        stringBuilder.append(" ");
        stringBuilder.append(map.get("description"));
        Log.d(str, stringBuilder.toString());
    }

    public RazorpayBaseValidationListener(SubscriptionPaymentBaseClass subscriptionPaymentBaseClass, JSONObject jSONObject) {
        this.paymentActivity = subscriptionPaymentBaseClass;
        this.paymentOptions = jSONObject;
    }
}
