/*
 * Wraps an already-inflated layout whose root is a LinearLayout and finds a ShimmerFrameLayout and
 * a TextView under it once, so callers get typed final fields instead of repeated lookups. There
 * is no inflate method, so callers inflate the layout themselves and pass its root to bind, which
 * either returns a complete instance or throws.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valmerix.ViewIds;

public final class ShimmerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView quotesText;

  private ShimmerViewBinding(@NonNull LinearLayout rootView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView quotesText) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.quotesText = quotesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break out of this block lets the
    // message below name the first view that was not found.
    missingId: {
      id = ViewIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = com.valmerix.R.id.quotesText;
      TextView quotesText = ViewBindings.findChildViewById(rootView, id);
      if (quotesText == null) {
        break missingId;
      }

      return new ShimmerViewBinding((LinearLayout) rootView, shimmerLayout, quotesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
