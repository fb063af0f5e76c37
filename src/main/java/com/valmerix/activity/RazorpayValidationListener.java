/*
 * Razorpay validation listener for SubscriptionPaymentActivity_Depricated that also switches the
 * activity's layouts. On success it shows a loading dialog, swaps the loader and success layouts
 * for the progress layout and submits the stored options through razorpay. If that throws, it
 * dismisses the dialog when it can and shows the failed and retry layouts. A validation error
 * shows the same failed state, reports "Transaction Failed" and logs the failing field.
 */
package com.valmerix.activity;

import android.util.Log;
import android.view.View;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.ValidationListener;

import java.util.Map;

import org.json.JSONObject;

public final class RazorpayValidationListener implements ValidationListener {
    public final SubscriptionPaymentActivity_Depricated paymentActivity;
    /**
     * Options JSON given at construction and submitted unchanged.
     */
    public final JSONObject paymentOptions;

    @Override
    public final void onValidationSuccess() {
        ProgressDialogHelper.showLoadingDialog(this.paymentActivity);
        try {
            // The layouts are switched before submit so the progress layout is already up while
            // the payment runs.
            this.paymentActivity.binding.loaderLayout.getRoot().setVisibility(View.GONE);
            this.paymentActivity.binding.successLayout.getRoot().setVisibility(View.GONE);
            this.paymentActivity.binding.progressLayout.setVisibility(View.VISIBLE);
            this.paymentActivity.razorpay.submit(this.paymentOptions, this.paymentActivity);
        } catch (Exception e) {
            // Dismissing only while the activity is neither finishing nor destroyed avoids
            // touching a dialog whose window is gone.
            if (!this.paymentActivity.isFinishing() && !this.paymentActivity.isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            this.paymentActivity.binding.loaderLayout.getRoot().setVisibility(View.GONE);
            this.paymentActivity.binding.progressLayout.setVisibility(View.GONE);
            this.paymentActivity.binding.failedLayout.setVisibility(View.VISIBLE);
            this.paymentActivity.binding.retryLayout.setVisibility(View.VISIBLE);
            e.getMessage();
        }
    }

    @Override
    public final void onValidationError(Map<String, String> map) {
        try {
            map.toString();
            // The same failed and retry layouts as the success path's catch are shown, with the
            // success layout also hidden.
            this.paymentActivity.binding.loaderLayout.getRoot().setVisibility(View.GONE);
            this.paymentActivity.binding.progressLayout.setVisibility(View.GONE);
            this.paymentActivity.binding.successLayout.getRoot().setVisibility(View.GONE);
            this.paymentActivity.binding.failedLayout.setVisibility(View.VISIBLE);
            this.paymentActivity.binding.retryLayout.setVisibility(View.VISIBLE);
            this.paymentActivity.showFailureMessage("Transaction Failed");
            if (!this.paymentActivity.isFinishing() && !this.paymentActivity.isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        } catch (Exception unused) {
        }
        // The log sits outside the try, so it runs even when a UI step above throws and is
        // swallowed; a missing map key is appended as "null".
        String str = "com.example";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Validation failed: ");
        stringBuilder.append(map.get("field"));
        stringBuilder.append(" ");
        stringBuilder.append(map.get("description"));
        Log.d(str, stringBuilder.toString());
    }

    public RazorpayValidationListener(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated, JSONObject jSONObject) {
        this.paymentActivity = subscriptionPaymentActivity_Depricated;
        this.paymentOptions = jSONObject;
    }
}
