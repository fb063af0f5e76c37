/*
 * Razorpay validation listener for the recommended doc screen. When validation passes it shows the
 * payment web view and a loading dialog, then submits the payment with the activity as handler. If
 * that throws, it dismisses the dialog and hides the web view again. On a validation error it
 * hides the web view, dismisses any progress dialog while the activity is alive, and logs and
 * toasts the failing field and its description.
 */
package com.valmerix.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.ValidationListener;

import java.util.Map;

import org.json.JSONObject;

public final class RecommendedDocValidationListener implements ValidationListener {
    public final RecommendedDocActivity activity;
    public final JSONObject params;
    public RecommendedDocValidationListener(RecommendedDocActivity activity, JSONObject params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onValidationError(Map<String, String> error_response) {
        activity.paymentWebView.setVisibility(View.GONE);
        // Dismissing only while the activity is alive avoids touching the window of a finished or
        // destroyed screen.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        }
        // Map.get returns null for a missing key, so an absent field or description appears as
        // "null" in both texts.
        Log.d("com.example", "Validation failed: " + error_response.get("field") + " " + error_response.get("description"));
        Toast.makeText(activity, "Validation: " + error_response.get("field") + " " + error_response.get("description"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onValidationSuccess() {
        try {
            activity.paymentWebView.setVisibility(View.VISIBLE);
            // The loading dialog is shown before submit so it stays visible while the payment
            // starts.
            ProgressDialogHelper.showLoadingDialog(activity);
            activity.razorpay.submit(params, activity);
        } catch (Exception e) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismissProgressDialog();
                }
            }
            activity.paymentWebView.setVisibility(View.GONE);
            // The full stack trace is logged; the user sees no message for this failure.
            Log.e("com.example", "Exception: ", e);
        }
    }
}
