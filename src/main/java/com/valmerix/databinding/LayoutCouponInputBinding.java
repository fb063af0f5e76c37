/*
 * Binds a LinearLayout root to its couponInputContainer child, which is kept as a plain View, so
 * callers that need a specific widget type must cast it themselves.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCouponInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View couponInputContainer;

  private LayoutCouponInputBinding(@NonNull LinearLayout rootView, @NonNull View couponInputContainer) {
    this.rootView = rootView;
    this.couponInputContainer = couponInputContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.couponInputContainer;
      View couponInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponInputContainer == null) {
        break missingId;
      }

      return new LayoutCouponInputBinding((LinearLayout) rootView, couponInputContainer);
    }
    // getResourceName turns the int id into its full package:type/entry name so the error message
    // is readable. This is reached only through the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
