package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentSearchQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final FragmentSearchQuestionPlaceholderBinding placeholder;

  @NonNull
  public final LlCategoryFilterBinding llCategoryFilter;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvEnrolledCourses;

  @NonNull
  public final TextView shimmerFrameLayout;

  @NonNull
  public final TextView tvQuotes;

  @NonNull
  public final LinearLayout llEnrolledCourses;

  private FragmentSearchQuestionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSearchResults, @NonNull FragmentSearchQuestionPlaceholderBinding placeholder, @NonNull LlCategoryFilterBinding llCategoryFilter, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView rvEnrolledCourses, @NonNull TextView shimmerFrameLayout, @NonNull TextView tvQuotes, @NonNull LinearLayout llEnrolledCourses) {
    this.rootView = rootView;
    this.rvSearchResults = rvSearchResults;
    this.placeholder = placeholder;
    this.llCategoryFilter = llCategoryFilter;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvEnrolledCourses = rvEnrolledCourses;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvQuotes = tvQuotes;
    this.llEnrolledCourses = llEnrolledCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchQuestionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_search_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      FragmentSearchQuestionPlaceholderBinding placeholder = FragmentSearchQuestionPlaceholderBinding.bind(placeholderView);

      id = ViewIds.llCategoryFilter;
      View llCategoryFilterView = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryFilterView == null) {
        break missingId;
      }
      LlCategoryFilterBinding llCategoryFilter = LlCategoryFilterBinding.bind(llCategoryFilterView);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rvEnrolledCourses;
      RecyclerView rvEnrolledCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvEnrolledCourses == null) {
        break missingId;
      }

      id = ViewIds.shimmerFrameLayout;
      TextView shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = ViewIds.tvQuotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      id = ViewIds.llEnrolledCourses;
      LinearLayout llEnrolledCourses = ViewBindings.findChildViewById(rootView, id);
      if (llEnrolledCourses == null) {
        break missingId;
      }

      return new FragmentSearchQuestionBinding((LinearLayout) rootView, rvSearchResults, placeholder, llCategoryFilter, swipeRefreshLayout, rvEnrolledCourses, shimmerFrameLayout, tvQuotes, llEnrolledCourses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
