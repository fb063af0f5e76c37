/*
 * Binds two ConstraintLayouts, an ImageView and two TextViews found under a LinearLayout root,
 * with bind as the only way in. Each lookup in bind must succeed before the next runs. A miss
 * jumps past the constructor to code that reports the missing id's name in a NullPointerException.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlCachedCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCachedCoupon;

  @NonNull
  public final ConstraintLayout clApplyCoupon;

  @NonNull
  public final ImageView ivRemoveCoupon;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCouponSaving;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private LlCachedCouponBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCachedCoupon, @NonNull ConstraintLayout clApplyCoupon, @NonNull ImageView ivRemoveCoupon, @NonNull TextView tvCouponCode, @NonNull TextView tvCouponSaving) {
    this.rootView = rootView;
    this.clCachedCoupon = clCachedCoupon;
    this.clApplyCoupon = clApplyCoupon;
    this.ivRemoveCoupon = ivRemoveCoupon;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponSaving = tvCouponSaving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlCachedCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clCachedCoupon;
      // The result type is inferred from the variable, so a view with this id that is not a
      // ConstraintLayout fails with ClassCastException here rather than returning null.
      ConstraintLayout clCachedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCachedCoupon == null) {
        break missingId;
      }

      id = R.id.clApplyCoupon;
      ConstraintLayout clApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clApplyCoupon == null) {
        break missingId;
      }

      id = R.id.ivRemoveCoupon;
      ImageView ivRemoveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveCoupon == null) {
        break missingId;
      }

      id = ViewIds.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvCouponSaving;
      TextView tvCouponSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSaving == null) {
        break missingId;
      }

      // The cast of rootView is not checked before this line, so a root that is not a LinearLayout
      // throws ClassCastException after all lookups have passed.
      return new LlCachedCouponBinding((LinearLayout) rootView, clCachedCoupon, clApplyCoupon, ivRemoveCoupon, tvCouponCode, tvCouponSaving);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
