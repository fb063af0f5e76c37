/*
 * Exposes a banner layout and a title text inside a LinearLayout-rooted placeholder layout. bind
 * resolves the banner first and the title second. If either is missing, the lookup ends with an
 * error naming that view; otherwise both are stored with the root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class DocShimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infinityBannerLayout;

  @NonNull
  public final TextView titleText;

  private DocShimmerLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout infinityBannerLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.infinityBannerLayout = infinityBannerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocShimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infinityBannerLayout;
      // Declared as LinearLayout, so a view with this id of another type throws ClassCastException
      // at this assignment.
      LinearLayout infinityBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (infinityBannerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DocShimmerLayoutBinding((LinearLayout) rootView, infinityBannerLayout, titleText);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
