/*
 * Binds a toolbar section whose LinearLayout root must contain views with ids R.id.titleView,
 * R.id.backButton and R.id.infoButton. There is no inflate method;
 * ActivityDynamicPopularTestBinding.bind creates it from its toolbar view. bind checks the three
 * ids in that order and throws a NullPointerException naming the first one missing.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class ActivityDynamicPopularTestToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * backButton and infoButton are held as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final View infoButton;

  private ActivityDynamicPopularTestToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull View backButton, @NonNull View infoButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.backButton = backButton;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicPopularTestToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      View infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // The cast needs the toolbar's root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ActivityDynamicPopularTestToolbarBinding((LinearLayout) rootView, titleView, backButton, infoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
