/*
 * Binds an empty-state layout with an action icon, an action button and a preview area. bind looks
 * them up in that order under the root and fails with a NullPointerException naming the first
 * missing id. There is no inflate method, so the caller supplies an already inflated view.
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

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, like previewLayout, so only View members are available without a cast.
   */
  @NonNull
  public final View actionIcon;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View previewLayout;

  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull View actionIcon, @NonNull TextView actionButton, @NonNull View previewLayout) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionButton = actionButton;
    this.previewLayout = previewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionIcon;
      View actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionButton;
      // The generic lookup casts on assignment, so a child with this id that is not a TextView
      // throws ClassCastException here instead of the missing-view error.
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      View previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      return new EmptyStateBinding((LinearLayout) rootView, actionIcon, actionButton, previewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
