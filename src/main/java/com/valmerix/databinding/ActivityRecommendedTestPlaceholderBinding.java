/*
 * Wraps an already inflated layout whose root is a LinearLayout and exposes five of its descendant
 * views as final fields. The only entry point, bind, looks up each required view by id in a fixed
 * order. It either returns a fully populated instance or throws, naming the first id it could not
 * find. There is no inflate method here, so callers must inflate the layout themselves and pass
 * its root in.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class ActivityRecommendedTestPlaceholderBinding implements ViewBinding {
  /**
   * Same object passed to bind, handed back by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final LinearLayout llNoInternet;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvTryAgain;

  @NonNull
  public final CardView cvViewDownloads;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityRecommendedTestPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlLayout, @NonNull LinearLayout llNoInternet, @NonNull TextView tvPlaceholder, @NonNull TextView tvTryAgain, @NonNull CardView cvViewDownloads) {
    this.rootView = rootView;
    this.rlLayout = rlLayout;
    this.llNoInternet = llNoInternet;
    this.tvPlaceholder = tvPlaceholder;
    this.tvTryAgain = tvTryAgain;
    this.cvViewDownloads = cvViewDownloads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendedTestPlaceholderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way. After a break it still names the missing view, which
    // the error message below reports.
    int id;
    missingId: {
      id = ViewIds.rlLayout;
      // Assigning to RelativeLayout casts the generic result. A view with this id but of another
      // class fails with ClassCastException instead of taking the missing-view path.
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = ViewIds.llNoInternet;
      LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = ViewIds.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.tvTryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = ViewIds.cvViewDownloads;
      CardView cvViewDownloads = ViewBindings.findChildViewById(rootView, id);
      if (cvViewDownloads == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityRecommendedTestPlaceholderBinding((LinearLayout) rootView, rlLayout, llNoInternet, tvPlaceholder, tvTryAgain, cvViewDownloads);
    }
    // Reached only through a break. Example: if rlLayout and llNoInternet are found but
    // tvPlaceholder is not, id still holds ViewIds.tvPlaceholder, and getResourceName gives its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
