package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LayoutNeedHelpHomeContentTopBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBannerText;

  @NonNull
  public final View bannerRoot;

  private LayoutNeedHelpHomeContentTopBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBannerText, @NonNull View bannerRoot) {
    this.rootView = rootView;
    this.tvBannerText = tvBannerText;
    this.bannerRoot = bannerRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNeedHelpHomeContentTopBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBannerText;
      TextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      id = R.id.bannerRoot;
      View bannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (bannerRoot == null) {
        break missingId;
      }

      return new LayoutNeedHelpHomeContentTopBannerBinding((LinearLayout) rootView, tvBannerText, bannerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
