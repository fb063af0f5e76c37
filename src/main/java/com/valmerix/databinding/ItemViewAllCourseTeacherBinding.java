/*
 * Holds the views of one teacher course card as public final fields: course image, title, cost,
 * and lecture, document and test counts with their labels and containers. The caller finds the
 * views and passes them in. The constructor stores them without any lookup or check, and getRoot
 * returns the first argument as the card's outermost view.
 */
package com.valmerix.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Views of one teacher course card; the adapter looks them up and hands them in.
 */
public final class ItemViewAllCourseTeacherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCourseImage;

  @NonNull
  public final LinearLayout llDocuments;

  @NonNull
  public final LinearLayout llLecture;

  @NonNull
  public final LinearLayout llTests;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDocumentCount;

  @NonNull
  public final TextView tvLabelDocuments;

  @NonNull
  public final TextView tvLabelLecture;

  @NonNull
  public final TextView tvLabelTests;

  @NonNull
  public final TextView tvLectureCount;

  @NonNull
  public final TextView tvTestCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument to the field with the same name. Many parameters are TextViews, so
   * mixing up their order still compiles but puts the wrong text in each field. Callers must keep
   * exactly this order.
   */
  public ItemViewAllCourseTeacherBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivCourseImage, @NonNull LinearLayout llDocuments, @NonNull LinearLayout llLecture, @NonNull LinearLayout llTests, @NonNull CardView mCardView, @NonNull TextView tvCost, @NonNull TextView tvDocumentCount, @NonNull TextView tvLabelDocuments, @NonNull TextView tvLabelLecture, @NonNull TextView tvLabelTests, @NonNull TextView tvLectureCount, @NonNull TextView tvTestCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCourseImage = ivCourseImage;
    this.llDocuments = llDocuments;
    this.llLecture = llLecture;
    this.llTests = llTests;
    this.mCardView = mCardView;
    this.tvCost = tvCost;
    this.tvDocumentCount = tvDocumentCount;
    this.tvLabelDocuments = tvLabelDocuments;
    this.tvLabelLecture = tvLabelLecture;
    this.tvLabelTests = tvLabelTests;
    this.tvLectureCount = tvLectureCount;
    this.tvTestCount = tvTestCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the stored LinearLayout root, as ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
