/*
 * Binds a placeholder sub-tree whose root is a LinearLayout holding a ProgressWheel, a retry
 * Button and a message TextView. It has no inflate method; ContentScrollableBinding.bind builds it
 * from the view under its placeholder id.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

public final class ContentScrollablePlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView tvMessage;

  private ContentScrollablePlaceholderBinding(@NonNull LinearLayout rootView, @NonNull ProgressWheel progressWheel, @NonNull Button btnRetry, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
    this.btnRetry = btnRetry;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the three children up in order and stops at the first missing one, leaving its id in id
   * for the message. A found view of the wrong class, such as something other than a ProgressWheel
   * under progressWheel, fails the implicit cast with ClassCastException instead.
   */
  @NonNull
  public static ContentScrollablePlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = ViewIds.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ContentScrollablePlaceholderBinding((LinearLayout) rootView, progressWheel, btnRetry, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
