/*
 * Wraps an already inflated LinearLayout whose bannerLayout child is itself bound as a
 * DocBannerLayoutBinding. With no inflate method here, callers must call bind on an existing root.
 * bind finds the child, binds it, and stores both.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class DocBannerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding, so callers reach the inner layout's root through
   * bannerLayout.getRoot().
   */
  @NonNull
  public final DocBannerLayoutBinding bannerLayout;

  private DocBannerContainerBinding(@NonNull LinearLayout rootView, @NonNull DocBannerLayoutBinding bannerLayout) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocBannerContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerLayout;
      // This is found as a plain View first, so its type is checked only by the cast inside
      // DocBannerLayoutBinding.bind.
      View bannerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayoutView == null) {
        break missingId;
      }
      // The inner bind casts bannerLayoutView to LinearLayout and throws ClassCastException if the
      // child is any other type.
      DocBannerLayoutBinding bannerLayout = DocBannerLayoutBinding.bind(bannerLayoutView);

      return new DocBannerContainerBinding((LinearLayout) rootView, bannerLayout);
    }
    // This is reached only if bannerLayout is absent, which is the one id this bind looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
