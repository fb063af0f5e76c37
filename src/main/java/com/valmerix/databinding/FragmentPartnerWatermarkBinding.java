/*
 * Wraps an included watermark view, rooted at a LinearLayout, and exposes two text views and a
 * layoutWatermark view found beneath it. It has only bind and no inflate; FragmentPartnerBinding
 * calls it on the view it finds under the watermark id.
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

public final class FragmentPartnerWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWatermarkText;

  @NonNull
  public final TextView tvWatermarkOffer;

  @NonNull
  public final View layoutWatermark;

  private FragmentPartnerWatermarkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWatermarkText, @NonNull TextView tvWatermarkOffer, @NonNull View layoutWatermark) {
    this.rootView = rootView;
    this.tvWatermarkText = tvWatermarkText;
    this.tvWatermarkOffer = tvWatermarkOffer;
    this.layoutWatermark = layoutWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerWatermarkBinding bind(@NonNull View rootView) {
    // id keeps the last id tried. Because checks run text, then offer, then layout, the message
    // names the first of the three that is missing.
    int id;
    missingId: {
      // All three ids here come from R.id, not from the ViewIds constants that the outer binding
      // uses.
      id = R.id.tvWatermarkText;
      TextView tvWatermarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkText == null) {
        break missingId;
      }

      id = R.id.tvWatermarkOffer;
      TextView tvWatermarkOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkOffer == null) {
        break missingId;
      }

      id = R.id.layoutWatermark;
      View layoutWatermark = ViewBindings.findChildViewById(rootView, id);
      if (layoutWatermark == null) {
        break missingId;
      }

      // The cast requires the watermark root to be a LinearLayout. Any other root type fails here
      // with ClassCastException after all three lookups have passed.
      return new FragmentPartnerWatermarkBinding((LinearLayout) rootView, tvWatermarkText, tvWatermarkOffer, layoutWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
