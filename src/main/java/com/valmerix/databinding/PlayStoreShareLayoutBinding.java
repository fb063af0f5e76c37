/*
 * Binds nine views under a LinearLayout root and serves as the shareLayout part of
 * PlayStoreRateBinding. bind looks up each ID in field order, stops at the first one it cannot
 * find, and throws with that ID's resource name. Otherwise the private constructor stores every
 * view, so no field of a returned object is null.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class PlayStoreShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as ConstraintLayout, so the view under this ID must be that class or a
   * subclass. Any other container type fails the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout shareContainer;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final View shareOptions;

  @NonNull
  public final ImageView ivClose;

  /**
   * Unlike ivClose, this field is typed only as View. Callers can set listeners or visibility on
   * it, but need a cast for anything class-specific.
   */
  @NonNull
  public final View btnClose;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final View shareView;

  @NonNull
  public final TextView tvThankYou;

  private PlayStoreShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout shareContainer, @NonNull TextView tvShare, @NonNull TextView tvMessage, @NonNull View shareOptions, @NonNull ImageView ivClose, @NonNull View btnClose, @NonNull TextView btnShare, @NonNull View shareView, @NonNull TextView tvThankYou) {
    this.rootView = rootView;
    this.shareContainer = shareContainer;
    this.tvShare = tvShare;
    this.tvMessage = tvMessage;
    this.shareOptions = shareOptions;
    this.ivClose = ivClose;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.shareView = shareView;
    this.tvThankYou = tvThankYou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The search order is shareContainer, tvShare, tvMessage, shareOptions, ivClose, btnClose,
   * btnShare, shareView, tvThankYou. For example, if only tvThankYou is absent, all eight earlier
   * views are found and the exception names tvThankYou.
   */
  @NonNull
  public static PlayStoreShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shareContainer;
      ConstraintLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.shareOptions;
      View shareOptions = ViewBindings.findChildViewById(rootView, id);
      if (shareOptions == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.shareView;
      View shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tvThankYou;
      TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      return new PlayStoreShareLayoutBinding((LinearLayout) rootView, shareContainer, tvShare, tvMessage, shareOptions, ivClose, btnClose, btnShare, shareView, tvThankYou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
