/*
 * Holds the views of an enrolled-courses section in public final fields, filled only through the
 * public constructor. There is no inflate or bind here, so this class never looks views up or
 * checks them itself.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views that DashboardBinding hands over, as given.
 */
public final class EnrolledCoursesBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  /**
   * A nested binding for a card rather than a raw view; that card's own views are reached through
   * it.
   */
  public final CardTwoTextsBinding addMoreCoursesBinding;
  public final CardView cvViewAll1;
  public final LinearLayout cvViewMore1;
  public final ImageView ivCourseCleaning;
  public final ImageView ivFilter;
  public final ImageView ivGridToggle;
  public final View lineSeparator;
  public final RelativeLayout rlLikeNightMode;
  public final RecyclerView rvCourseCategories;
  public final RecyclerView rvEnrolledCourses;
  public final RecyclerView rvSegregatedData;
  public final TextView tvCoursesJoined;
  public final TextView tvLikeAppNightmode;
  public final TextView tvNightModeNo;
  public final TextView tvNightModeYes;
  public final TextView tvViewMore1;

  /**
   * Stores every argument as given, with no null checks or annotations, so a null passed here
   * stays in its field until a caller uses it. Arguments must come in this exact order; neighbours
   * of the same type, such as the three RecyclerViews or the TextViews, compile fine if swapped
   * but end up in the wrong fields.
   */
  public EnrolledCoursesBinding(ConstraintLayout rootView, CardTwoTextsBinding addMoreCoursesBinding, CardView cvViewAll1, LinearLayout cvViewMore1, ImageView ivCourseCleaning, ImageView ivFilter, ImageView ivGridToggle, View lineSeparator, RelativeLayout rlLikeNightMode, RecyclerView rvCourseCategories, RecyclerView rvEnrolledCourses, RecyclerView rvSegregatedData, TextView tvCoursesJoined, TextView tvLikeAppNightmode, TextView tvNightModeNo, TextView tvNightModeYes, TextView tvViewMore1) {
    this.rootView = rootView;
    this.addMoreCoursesBinding = addMoreCoursesBinding;
    this.cvViewAll1 = cvViewAll1;
    this.cvViewMore1 = cvViewMore1;
    this.ivCourseCleaning = ivCourseCleaning;
    this.ivFilter = ivFilter;
    this.ivGridToggle = ivGridToggle;
    this.lineSeparator = lineSeparator;
    this.rlLikeNightMode = rlLikeNightMode;
    this.rvCourseCategories = rvCourseCategories;
    this.rvEnrolledCourses = rvEnrolledCourses;
    this.rvSegregatedData = rvSegregatedData;
    this.tvCoursesJoined = tvCoursesJoined;
    this.tvLikeAppNightmode = tvLikeAppNightmode;
    this.tvNightModeNo = tvNightModeNo;
    this.tvNightModeYes = tvNightModeYes;
    this.tvViewMore1 = tvViewMore1;
  }

  /**
   * Returns the ConstraintLayout root, widened to View.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
