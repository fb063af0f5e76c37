/*
 * Wraps an already inflated placeholder view, rooted at a LinearLayout, and exposes its tvRetry
 * text view. It has no inflate method, so it is created by calling bind on a view found inside a
 * larger layout, as FragmentPartnerBinding does.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class FragmentPartnerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRetry;

  private FragmentPartnerPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvRetry is the only required view, so the message below can name nothing else. A root that
      // is not a LinearLayout fails at the cast instead.
      id = ViewIds.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new FragmentPartnerPlaceholderBinding((LinearLayout) rootView, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
