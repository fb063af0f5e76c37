/*
 * Holds typed references to six views found beneath an already inflated LinearLayout, so callers
 * reach them as fields instead of looking each one up. Only bind creates an instance. It looks up
 * each id in a fixed order and stops at the first one that is not found, throwing a
 * NullPointerException that names that id's resource. When all six are found, it passes them to
 * the private constructor. There is no inflate method here, so other code must inflate the view
 * before bind is called.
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

public final class FragmentSearchAllPlaceholderBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and getRoot returns it. rootLayout is a
   * separate view, found below it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rootLayout;

  /**
   * This lookup is typed as TextView, while the other children are kept as plain View, so callers
   * must cast those before using widget-specific methods.
   */
  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final View noInternetLayout;

  @NonNull
  public final View tryAgainText;

  @NonNull
  public final View exploreText;

  @NonNull
  public final View noResultLayout;

  private FragmentSearchAllPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull View rootLayout, @NonNull TextView placeholderText, @NonNull View noInternetLayout, @NonNull View tryAgainText, @NonNull View exploreText, @NonNull View noResultLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.placeholderText = placeholderText;
    this.noInternetLayout = noInternetLayout;
    this.tryAgainText = tryAgainText;
    this.exploreText = exploreText;
    this.noResultLayout = noResultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllPlaceholderBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that was not found,
    // and the error message reports it. Example: if rootLayout and placeholderText are found but
    // noInternetLayout is not, id equals R.id.noInternetLayout at the break and the message names
    // that resource.
    int id;
    missingId: {
      id = ViewIds.rootLayout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.placeholderText;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = ViewIds.tvTryAgain;
      View tryAgainText = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainText == null) {
        break missingId;
      }

      id = ViewIds.tvExploreCourse;
      View exploreText = ViewBindings.findChildViewById(rootView, id);
      if (exploreText == null) {
        break missingId;
      }

      id = R.id.noResultLayout;
      View noResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new FragmentSearchAllPlaceholderBinding((LinearLayout) rootView, rootLayout, placeholderText, noInternetLayout, tryAgainText, exploreText, noResultLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
