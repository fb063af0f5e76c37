/*
 * Holds a CardView root plus the rounded image and two text views passed to its constructor;
 * getRoot returns that card.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedCardItemBinding implements ViewBinding {
  public final CardView rootView;

  public RoundedCardItemBinding(CardView rootView, RoundedImageView imageView,
      TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * RoundedImageView comes from the makeramen rounded image view library and extends ImageView.
   */
  public final RoundedImageView imageView;

  public final TextView titleText;

  public final TextView subtitleText;
}
