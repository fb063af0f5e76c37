package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LayoutNeedHelpHomeContentWhyWaitBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWhyWait;

  private LayoutNeedHelpHomeContentWhyWaitBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWhyWait) {
    this.rootView = rootView;
    this.tvWhyWait = tvWhyWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNeedHelpHomeContentWhyWaitBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvWhyWait;
      TextView tvWhyWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyWait == null) {
        break missingId;
      }

      return new LayoutNeedHelpHomeContentWhyWaitBannerBinding((LinearLayout) rootView, tvWhyWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
