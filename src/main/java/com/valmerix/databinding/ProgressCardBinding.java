/*
 * Gathers the views of a card that shows an image, a progress bar, and a title with a subtitle,
 * rooted at a CardView, plus a second card. The constructor stores each view as given, and getRoot
 * returns the root card.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ProgressCardBinding implements ViewBinding {
  public final CardView rootView;

  public final CardView cardTwo;

  public final ImageView imageView;

  public final ProgressBar progressBar;

  public final TextView subtitleText;

  public final TextView titleText;

  public ProgressCardBinding(CardView rootView, CardView cardTwo,
      ImageView imageView, ProgressBar progressBar,
      TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.cardTwo = cardTwo;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
