/*
 * Wraps the views of a Lottie card in one binding, with variant choosing which stored view getRoot
 * returns. The only constructor sets variant 1 and keeps the CardView root, the inner card, the
 * animation, the image, the progress bar and two texts; it does no lookups.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding shared by several layouts; {@link #variant} tells which one it holds.
 */
@SuppressWarnings("unused")
public final class LottieCardBinding implements ViewBinding {
  /** Which of the shared layouts this binding holds; decides the root view. */
  public final int variant;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ViewGroup card;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View titleText;

  /**
   * Stores into wider field types: the LottieAnimationView goes into an ImageView field and the
   * ProgressBar into a View field, so callers need a cast for type-specific calls.
   */
  public LottieCardBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull TextView leadingText,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView trailingText) {
    this.variant = 1;
    this.rootView = rootView;
    this.card = card;
    this.animationView = animationView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Variant 0 returns card cast to LinearLayout; any other value, including the 1 set by the
    // constructor, returns rootView.
    switch (variant) {
      case 0:
        return (LinearLayout) card;
      default:
        return rootView;
    }
  }
}
