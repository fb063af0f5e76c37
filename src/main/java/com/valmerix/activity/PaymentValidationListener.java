/*
 * Reacts to Razorpay's check of a payment payload on the home screen. On a validation error it
 * hides the payment card and loading overlay, reports "Transaction Failed" to the activity, and
 * shows the failing field and description. On success it shows the overlay and a loading dialog,
 * submits the stored payload with the activity as callback and hides the card.
 */
package com.valmerix.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.ValidationListener;

import java.util.Map;

import org.json.JSONObject;

public final class PaymentValidationListener implements ValidationListener {
    public final HomeActivity activity;

    public final JSONObject payload;

    public PaymentValidationListener(HomeActivity activity, JSONObject object) {
        this.activity = activity;
        this.payload = object;
    }

    @Override
    public void onValidationError(Map<String,String> dismissCallback)
    {
        activity.binding.homeContent.paymentCard.paymentCardLayout.setVisibility(View.GONE);
        activity.binding.homeContent.loadingOverlay.setVisibility(View.GONE);

        activity.handlePaymentFlowCompletion("Transaction Failed");

        // The progress dialog is dismissed only while the activity is neither finishing nor
        // destroyed and a dialog is showing.
        if (!activity.isFinishing() && !activity.isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        // The map's "field" and "description" entries feed both the log and the toast; a missing
        // key prints as null.
        Log.d("com.example", "Validation failed: " + dismissCallback.get("field") + " " + dismissCallback.get("description"));
        Toast.makeText(
                activity, "Validation: " + dismissCallback.get("field") + " " + dismissCallback.get("description"), Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onValidationSuccess()
    {
        try {
            activity.binding.homeContent.loadingOverlay.setVisibility(View.VISIBLE);
            ProgressDialogHelper.showLoadingDialog(activity);
            activity.razorpay.submit(payload, activity);
            activity.binding.homeContent.paymentCard.paymentCardLayout.setVisibility(View.GONE);
        }
        catch (Exception ex) {
            // On failure the same UI is torn down as on validation error, and the failure is
            // reported.
            ProgressDialogHelper.dismissProgressDialog();
            activity.binding.homeContent.paymentCard.paymentCardLayout.setVisibility(View.GONE);
            activity.binding.homeContent.loadingOverlay.setVisibility(View.GONE);
            Log.e("com.example", "Exception: ", ex);
            activity.handlePaymentFlowCompletion("Transaction Failed");
            Toast.makeText(activity, "Transaction Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
