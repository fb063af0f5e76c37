/*
 * Binds a LinearLayout root to one ImageView found by id; bind returns a binding only if the image
 * is present and otherwise throws, naming the missing id.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCross;

  private LlTimelineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCross) {
    this.rootView = rootView;
    this.ivCross = ivCross;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivCross;
      // Returns null both when no descendant has this id and when the root is not a ViewGroup, and
      // either case takes the break to the exception below.
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      return new LlTimelineBinding((LinearLayout) rootView, ivCross);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
