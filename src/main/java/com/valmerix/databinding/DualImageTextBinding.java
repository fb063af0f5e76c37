/*
 * Holds a RelativeLayout root with two icons and two text views. It offers no bind or inflate, so
 * a caller must locate the views and pass them to the constructor itself.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class DualImageTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvPartnershipType;

  /**
   * Stores the views exactly as passed, with no lookup or validation.
   */
  public DualImageTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon2, @NonNull TextView tvPartner,
      @NonNull TextView tvPartnershipType) {
    this.rootView = rootView;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.tvPartner = tvPartner;
    this.tvPartnershipType = tvPartnershipType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
