/*
 * Stores a constraint-layout root, a progress bar, four step texts and a days text as passed, with
 * no id lookup and no null check, and getRoot returns the root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views that ChallengeProgressBinding hands over, as given.
 */
public final class ChallengeStepsBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ProgressBar linearPgBarStepGift;
  public final TextView step1txt;
  public final TextView step2txt;
  public final TextView step3txt;
  public final TextView step4txt;
  public final TextView tvdays;

  /**
   * Public and positional, and five of the six child arguments are TextViews, so callers must pass
   * step1txt to step4txt and then tvdays in this order, or the wrong view ends up in a field.
   */
  public ChallengeStepsBinding(ConstraintLayout rootView, ProgressBar linearPgBarStepGift, TextView step1txt, TextView step2txt, TextView step3txt, TextView step4txt, TextView tvdays) {
    this.rootView = rootView;
    this.linearPgBarStepGift = linearPgBarStepGift;
    this.step1txt = step1txt;
    this.step2txt = step2txt;
    this.step3txt = step3txt;
    this.step4txt = step4txt;
    this.tvdays = tvdays;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
