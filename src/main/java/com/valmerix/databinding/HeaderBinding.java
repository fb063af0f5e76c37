/*
 * Wraps a LinearLayout root and exposes two descendant views, cachedPlanLayout and couponLayout,
 * as plain View fields. bind is the only factory. It looks them up in that order beneath the root
 * and throws a NullPointerException naming the first missing id, so callers never receive a
 * binding with a null field.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cachedPlanLayout;

  @NonNull
  public final View couponLayout;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull View cachedPlanLayout, @NonNull View couponLayout) {
    this.rootView = rootView;
    this.cachedPlanLayout = cachedPlanLayout;
    this.couponLayout = couponLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cachedPlanLayout;
      View cachedPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (cachedPlanLayout == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      View couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      // Both lookups succeeded, but the cast still requires the root passed to bind to be a
      // LinearLayout.
      return new HeaderBinding((LinearLayout) rootView, cachedPlanLayout, couponLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
