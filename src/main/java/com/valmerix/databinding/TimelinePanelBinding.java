/*
 * Resolves the RecyclerView inside a LinearLayout root that was inflated elsewhere; with no
 * inflate method, bind is the only entry point. bind throws a NullPointerException naming the id
 * when the list is absent, and a ClassCastException if the root is not a LinearLayout.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class TimelinePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTimeline;

  private TimelinePanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTimeline) {
    this.rootView = rootView;
    this.rvTimeline = rvTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelinePanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A matching view of another class fails the inferred cast from findChildViewById with a
      // ClassCastException, not with the missing-view error.
      id = R.id.rvTimeline;
      RecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeline == null) {
        break missingId;
      }

      return new TimelinePanelBinding((LinearLayout) rootView, rvTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
