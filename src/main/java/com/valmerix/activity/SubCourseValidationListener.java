/*
 * Razorpay validation listener for the sub-course screen. On a validation error it hides the web
 * view, dismisses any progress dialog while the activity is alive, and logs and toasts the failing
 * field and description. On success it shows the web view and submits the payment with the
 * activity as handler; an exception hides the web view again. No loading dialog is shown on the
 * success path.
 */
package com.valmerix.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valmerix.customViews.ProgressDialogHelper;
import com.razorpay.ValidationListener;

import java.util.Map;

import org.json.JSONObject;

public final class SubCourseValidationListener implements ValidationListener {
    public final SubCourseActivity__ activity;
    public final JSONObject params;
    public SubCourseValidationListener(SubCourseActivity__ activity, JSONObject params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onValidationError(Map<String, String> error_response) {
        activity.webView.setVisibility(View.GONE);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        }
        Log.d("com.example", "Validation failed: " + error_response.get("field") + " " + error_response.get("description"));
        // The toast uses the activity's own activity field as context, not the screen object
        // itself.
        Toast.makeText(activity.activity, "Validation: " + error_response.get("field") + " " + error_response.get("description"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onValidationSuccess() {
        try {
            activity.webView.setVisibility(View.VISIBLE);

            // The activity is passed as the handler that receives the payment result.
            activity.razorpay.submit(params, activity);

        } catch (Exception e) {
            activity.webView.setVisibility(View.GONE);
            e.toString();
        }
    }
}
