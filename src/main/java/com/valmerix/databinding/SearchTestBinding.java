/*
 * Binds the search_test layout under a LinearLayout root. It holds three RecyclerViews, two
 * TextViews, a ShimmerFrameLayout, a LinearLayout and a nested placeholder group kept as a
 * SearchTestPlaceholderBinding. inflate creates the layout and passes it to bind, which resolves
 * the children in field order and throws a NullPointerException naming the first id not found. The
 * placeholder is found as a plain View and then handed to SearchTestPlaceholderBinding.bind, so
 * the structure of that group is checked by that class rather than here.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class SearchTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gvList;

  @NonNull
  public final TextView tvCategoryFilter;

  /**
   * Nested binding for the placeholder group; its fields reach that group's children without a
   * second lookup.
   */
  @NonNull
  public final SearchTestPlaceholderBinding placeholder;

  @NonNull
  public final RecyclerView rvEnrolledCourses;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LinearLayout llEnrolledCourses;

  @NonNull
  public final TextView tvSort;

  private SearchTestBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gvList, @NonNull TextView tvCategoryFilter, @NonNull SearchTestPlaceholderBinding placeholder, @NonNull RecyclerView rvEnrolledCourses, @NonNull RecyclerView rvSort, @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull LinearLayout llEnrolledCourses, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.gvList = gvList;
    this.tvCategoryFilter = tvCategoryFilter;
    this.placeholder = placeholder;
    this.rvEnrolledCourses = rvEnrolledCourses;
    this.rvSort = rvSort;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.llEnrolledCourses = llEnrolledCourses;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root. parent, if any,
    // supplies its LayoutParams, and it must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(LayoutRes.search_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.gvList;
      RecyclerView gvList = ViewBindings.findChildViewById(rootView, id);
      if (gvList == null) {
        break missingId;
      }

      id = ViewIds.tvCategoryFilter;
      TextView tvCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryFilter == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      // Looked up as a plain View; the nested bind below decides what that view must contain.
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // Runs before the five remaining lookups, so a failure inside the placeholder group is
      // reported before rvEnrolledCourses, rvSort, shimmerFrameLayout, llEnrolledCourses or tvSort
      // are checked.
      SearchTestPlaceholderBinding placeholder = SearchTestPlaceholderBinding.bind(placeholderView);

      id = ViewIds.rvEnrolledCourses;
      RecyclerView rvEnrolledCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvEnrolledCourses == null) {
        break missingId;
      }

      id = ViewIds.rvSort;
      RecyclerView rvSort = ViewBindings.findChildViewById(rootView, id);
      if (rvSort == null) {
        break missingId;
      }

      id = ViewIds.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = ViewIds.llEnrolledCourses;
      LinearLayout llEnrolledCourses = ViewBindings.findChildViewById(rootView, id);
      if (llEnrolledCourses == null) {
        break missingId;
      }

      id = ViewIds.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new SearchTestBinding((LinearLayout) rootView, gvList, tvCategoryFilter, placeholder, rvEnrolledCourses, rvSort, shimmerFrameLayout, llEnrolledCourses, tvSort);
    }
    // id holds the last id tried, which is the missing one; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
