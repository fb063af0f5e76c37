/*
 * Wraps an already inflated layout whose root must be a LinearLayout and exposes its one required
 * child, the title TextView. bind is the only way to build an instance: it looks the child up by
 * id and throws rather than return a binding with a null field.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.widget.TextView;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RewardsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRewardsTitle;

  private RewardsCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRewardsTitle) {
    this.rootView = rootView;
    this.tvRewardsTitle = tvRewardsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRewardsTitle;
      TextView tvRewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsTitle == null) {
        break missingId;
      }

      return new RewardsCardBinding((LinearLayout) rootView, tvRewardsTitle);
    }
    // Reached only when the lookup fails. id still holds the id that was searched, so the message
    // names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
