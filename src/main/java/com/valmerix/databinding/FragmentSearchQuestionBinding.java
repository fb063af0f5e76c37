/*
 * Keeps references to the views of a layout whose root is a SwipeRefreshLayout, including two
 * nested bindings, two RecyclerViews, a shimmer container and a text view. Unlike the other
 * bindings in this package, it has neither bind nor inflate. The public constructor stores each
 * argument exactly as given, so correctness depends entirely on what the caller passes.
 */
package com.valmerix.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of the questions search tab; the fragment looks them up and hands them in.
 */
public final class FragmentSearchQuestionBinding implements ViewBinding {
  /**
   * This field is public, unlike the private root field of the other bindings, and getRoot returns
   * it. Nothing in this class ties it to the separate swipeRefreshLayout field, so both must be
   * supplied.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ChaptersDialogBinding llCategoryFilter;

  @NonNull
  public final LinearLayout llEnrolledCourses;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NoInternetBinding placeholder;

  @NonNull
  public final RecyclerView rvEnrolledCourses;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvQuotes;

  public FragmentSearchQuestionBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ChaptersDialogBinding llCategoryFilter, @NonNull LinearLayout llEnrolledCourses, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull NoInternetBinding placeholder, @NonNull RecyclerView rvEnrolledCourses, @NonNull RecyclerView rvSearchResults, @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView tvQuotes) {
    this.rootView = rootView;
    this.llCategoryFilter = llCategoryFilter;
    this.llEnrolledCourses = llEnrolledCourses;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.placeholder = placeholder;
    this.rvEnrolledCourses = rvEnrolledCourses;
    this.rvSearchResults = rvSearchResults;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvQuotes = tvQuotes;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
