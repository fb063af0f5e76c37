/*
 * Stores six views passed to its public constructor, with no lookups or null checks, and reports
 * the CardView field rootView as its root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views that DashboardBinding hands over, as given.
 */
public final class TryValmeRixBinding implements ViewBinding {
  public final CardView rootView;
  public final Barrier barrier;
  public final Guideline guideline;
  public final ImageView ivImage;
  public final CardView card;
  public final View vLine;

  /**
   * Nothing is checked here, so a null argument is stored as given, and getRoot returns whatever
   * rootView was passed in.
   */
  public TryValmeRixBinding(CardView rootView, Barrier barrier, Guideline guideline, ImageView ivImage, CardView card, View vLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.guideline = guideline;
    this.ivImage = ivImage;
    this.card = card;
    this.vLine = vLine;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
