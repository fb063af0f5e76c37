/*
 * Binds a LinearLayout root to its tvGiftPlan child, stored as a plain View. bind resolves that
 * single child and throws a NullPointerException with its resource name if it is absent.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPlanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tvGiftPlan;

  private LayoutPlanInfoBinding(@NonNull LinearLayout rootView, @NonNull View tvGiftPlan) {
    this.rootView = rootView;
    this.tvGiftPlan = tvGiftPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvGiftPlan;
      View tvGiftPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPlan == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The LinearLayout cast can still throw
      // ClassCastException for another root type.
      return new LayoutPlanInfoBinding((LinearLayout) rootView, tvGiftPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
