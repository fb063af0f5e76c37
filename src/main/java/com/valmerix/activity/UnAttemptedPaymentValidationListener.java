/*
 * Receives the Razorpay validation result for a payment payload built by UnAttemptedTestActivity,
 * and reads and changes that activity's progress wheel, loading dialog and razorpay instance. On
 * failure it hides the wheel and dialog and reports the failing field. On success it shows both
 * and submits the same payload, with the activity as the result callback.
 */
package com.valmerix.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.razorpay.ValidationListener;

import java.util.Map;

import org.json.JSONObject;

public final class UnAttemptedPaymentValidationListener implements ValidationListener {
  public final UnAttemptedTestActivity activity;
  public final JSONObject payload;

  public UnAttemptedPaymentValidationListener(UnAttemptedTestActivity activity, JSONObject payload) {
    this.activity = activity;
    this.payload = payload;
  }
  
  public void onValidationError(Map<String, String> paramMap) {
    this.activity.progressWheel.setVisibility(View.GONE);
    // The dialog is dismissed only while the activity is still alive, because dismissing a dialog
    // whose window belongs to a finishing or destroyed activity can throw.
    if (!this.activity.isFinishing() && 
      !this.activity.isDestroyed() && 
      com.valmerix.customViews.ProgressDialogHelper.isDialogShowing())
      com.valmerix.customViews.ProgressDialogHelper.dismissProgressDialog(); 
    // The map's "field" and "description" entries go into both the log line and the toast; a
    // missing key prints as "null".
    Log.d("com.example", "Validation failed: " + paramMap
        .get("field") + " " + paramMap
        .get("description"));
    Toast.makeText(this.activity, "Validation: " + paramMap
        .get("field") + " " + paramMap
        .get("description"), Toast.LENGTH_SHORT).show();
  }
  
  public void onValidationSuccess() {
    try {
      this.activity.progressWheel.setVisibility(View.VISIBLE);
      com.valmerix.customViews.ProgressDialogHelper.showLoadingDialog(this.activity);
      // If submit throws, only the wheel is hidden here and the exception is logged.
      this.activity.razorpay.submit(this.payload, this.activity);
    } catch (Exception exception) {
      this.activity.progressWheel.setVisibility(View.GONE);
      Log.e("com.example", "Exception: ", exception);
    } 
  }
}
