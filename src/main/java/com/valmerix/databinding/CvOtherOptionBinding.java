/*
 * Stores fourteen card, image and text views exactly as its public constructor receives them.
 * Unlike the bind-based classes, it performs no lookup, null check or cast.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views that DashboardBinding hands over, as given.
 */
public final class CvOtherOptionBinding implements ViewBinding {
  public final CardView rootView;
  public final CardView cvValmeRixPricing;
  public final CardView cvHowToImprove;
  public final CardView card;
  public final CardView cvScheduleCall;
  public final CardView cvShareWithFriends;
  public final CardView cvSpeakToExperts;
  public final CardView cvTestUnattempted;
  public final CardView cvUnAttemptedTest;
  public final ImageView ivHowToImprove;
  public final ImageView ivShareWithFriends;
  public final ImageView ivSpeakToExperts;
  public final TextView tvHowToImprove;
  public final TextView tvShareWithFriends;

  /**
   * Arguments are assigned in parameter order. Because many share the CardView type, swapping two
   * of them compiles and binds the wrong card without any error.
   */
  public CvOtherOptionBinding(CardView rootView, CardView cvValmeRixPricing, CardView cvHowToImprove, CardView card, CardView cvScheduleCall, CardView cvShareWithFriends, CardView cvSpeakToExperts, CardView cvTestUnattempted, CardView cvUnAttemptedTest, ImageView ivHowToImprove, ImageView ivShareWithFriends, ImageView ivSpeakToExperts, TextView tvHowToImprove, TextView tvShareWithFriends) {
    this.rootView = rootView;
    this.cvValmeRixPricing = cvValmeRixPricing;
    this.cvHowToImprove = cvHowToImprove;
    this.card = card;
    this.cvScheduleCall = cvScheduleCall;
    this.cvShareWithFriends = cvShareWithFriends;
    this.cvSpeakToExperts = cvSpeakToExperts;
    this.cvTestUnattempted = cvTestUnattempted;
    this.cvUnAttemptedTest = cvUnAttemptedTest;
    this.ivHowToImprove = ivHowToImprove;
    this.ivShareWithFriends = ivShareWithFriends;
    this.ivSpeakToExperts = ivSpeakToExperts;
    this.tvHowToImprove = tvHowToImprove;
    this.tvShareWithFriends = tvShareWithFriends;
  }

  /**
   * Returns rootView as a View, the wider type ViewBinding declares; callers that need the
   * CardView read rootView directly.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
