/*
 * Collects four TextViews and one ImageView from an already inflated layout rooted in a
 * LinearLayout, through bind only. bind looks the views up one by one in declaration order and
 * builds the binding only when all five are found. Otherwise it throws for the first id that came
 * back null, and the views after it are not searched.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIncludedCourses;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvPackageFor;

  @NonNull
  public final ImageView ivOffer;

  @NonNull
  public final TextView tvOfferTimer;

  private LlBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIncludedCourses, @NonNull TextView tvPackageTitle, @NonNull TextView tvPackageFor, @NonNull ImageView ivOffer, @NonNull TextView tvOfferTimer) {
    this.rootView = rootView;
    this.tvIncludedCourses = tvIncludedCourses;
    this.tvPackageTitle = tvPackageTitle;
    this.tvPackageFor = tvPackageFor;
    this.ivOffer = ivOffer;
    this.tvOfferTimer = tvOfferTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvIncludedCourses;
      TextView tvIncludedCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludedCourses == null) {
        break missingId;
      }

      // This id comes from ViewIds rather than R.id. Whatever its source, the int must equal the
      // id of the view in the layout, or the lookup returns null.
      id = ViewIds.tvPackageTitle;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tvPackageFor;
      TextView tvPackageFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageFor == null) {
        break missingId;
      }

      id = R.id.ivOffer;
      ImageView ivOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer == null) {
        break missingId;
      }

      id = R.id.tvOfferTimer;
      TextView tvOfferTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTimer == null) {
        break missingId;
      }

      return new LlBannerBinding((LinearLayout) rootView, tvIncludedCourses, tvPackageTitle, tvPackageFor, ivOffer, tvOfferTimer);
    }
    // getResourceName turns the int id into a package:type/entry name for the message. It throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
