/*
 * Binds a TextView under planSummaryText and a view under changePlanButton beneath a LinearLayout
 * root. bind looks them up in that order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.widget.TextView;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView planSummaryText;

  @NonNull
  public final View changePlanButton;

  private PaymentFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView planSummaryText, @NonNull View changePlanButton) {
    this.rootView = rootView;
    this.planSummaryText = planSummaryText;
    this.changePlanButton = changePlanButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.planSummaryText;
      // Typed as TextView: a view of another class at this id throws ClassCastException here
      // rather than reaching the null check.
      TextView planSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (planSummaryText == null) {
        break missingId;
      }

      id = R.id.changePlanButton;
      View changePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (changePlanButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new PaymentFooterBinding((LinearLayout) rootView, planSummaryText, changePlanButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
