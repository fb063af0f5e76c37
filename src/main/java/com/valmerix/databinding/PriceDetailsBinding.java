/*
 * Wraps a LinearLayout root and its one required child, couponAppliedLayout, so callers can reach
 * that view without their own lookup. bind does the single search. A miss throws an exception
 * naming couponAppliedLayout's resource, and a hit returns a wrapper whose getRoot is the same
 * view that was passed in.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PriceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View couponAppliedLayout;

  private PriceDetailsBinding(@NonNull LinearLayout rootView, @NonNull View couponAppliedLayout) {
    this.rootView = rootView;
    this.couponAppliedLayout = couponAppliedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.couponAppliedLayout;
      // The local is typed as plain View, so no cast can fail here. A view of any class with this
      // ID is accepted.
      View couponAppliedLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponAppliedLayout == null) {
        break missingId;
      }

      return new PriceDetailsBinding((LinearLayout) rootView, couponAppliedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
