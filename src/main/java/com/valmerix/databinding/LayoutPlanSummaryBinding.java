/*
 * Binds a LinearLayout root to its layoutCourseList child, typed as a plain View. The binding has
 * no inflate, so it only wraps a root that already exists.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPlanSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layoutCourseList;

  private LayoutPlanSummaryBinding(@NonNull LinearLayout rootView, @NonNull View layoutCourseList) {
    this.rootView = rootView;
    this.layoutCourseList = layoutCourseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutCourseList;
      // Searches the descendants of rootView, not rootView itself.
      View layoutCourseList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseList == null) {
        break missingId;
      }

      return new LayoutPlanSummaryBinding((LinearLayout) rootView, layoutCourseList);
    }
    // id can only hold R.id.layoutCourseList here, the one id tried, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
