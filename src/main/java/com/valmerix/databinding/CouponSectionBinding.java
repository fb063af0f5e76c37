/*
 * Wraps a LinearLayout root with one required child, a ConstraintLayout under couponInputLayout,
 * which bind finds.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CouponSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout couponInputLayout;

  private CouponSectionBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout couponInputLayout) {
    this.rootView = rootView;
    this.couponInputLayout = couponInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a single lookup, the labelled block can only break with id set to couponInputLayout, so
   * that is the only name the NullPointerException can report. If the view exists but is not a
   * ConstraintLayout, the cast in the assignment throws ClassCastException instead.
   */
  @NonNull
  public static CouponSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.couponInputLayout;
      ConstraintLayout couponInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponInputLayout == null) {
        break missingId;
      }

      return new CouponSectionBinding((LinearLayout) rootView, couponInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
