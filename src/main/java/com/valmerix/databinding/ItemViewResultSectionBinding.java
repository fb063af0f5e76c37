/*
 * Holds the views of one test-result section row. These are a section name and score, and
 * accuracy, percentage and time-taken values with their icons. The row also has separate correct,
 * incorrect and unattempted percentage texts. The caller supplies every view to the constructor,
 * which stores them unchanged, and getRoot returns the LinearLayout passed first.
 */
package com.valmerix.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one section row of a test result; the adapter looks them up and hands them in.
 */
public final class ItemViewResultSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccuracy;

  @NonNull
  public final ImageView ivPercentage;

  @NonNull
  public final ImageView ivTimeTaken;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvCorrectPercentage;

  @NonNull
  public final TextView tvIncorrectPercentage;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvSectionScore;

  @NonNull
  public final TextView tvTimeTaken;

  @NonNull
  public final TextView tvUnattemptedPercentage;

  /**
   * Copies each argument into the field of the same name. There are nine TextViews and three
   * ImageViews in a row, so the caller's argument order alone decides which widget each field
   * refers to.
   */
  public ItemViewResultSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAccuracy, @NonNull ImageView ivPercentage, @NonNull ImageView ivTimeTaken, @NonNull TextView tvAccuracy, @NonNull TextView tvCorrectPercentage, @NonNull TextView tvIncorrectPercentage, @NonNull TextView tvPercentage, @NonNull TextView tvSectionName, @NonNull TextView tvSectionScore, @NonNull TextView tvTimeTaken, @NonNull TextView tvUnattemptedPercentage) {
    this.rootView = rootView;
    this.ivAccuracy = ivAccuracy;
    this.ivPercentage = ivPercentage;
    this.ivTimeTaken = ivTimeTaken;
    this.tvAccuracy = tvAccuracy;
    this.tvCorrectPercentage = tvCorrectPercentage;
    this.tvIncorrectPercentage = tvIncorrectPercentage;
    this.tvPercentage = tvPercentage;
    this.tvSectionName = tvSectionName;
    this.tvSectionScore = tvSectionScore;
    this.tvTimeTaken = tvTimeTaken;
    this.tvUnattemptedPercentage = tvUnattemptedPercentage;
  }

  /**
   * Returns the stored root as this binding's outermost view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
