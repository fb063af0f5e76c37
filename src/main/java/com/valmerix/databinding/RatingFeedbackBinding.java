/*
 * Bundles a feedback form's views, including two nested bindings, into one ViewBinding that is
 * built straight from its constructor, with no inflation and no id lookups in this class.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views that VideoOptionsBinding hands over, as given.
 */
public final class RatingFeedbackBinding implements ViewBinding {
  /**
   * Public and final, so callers read each view directly; getRoot returns this same view.
   */
  public final LinearLayout rootView;
  public final EditText commentEdit;
  public final ExcellentRatingBinding excellentRatingBinding;
  public final LinearLayout commentLayout;
  public final LinearLayout feedbackLayout;
  public final RatingBinding ratingBinding;
  public final RadioGroup ratingGroup;
  public final TextView feedbackTitleText;
  public final TextView submitText;

  /**
   * Stores each argument as passed, with no null checks, so a null argument reaches callers
   * unchanged.
   */
  public RatingFeedbackBinding(LinearLayout rootView, EditText commentEdit, ExcellentRatingBinding excellentRatingBinding, LinearLayout commentLayout, LinearLayout feedbackLayout, RatingBinding ratingBinding, RadioGroup ratingGroup, TextView feedbackTitleText, TextView submitText) {
    this.rootView = rootView;
    this.commentEdit = commentEdit;
    this.excellentRatingBinding = excellentRatingBinding;
    this.commentLayout = commentLayout;
    this.feedbackLayout = feedbackLayout;
    this.ratingBinding = ratingBinding;
    this.ratingGroup = ratingGroup;
    this.feedbackTitleText = feedbackTitleText;
    this.submitText = submitText;
  }

  @Override
  public View getRoot() {
    // Returns the root typed as View, while the sibling bindings here declare LinearLayout.
    return rootView;
  }
}
