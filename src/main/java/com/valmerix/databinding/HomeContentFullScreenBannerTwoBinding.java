/*
 * Binds a second full-screen banner with a ScrollView, a title and a subtitle TextView, a
 * RelativeLayout and a close control under a LinearLayout root. bind makes five required lookups
 * in field order and builds the binding only after all of them succeed. It uses the same
 * bannerRoot and closeButton ids as the other full-screen banner but expects other view types: a
 * ScrollView and a plain View.
 */
package com.valmerix.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import com.valmerix.R;
import android.widget.ScrollView;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeContentFullScreenBannerTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView bannerRoot;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvBannerSubtitle;

  @NonNull
  public final RelativeLayout btnUpgrade;

  /**
   * Typed as View, so any widget with this id binds without a cast failure.
   */
  @NonNull
  public final View closeButton;

  private HomeContentFullScreenBannerTwoBinding(@NonNull LinearLayout rootView, @NonNull ScrollView bannerRoot, @NonNull TextView tvBannerTitle, @NonNull TextView tvBannerSubtitle, @NonNull RelativeLayout btnUpgrade, @NonNull View closeButton) {
    this.rootView = rootView;
    this.bannerRoot = bannerRoot;
    this.tvBannerTitle = tvBannerTitle;
    this.tvBannerSubtitle = tvBannerSubtitle;
    this.btnUpgrade = btnUpgrade;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentFullScreenBannerTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the view that failed, and the code after the block turns that id
    // into the error message.
    missingId: {
      id = R.id.bannerRoot;
      ScrollView bannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (bannerRoot == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvBannerSubtitle;
      TextView tvBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      RelativeLayout btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // rootView is cast only here, after every child has been found.
      return new HomeContentFullScreenBannerTwoBinding((LinearLayout) rootView, bannerRoot, tvBannerTitle, tvBannerSubtitle, btnUpgrade, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvBannerSubtitle is absent, the search ends at the third lookup, so btnUpgrade
    // and closeButton are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
