/*
 * Wraps an inflated layout whose root is a LinearLayout and finds its required RelativeLayout
 * child by ID; bind must receive that root, which getRoot then returns.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.widget.RelativeLayout;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlanspurchasefragmentCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout couponContainer;

  private PlanspurchasefragmentCouponLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout couponContainer) {
    this.rootView = rootView;
    this.couponContainer = couponContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanspurchasefragmentCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id holding the ID
    // that was not found.
    missingId: {
      id = R.id.couponContainer;
      RelativeLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new PlanspurchasefragmentCouponLayoutBinding((LinearLayout) rootView, couponContainer);
    }
    // Turns the numeric ID into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
