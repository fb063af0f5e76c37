/*
 * Wraps an already inflated claim-offer layout whose root is a LinearLayout. bind looks up its
 * three text views once and keeps them in final fields, so callers can reach them without
 * searching again. getRoot returns the same root that bind received.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class ClaimOfferBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView claimOfferText;

  public final TextView waterMarkText;

  public final TextView waterMarkTitleText;

  public ClaimOfferBinding(
      LinearLayout rootView,
      TextView claimOfferText,
      TextView waterMarkText,
      TextView waterMarkTitleText) {
    this.rootView = rootView;
    this.claimOfferText = claimOfferText;
    this.waterMarkText = waterMarkText;
    this.waterMarkTitleText = waterMarkTitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Casts the root to LinearLayout before any lookup, so a root of another type fails with
   * ClassCastException rather than with the missing-view error. Each id is stored before its
   * lookup, so when a lookup returns null, the break out of the labeled block leaves that id
   * behind, and its resource name goes into the NullPointerException message.
   */
  public static ClaimOfferBinding bind(View rootView) {
    LinearLayout layout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = ViewIds.tvClaimOffer;
      TextView claimOfferText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (claimOfferText == null) {
        break missingId;
      }

      id = ViewIds.tvWaterMark;
      TextView waterMarkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkText == null) {
        break missingId;
      }

      id = ViewIds.tvWaterMarkTitle;
      TextView waterMarkTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkTitleText == null) {
        break missingId;
      }

      return new ClaimOfferBinding(layout, claimOfferText, waterMarkText,
          waterMarkTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
