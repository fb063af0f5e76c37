/*
 * Binds a loading layout: a RelativeLayout, a ProgressWheel, a TextView and a plain View under a
 * LinearLayout root. bind takes the first three ids from ViewIds and the last from R.id and looks
 * each one up in that order. It throws with the resource name of the first view that is not found.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;
import com.valmerix.util.ProgressWheel;

public final class HomeContentProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * ProgressWheel comes from com.valmerix.util, and the view with this id must be that type for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final View emptyView;

  private HomeContentProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlProgress, @NonNull ProgressWheel progressWheel, @NonNull TextView tvLoading, @NonNull View emptyView) {
    this.rootView = rootView;
    this.rlProgress = rlProgress;
    this.progressWheel = progressWheel;
    this.tvLoading = tvLoading;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = ViewIds.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = ViewIds.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // emptyView is the only one of the four lookups that uses an R.id constant.
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new HomeContentProgressLayoutBinding((LinearLayout) rootView, rlProgress, progressWheel, tvLoading, emptyView);
    }
    // Example: if progressWheel is missing, id equals ViewIds.progressWheel here, and tvLoading
    // and emptyView were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
