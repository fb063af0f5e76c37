/*
 * Gives typed access to a banner layout that holds an inner LinearLayout and two text views.
 * inflate builds the view from LayoutRes.per_month_banner and passes it to bind, which checks each
 * required child before constructing the binding. getRoot then returns the outer LinearLayout.
 */
package com.valmerix.databinding;

import android.widget.TextView;
import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;

public final class PerMonthBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from rootView. This is a child found by id below the root, and bind never matches the
   * root itself to this id, because findChildViewById searches only descendants.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView viewPlansText;

  private PerMonthBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull TextView priceText, @NonNull TextView viewPlansText) {
    this.rootView = rootView;
    this.layout = layout;
    this.priceText = priceText;
    this.viewPlansText = viewPlansText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerMonthBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerMonthBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is given to the inflater only to shape layout params. Attaching, when
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.per_month_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerMonthBannerBinding bind(@NonNull View rootView) {
    // If a child is missing, the code breaks out with id still holding that child's value. The
    // statements after the block report that id by resource name in a NullPointerException. For
    // example, a missing priceText is reported even if viewPlansText is also absent, because
    // viewPlansText is checked later.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.viewPlansText;
      TextView viewPlansText = ViewBindings.findChildViewById(rootView, id);
      if (viewPlansText == null) {
        break missingId;
      }

      return new PerMonthBannerBinding((LinearLayout) rootView, layout, priceText, viewPlansText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
