/*
 * Finds and holds the three text views of an invite banner: a share code, an invite label and a
 * share action. bind looks them up under the root in a fixed order and throws on the first one
 * missing, naming its resource. If all are found, it builds the binding through the private
 * constructor.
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

public final class LLearnEarnBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShareCode;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvShare;

  private LLearnEarnBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShareCode, @NonNull TextView tvInviteFriends, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.tvShareCode = tvShareCode;
    this.tvInviteFriends = tvInviteFriends;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LLearnEarnBannerBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the error message after the block names the view that
    // was not found.
    int id;
    missingId: {
      id = ViewIds.tvShareCode;
      TextView tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      id = R.id.tvInviteFriends;
      TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = ViewIds.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Runs only when all three views were found. The root is cast to LinearLayout, so a root of
      // another type throws ClassCastException here.
      return new LLearnEarnBannerBinding((LinearLayout) rootView, tvShareCode, tvInviteFriends, tvShare);
    }
    // The exception message carries the resource name of the first missing id, for example
    // package:id/name, rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
