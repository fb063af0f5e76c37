/*
 * Binds a plan details section with a course count, an about text and a view-more control under an
 * outer LinearLayout. There is no inflate, so the layout must be inflated elsewhere and its root
 * passed to bind. bind requires all three children, in that order.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.widget.TextView;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlanDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseCountText;

  @NonNull
  public final TextView aboutText;

  /**
   * Held as a plain View, so any widget type at this id passes the lookup.
   */
  @NonNull
  public final View viewMorePlans;

  private PlanDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView courseCountText, @NonNull TextView aboutText, @NonNull View viewMorePlans) {
    this.rootView = rootView;
    this.courseCountText = courseCountText;
    this.aboutText = aboutText;
    this.viewMorePlans = viewMorePlans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.courseCountText;
      TextView courseCountText = ViewBindings.findChildViewById(rootView, id);
      if (courseCountText == null) {
        break missingId;
      }

      id = R.id.aboutText;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.viewMorePlans;
      View viewMorePlans = ViewBindings.findChildViewById(rootView, id);
      if (viewMorePlans == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. The root cast to LinearLayout comes last, so a
      // wrong root type surfaces only when no child is missing.
      return new PlanDetailsBinding((LinearLayout) rootView, courseCountText, aboutText, viewMorePlans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
