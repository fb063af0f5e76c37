/*
 * Holds typed references to four views of a placeholder layout whose root is a LinearLayout: a
 * RelativeLayout, a ProgressWheel, a TextView and an ImageView. The static bind method looks them
 * up in a fixed order and builds the binding only when all four are found. If any is absent, it
 * throws and names the first missing id. There is no inflate method here, so the caller must pass
 * in a root that is already inflated.
 */
package com.valmerix.databinding;

import com.valmerix.util.ProgressWheel;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class ActivityLevelPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final ImageView ivPlaceholder;

  private ActivityLevelPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlPlaceholder, @NonNull ProgressWheel progressWheel, @NonNull TextView tvPlaceholder, @NonNull ImageView ivPlaceholder) {
    this.rootView = rootView;
    this.rlPlaceholder = rlPlaceholder;
    this.progressWheel = progressWheel;
    this.tvPlaceholder = tvPlaceholder;
    this.ivPlaceholder = ivPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelPlaceholderBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = ViewIds.rlPlaceholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = ViewIds.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityLevelPlaceholderBinding((LinearLayout) rootView, rlPlaceholder, progressWheel, tvPlaceholder, ivPlaceholder);
    }
    // Reports the id by its resource name, in the form <package>:id/progressWheel, rather than as
    // a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
