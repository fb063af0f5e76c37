/*
 * Gives direct access to a placeholder layout's four children: a RelativeLayout, a message
 * TextView, a ProgressWheel and a LinearLayout. bind searches the given root for them in a fixed
 * order and stops at the first one not found. It turns that child's id into a readable resource
 * name for the exception. Only when all four exist does it cast the root to LinearLayout and call
 * the private constructor.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

public final class RlPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final LinearLayout llNoInternet;

  private RlPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlLayout, @NonNull TextView tvPlaceholder, @NonNull ProgressWheel progressWheel, @NonNull LinearLayout llNoInternet) {
    this.rootView = rootView;
    this.rlLayout = rlLayout;
    this.tvPlaceholder = tvPlaceholder;
    this.progressWheel = progressWheel;
    this.llNoInternet = llNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlPlaceholderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names exactly the child that was missing;
    // the children after it are never searched.
    int id;
    missingId: {
      id = ViewIds.rlLayout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = ViewIds.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = ViewIds.llNoInternet;
      LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new RlPlaceholderBinding((LinearLayout) rootView, rlLayout, tvPlaceholder, progressWheel, llNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
