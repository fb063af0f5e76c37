/*
 * Wraps a bundle-info view that the caller has already inflated. bind looks up a description text
 * and two image views under the given root and returns them with the root typed as LinearLayout.
 * No inflate method exists in this class, so building the tree is left to the caller.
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

public final class BundleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView bundleImage;

  @NonNull
  public final ImageView ivInfo;

  private BundleInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull ImageView bundleImage, @NonNull ImageView ivInfo) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.bundleImage = bundleImage;
    this.ivInfo = ivInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order descriptionText, bundleImage, ivInfo, and the first null breaks out
    // with id still set to that view's id.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.bundleImage;
      ImageView bundleImage = ViewBindings.findChildViewById(rootView, id);
      if (bundleImage == null) {
        break missingId;
      }

      id = ViewIds.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BundleInfoBinding((LinearLayout) rootView, descriptionText, bundleImage, ivInfo);
    }
    // Reports only the first missing view, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
