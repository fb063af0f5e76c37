/*
 * Binds a LinearLayout root to its feature image and a nested LinearLayout by looking each one up
 * by id in a fixed order, then hands both to the private constructor.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class LlPackageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFeatureImage;

  @NonNull
  public final LinearLayout llPackageDetails;

  private LlPackageDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFeatureImage, @NonNull LinearLayout llPackageDetails) {
    this.rootView = rootView;
    this.ivFeatureImage = ivFeatureImage;
    this.llPackageDetails = llPackageDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlPackageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, if this lookup or the next one fails, the
      // error message names the view that was not found; with the image missing, the second lookup
      // never runs.
      id = ViewIds.ivFeatureImage;
      ImageView ivFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureImage == null) {
        break missingId;
      }

      id = ViewIds.llPackageDetails;
      LinearLayout llPackageDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPackageDetails == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new LlPackageDetailBinding((LinearLayout) rootView, ivFeatureImage, llPackageDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
