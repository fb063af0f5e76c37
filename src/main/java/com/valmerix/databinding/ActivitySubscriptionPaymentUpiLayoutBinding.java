/*
 * Wraps the UPI entry sub-layout and exposes its single EditText. The root is cast to LinearLayout
 * without a separate check.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.widget.EditText;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySubscriptionPaymentUpiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUpiId;

  private ActivitySubscriptionPaymentUpiLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etUpiId) {
    this.rootView = rootView;
    this.etUpiId = etUpiId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionPaymentUpiLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etUpiId;
      EditText etUpiId = ViewBindings.findChildViewById(rootView, id);
      if (etUpiId == null) {
        break missingId;
      }

      return new ActivitySubscriptionPaymentUpiLayoutBinding((LinearLayout) rootView, etUpiId);
    }
    // When this is reached, id can only hold R.id.etUpiId, the one lookup this method makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
