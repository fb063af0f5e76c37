/*
 * Handles the outcome of Razorpay's pre-payment validation on the recommended test screen. Success
 * shows the payment web view and a loading dialog, then submits the JSON payload to Razorpay.
 * Failure hides the web view, closes the progress dialog and reports the reason.
 */
package com.valmerix.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.ValidationListener;

import java.util.Map;

import org.json.JSONObject;

public final class RazorpayValidationListener3 implements ValidationListener {
    public final RecommendedTestActivity activity;
    public final JSONObject params;

    public RazorpayValidationListener3(RecommendedTestActivity recommendedTestActivity, JSONObject body) {
        activity = recommendedTestActivity;
        params = body;
    }

    @Override
    public void onValidationSuccess() {
        RecommendedTestActivity activity = this.activity;
        try {
            activity.paymentWebView.setVisibility(View.VISIBLE);
            ProgressDialogHelper.showLoadingDialog(activity);
            // Any exception from submit undoes the visible state: it hides the web view, dismisses
            // the dialog while the activity is alive, logs, and toasts the message.
            activity.razorpay.submit(params, activity);
        } catch (Exception e) {
            activity.paymentWebView.setVisibility(View.GONE);
            if (!activity.isFinishing()
                    && !activity.isDestroyed()
                    && ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            Log.e("com.example", "Exception: ", e);
            Toast.makeText(activity, "Payment error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onValidationError(Map<String, String> error) {
        RecommendedTestActivity activity = this.activity;
        activity.paymentWebView.setVisibility(View.GONE);
        // The dialog is dismissed only while the activity is alive and the dialog is showing.
        if (!activity.isFinishing()
                && !activity.isDestroyed()) {
            if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        }

        // The error map's "field" and "description" entries form both the log line and the toast;
        // a missing key prints as null.
        Log.d("com.example", "Validation failed: " + error.get("field") + " " + error.get("description"));
        Toast.makeText(activity, "Validation: " + error.get("field") + " " + error.get("description"), Toast.LENGTH_SHORT).show();
    }
}
