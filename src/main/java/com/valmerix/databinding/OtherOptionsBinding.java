/*
 * Holds two children, found by the otherOptionsContainer and paymentOptionsContainer ids, under a
 * LinearLayout root. bind checks them in that order and throws a NullPointerException naming the
 * first one missing.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtherOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View otherOptionsContainer;

  @NonNull
  public final View paymentOptionsContainer;

  private OtherOptionsBinding(@NonNull LinearLayout rootView, @NonNull View otherOptionsContainer, @NonNull View paymentOptionsContainer) {
    this.rootView = rootView;
    this.otherOptionsContainer = otherOptionsContainer;
    this.paymentOptionsContainer = paymentOptionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherOptionsBinding bind(@NonNull View rootView) {
    int id;
    // When the first lookup fails, the second is never tried, so with both children absent the
    // message names otherOptionsContainer only.
    missingId: {
      id = R.id.otherOptionsContainer;
      View otherOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsContainer == null) {
        break missingId;
      }

      id = R.id.paymentOptionsContainer;
      View paymentOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsContainer == null) {
        break missingId;
      }

      return new OtherOptionsBinding((LinearLayout) rootView, otherOptionsContainer, paymentOptionsContainer);
    }
    // getResourceName gives the package:type/entry name of the id left in id, for example one
    // ending in id/paymentOptionsContainer when only the second child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
