/*
 * Binds a toolbar layout with a LinearLayout root to its back-button and info ImageViews. bind
 * checks the back button first and the info icon second, and throws with the resource name of
 * whichever is missing first.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class ActivityLevelToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivInfo;

  private ActivityLevelToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackButton, @NonNull ImageView ivInfo) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.ivInfo = ivInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A break from inside this labeled block skips the return and lands on the throw below.
    missingId: {
      id = ViewIds.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = ViewIds.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // Both views were found; a root of any type other than LinearLayout fails here with
      // ClassCastException.
      return new ActivityLevelToolbarBinding((LinearLayout) rootView, ivBackButton, ivInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
