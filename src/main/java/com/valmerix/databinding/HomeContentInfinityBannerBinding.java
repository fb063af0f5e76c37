/*
 * Binds an infinity banner by fetching two required children from beneath a LinearLayout root. It
 * fails fast with the resource name of the first child that is missing.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class HomeContentInfinityBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so its widget type is not checked, unlike rlBanner, which must be a
   * RelativeLayout.
   */
  @NonNull
  public final View bannerRoot;

  @NonNull
  public final RelativeLayout rlBanner;

  private HomeContentInfinityBannerBinding(@NonNull LinearLayout rootView, @NonNull View bannerRoot, @NonNull RelativeLayout rlBanner) {
    this.rootView = rootView;
    this.bannerRoot = bannerRoot;
    this.rlBanner = rlBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentInfinityBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerRoot;
      View bannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (bannerRoot == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      // Reached only once bannerRoot exists. If rlBanner is absent, id holds R.id.rlBanner when
      // the block is left, and the NullPointerException names it.
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      return new HomeContentInfinityBannerBinding((LinearLayout) rootView, bannerRoot, rlBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
