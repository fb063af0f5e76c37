/*
 * Stores a card root, two text views and an int variant exactly as passed, with no lookup, no
 * check and no null annotation, and getRoot returns the card.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views that DashboardBinding hands over, as given.
 */
public final class CardTwoTextsBinding implements ViewBinding {
  public final CardView rootView;
  public final TextView tv1;
  public final TextView tvJoinMoreCourses;
  /**
   * Kept as given, and nothing in this class reads or limits it.
   */
  public final int variant;

  public CardTwoTextsBinding(CardView rootView, TextView tv1, TextView tvJoinMoreCourses, int variant) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvJoinMoreCourses = tvJoinMoreCourses;
    this.variant = variant;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
