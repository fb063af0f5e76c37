/*
 * Binds an already inflated LinearLayout that holds a shimmer loading container and a quotes
 * TextView. bind looks up both by id, throws a NullPointerException naming the first one missing,
 * and otherwise passes both to the constructor. getRoot then returns the LinearLayout.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBindings;
public final class ShimmerQuotesBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView quotesText;

  public ShimmerQuotesBinding(
      LinearLayout rootView,
      ShimmerFrameLayout shimmerLayout,
      TextView quotesText) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.quotesText = quotesText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ShimmerQuotesBinding bind(View rootView) {
    int id;
    // Leaving this block means a required view was not found; id names it.
    missingId: {
      // The shimmer layout is checked first, so if both views are absent its id is the one
      // reported.
      id = ViewIds.shimmerFrameLayout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.tvQuotes;
      TextView quotesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quotesText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type throws ClassCastException instead
      // of the missing-view exception.
      return new ShimmerQuotesBinding((LinearLayout) rootView, shimmerLayout, quotesText);
    }
    // getResourceName turns the failing id into its resource name and throws
    // Resources.NotFoundException if the id has none.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
