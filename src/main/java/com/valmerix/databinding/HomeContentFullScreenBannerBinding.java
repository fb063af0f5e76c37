/*
 * Binds a full-screen banner: two TextViews, two RelativeLayouts and a TextView close control
 * under a LinearLayout root. bind resolves five required children in declaration order and builds
 * the binding only when all are found. Otherwise it throws with the resource name of the first one
 * that is absent.
 */
package com.valmerix.databinding;

import android.widget.TextView;
import com.valmerix.R;
import android.widget.RelativeLayout;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeContentFullScreenBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bannerRoot;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvBannerPrice;

  @NonNull
  public final RelativeLayout btnUpgrade;

  /**
   * Held as a TextView, so a layout whose closeButton is another widget type fails the typed
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView closeButton;

  private HomeContentFullScreenBannerBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bannerRoot, @NonNull TextView tvBannerTitle, @NonNull TextView tvBannerPrice, @NonNull RelativeLayout btnUpgrade, @NonNull TextView closeButton) {
    this.rootView = rootView;
    this.bannerRoot = bannerRoot;
    this.tvBannerTitle = tvBannerTitle;
    this.tvBannerPrice = tvBannerPrice;
    this.btnUpgrade = btnUpgrade;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentFullScreenBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerRoot;
      // findChildViewById searches only beneath rootView, never rootView itself, and the result is
      // cast to RelativeLayout on assignment.
      RelativeLayout bannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (bannerRoot == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvBannerPrice;
      TextView tvBannerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPrice == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      RelativeLayout btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new HomeContentFullScreenBannerBinding((LinearLayout) rootView, bannerRoot, tvBannerTitle, tvBannerPrice, btnUpgrade, closeButton);
    }
    // Example: if bannerRoot, tvBannerTitle and tvBannerPrice are found but btnUpgrade is not, id
    // still holds R.id.btnUpgrade and the message names it; closeButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
