/*
 * Binds an already inflated view tree. bind searches the given root for thirteen child ids in a
 * fixed order and stops at the first one it cannot find, reporting that id by resource name in a
 * NullPointerException. When all are present, it passes the root and ten of the children to the
 * constructor, which only stores them. getRoot returns the stored root, so the binding holds no
 * state beyond these final references.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class InfinityBannerBinding2 implements ViewBinding {
  /**
   * The root the views were found under; bind casts the supplied root to this type.
   */
  public final LinearLayout rootView;

  public final CardView cvInfinityBanner;

  public final ImageView ivBannerAd;

  public final ImageView ivLogo;

  public final LinearLayout llInfinityBannerMain;

  public final TextView tvAdMainText;

  public final TextView tvAdSubText;

  public final TextView tvAdSubText2;

  public final TextView tvStart;

  public final TextView tvTimer;

  public final View viewSeparator1;

  public InfinityBannerBinding2(LinearLayout rootView, CardView cvInfinityBanner,
      ImageView ivBannerAd, ImageView ivLogo, LinearLayout llInfinityBannerMain,
      TextView tvAdMainText, TextView tvAdSubText, TextView tvAdSubText2, TextView tvStart,
      TextView tvTimer, View viewSeparator1) {
    this.rootView = rootView;
    this.cvInfinityBanner = cvInfinityBanner;
    this.ivBannerAd = ivBannerAd;
    this.ivLogo = ivLogo;
    this.llInfinityBannerMain = llInfinityBannerMain;
    this.tvAdMainText = tvAdMainText;
    this.tvAdSubText = tvAdSubText;
    this.tvAdSubText2 = tvAdSubText2;
    this.tvStart = tvStart;
    this.tvTimer = tvTimer;
    this.viewSeparator1 = viewSeparator1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfinityBannerBinding2 bind(@NonNull View rootView) {
    // Holds the id being searched; after a break it still names the view that was missing.
    int id;
    missingId: {
      id = ViewIds.cvInfinityBanner;
      // The cast applies only when a view is found. A view of another type under this id throws
      // ClassCastException instead of being reported as missing.
      CardView cvInfinityBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvInfinityBanner == null) {
        break missingId;
      }

      id = ViewIds.ivBannerAd;
      ImageView ivBannerAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBannerAd == null) {
        break missingId;
      }

      id = ViewIds.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // llInfinityBanner, llText and tvPrice are checked like the others, so bind fails if any of
      // them is absent, but the binding keeps no reference to them.
      id = ViewIds.llInfinityBanner;
      LinearLayout llInfinityBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBanner == null) {
        break missingId;
      }

      id = ViewIds.llInfinityBannerMain;
      LinearLayout llInfinityBannerMain =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfinityBannerMain == null) {
        break missingId;
      }

      id = ViewIds.llText;
      LinearLayout llText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = ViewIds.tvAdMainText;
      TextView tvAdMainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdMainText == null) {
        break missingId;
      }

      id = ViewIds.tvAdSubText;
      TextView tvAdSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdSubText == null) {
        break missingId;
      }

      id = ViewIds.tvAdSubText2;
      TextView tvAdSubText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdSubText2 == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tvStart;
      TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = ViewIds.tvTimer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = ViewIds.viewSeparator1;
      // No cast here, so a view of any type under viewSeparator1 is accepted.
      View viewSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator1 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type would be.
      return new InfinityBannerBinding2((LinearLayout) rootView, cvInfinityBanner, ivBannerAd,
          ivLogo, llInfinityBannerMain, tvAdMainText, tvAdSubText, tvAdSubText2, tvStart, tvTimer,
          viewSeparator1);
    }
    // Reached only by a break. If both tvPrice and tvTimer are absent, the search stops at tvPrice
    // because it comes first, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
