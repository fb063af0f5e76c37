/*
 * Binds the payment success layout by finding its continue button, statement text and inner layout
 * under a view the caller has already inflated. There is no inflate here, so whatever inflates
 * this layout must call bind with its root.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class PaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View continueButton;

  @NonNull
  public final TextView tvStatement;

  @NonNull
  public final View layout;

  private PaymentSuccessBinding(@NonNull LinearLayout rootView, @NonNull View continueButton, @NonNull TextView tvStatement, @NonNull View layout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.tvStatement = tvStatement;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSuccessBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, and the first absent id ends the block. For example, if both
    // tvStatement and layout are missing, the continue button passes, tvStatement breaks, and only
    // tvStatement is named in the exception.
    int id;
    missingId: {
      id = R.id.continueButton;
      View continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.tvStatement;
      TextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast happens only after all three children are found. A root that is not a
      // LinearLayout therefore fails with ClassCastException rather than with the missing-view
      // error.
      return new PaymentSuccessBinding((LinearLayout) rootView, continueButton, tvStatement, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
