/*
 * Submits a UPI payment. It reads the entered UPI id and builds a JSON payload with the currency,
 * the amount in minor units, the contact, the email, the method, the vpa and the order id. The
 * payload is then passed to the activity's Razorpay validation.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

public final class UpiPaymentClickListener3 implements View.OnClickListener {

  private final PaymentOptionActivity activity;
  private final String contact;
  private final String email;
  private final String orderId;

  public UpiPaymentClickListener3(
      final PaymentOptionActivity activity,
      final String contact,
      final String email,
      final String orderId) {
    this.activity = activity;
    this.contact = contact;
    this.email = email;
    this.orderId = orderId;
  }

  @Override
  public void onClick(final View v) {
    // This is called before the input check, so it runs even when the UPI field is empty.
    activity.disableButtonClick(v);
    final String userUpi =
        activity.binding.upiLayout.upiInput.getText().toString();
    if (TextUtils.isEmpty(userUpi)) {
      Toast.makeText(activity, "Please enter a valid UPI ID", Toast.LENGTH_SHORT).show();
    } else {
      JSONObject jsonObject = null;
      try {
        jsonObject = new JSONObject();
        jsonObject.put("currency", activity.currencyType);
        // The amount is scaled then rounded, so 12.75 becomes 1275.
        jsonObject.put("amount", (int) Math.round(activity.finalAmount * 100));
        jsonObject.put("contact", contact);
        jsonObject.put("email", email);
      } catch (final Exception e) {
        e.printStackTrace();
      }
      // If a put above throws, the object already exists, so this block still runs with whichever
      // fields were set. An exception in this block skips the submission.
      if (jsonObject != null) {
        try {
          jsonObject.put("method", "upi");
          jsonObject.put("vpa", userUpi);
          jsonObject.put("order_id", orderId);

          activity.validateAndSubmitRazorPay(jsonObject);
        } catch (final Exception e) {
          e.printStackTrace();
        }
      }
    }
  }
}
