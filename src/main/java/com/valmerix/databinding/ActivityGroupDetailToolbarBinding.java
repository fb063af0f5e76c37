/*
 * Wraps an already inflated toolbar view, which must be a LinearLayout, and finds its three
 * required children by id in order, throwing a NullPointerException that names the first one
 * missing. It has no inflate method and a private constructor, so it is built only through bind on
 * a view already in a hierarchy, as ActivityGroupDetailBinding does with its toolbar child.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class ActivityGroupDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView ivMore;

  private ActivityGroupDetailToolbarBinding(@NonNull LinearLayout rootView, @NonNull View backButton, @NonNull TextView titleView, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleView = titleView;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      // Each lookup searches only beneath this toolbar view, so the same ids elsewhere on the
      // screen do not satisfy it.
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      return new ActivityGroupDetailToolbarBinding((LinearLayout) rootView, backButton, titleView, ivMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
