/*
 * Binds the no-internet section, whose LinearLayout root must contain a view with id
 * R.id.noInternetContainer. There is no inflate method, so it is built only through bind on a view
 * already in a tree, as ActivityCourseBinding.bind does.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class ActivityCourseNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View noInternetContainer;

  private ActivityCourseNoInternetBinding(@NonNull LinearLayout rootView, @NonNull View noInternetContainer) {
    this.rootView = rootView;
    this.noInternetContainer = noInternetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // A missing noInternetContainer breaks to the throw with id still set, so the exception names
    // that id through getResourceName.
    missingId: {
      id = R.id.noInternetContainer;
      View noInternetContainer = ViewBindings.findChildViewById(rootView, id);
      if (noInternetContainer == null) {
        break missingId;
      }

      return new ActivityCourseNoInternetBinding((LinearLayout) rootView, noInternetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
