/*
 * Holds six view references for a card layout, with getRoot returning rootCard. Nothing here
 * inflates or looks up views, so callers pass every view to the constructor in order, and each is
 * stored without checks.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class OfferCardBinding implements androidx.viewbinding.ViewBinding {
  public final CardView rootCard;

  public final ImageView imageView;

  public final CardView secondaryCard;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public OfferCardBinding(CardView rootCard, ImageView imageView, CardView secondaryCard,
      TextView titleText, TextView subtitleText, TextView priceText) {
    this.rootCard = rootCard;
    this.imageView = imageView;
    this.secondaryCard = secondaryCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  @Override
  public final View getRoot() {
    return rootCard;
  }

}
