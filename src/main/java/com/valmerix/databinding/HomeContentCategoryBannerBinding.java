/*
 * Binds a category banner by looking up two required children under a LinearLayout root in a fixed
 * order and keeping them in final fields. The first lookup that fails ends the search and becomes
 * a NullPointerException that names that view's resource.
 */
package com.valmerix.databinding;

import android.widget.TextView;
import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeContentCategoryBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bannerLayout;

  @NonNull
  public final TextView tvBannerText;

  private HomeContentCategoryBannerBinding(@NonNull LinearLayout rootView, @NonNull View bannerLayout, @NonNull TextView tvBannerText) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.tvBannerText = tvBannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentCategoryBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.bannerLayout;
      View bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.tvBannerText;
      TextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a root of the wrong type.
      return new HomeContentCategoryBannerBinding((LinearLayout) rootView, bannerLayout, tvBannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
