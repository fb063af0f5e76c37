/*
 * Holds direct references to the views of a layout built from a relative-layout root with two
 * cards and five text labels, so callers can reach them without repeated lookups. The constructor
 * only stores what it is given, and getRoot hands back the stored root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CardView cardOne;

  public final CardView cardTwo;

  public final TextView labelFive;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  public CardTextBinding(RelativeLayout rootView, CardView cardOne,
      CardView cardTwo, TextView labelFive, TextView labelFour,
      TextView labelOne, TextView labelThree, TextView labelTwo) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  @Override
  public final View getRoot() {
    // Returns the same instance passed to the constructor, with no lookup or cast.
    return rootView;
  }
}
