/*
 * Wraps an already-inflated view whose root is a LinearLayout, resolving a nested LinearLayout and
 * a TextView once into final fields; there is no inflate method, so the caller passes the root to
 * bind.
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

public final class StreakBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  private StreakBindingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progressLayout, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreakBindingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If progressLayout is missing, the search stops here and progressText is never looked up;
      // the message then names progressLayout because id still holds its ID.
      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root cast means a root that is not a LinearLayout throws ClassCastException even when
      // both children exist.
      return new StreakBindingBinding((LinearLayout) rootView, progressLayout, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
