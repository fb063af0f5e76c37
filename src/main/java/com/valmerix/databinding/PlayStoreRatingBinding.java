/*
 * Wraps a LinearLayout holding two TextViews, tvRateNow and textView, and serves as the rating
 * part of PlayStoreRateBinding. bind fetches both by ID, in that order, and throws an exception
 * with the resource name of the first one missing.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class PlayStoreRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRateNow;

  @NonNull
  public final TextView textView;

  private PlayStoreRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRateNow, @NonNull TextView textView) {
    this.rootView = rootView;
    this.tvRateNow = tvRateNow;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayStoreRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRateNow;
      TextView tvRateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRateNow == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after both lookups. A non-LinearLayout root that has both children
      // therefore fails with ClassCastException instead of the missing-ID message.
      return new PlayStoreRatingBinding((LinearLayout) rootView, tvRateNow, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
