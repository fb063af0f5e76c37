/*
 * Binds an offer banner whose root is a LinearLayout, exposing a plain View and a TextView found
 * by id. bind returns the holder only when both children exist, and otherwise throws naming the
 * missing one.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class OfferBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bannerRoot;

  @NonNull
  public final TextView tvOfferTimer;

  private OfferBannerBinding(@NonNull LinearLayout rootView, @NonNull View bannerRoot, @NonNull TextView tvOfferTimer) {
    this.rootView = rootView;
    this.bannerRoot = bannerRoot;
    this.tvOfferTimer = tvOfferTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerRoot;
      View bannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (bannerRoot == null) {
        break missingId;
      }

      // Checked second, so if both children are absent the exception names bannerRoot, not this
      // id.
      id = R.id.tvOfferTimer;
      TextView tvOfferTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTimer == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type, and it
      // happens only after both lookups passed.
      return new OfferBannerBinding((LinearLayout) rootView, bannerRoot, tvOfferTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
