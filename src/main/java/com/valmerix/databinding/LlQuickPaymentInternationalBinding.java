/*
 * Binds a LinearLayout root to one CardView found by id; bind returns the binding when the card is
 * present and otherwise throws a NullPointerException naming the card's id.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlQuickPaymentInternationalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvInternationalPayment;

  private LlQuickPaymentInternationalBinding(@NonNull LinearLayout rootView, @NonNull CardView cvInternationalPayment) {
    this.rootView = rootView;
    this.cvInternationalPayment = cvInternationalPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlQuickPaymentInternationalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvInternationalPayment;
      // The result is assigned to CardView, so a view of another type under this id raises
      // ClassCastException here instead of reaching the null check.
      CardView cvInternationalPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvInternationalPayment == null) {
        break missingId;
      }

      // The cast of the root succeeds only when the root is a LinearLayout.
      return new LlQuickPaymentInternationalBinding((LinearLayout) rootView, cvInternationalPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
