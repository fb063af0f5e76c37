/*
 * Wraps an already inflated LinearLayout root and resolves its one required child, promoLayout,
 * into a typed field. No inflate method exists here, so the caller inflates the layout and passes
 * the root to bind.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeContentPromoBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View promoLayout;

  private HomeContentPromoBannerBinding(@NonNull LinearLayout rootView, @NonNull View promoLayout) {
    this.rootView = rootView;
    this.promoLayout = promoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentPromoBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.promoLayout;
      View promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      // The root is cast, not searched. A root that is not a LinearLayout throws
      // ClassCastException even when promoLayout was found.
      return new HomeContentPromoBannerBinding((LinearLayout) rootView, promoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
