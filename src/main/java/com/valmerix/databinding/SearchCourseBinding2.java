/*
 * Binds the fragment_search_course layout: seven required views under a LinearLayout root, plus a
 * nested placeholder group wrapped in its own SearchCoursePlaceholderBinding. inflate creates the
 * layout and delegates to bind, which looks the children up in field order and throws on the first
 * missing id. The placeholder step differs: after finding that view, bind calls
 * SearchCoursePlaceholderBinding.bind on it. That view must therefore be a RelativeLayout holding
 * its own four children, and a failure there surfaces from the nested bind before the remaining
 * lookups run.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class SearchCourseBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategoryFilter;

  @NonNull
  public final RecyclerView gvList;

  /**
   * Nested binding rather than a View. Its getRoot() is the view found under ViewIds.placeholder,
   * and its fields give direct access to that group's children.
   */
  @NonNull
  public final SearchCoursePlaceholderBinding placeholder;

  @NonNull
  public final RecyclerView rvEnrolledCourses;

  @NonNull
  public final TextView tvExploreAllCourses;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final LinearLayout llEnrolledCourses;

  private SearchCourseBinding2(@NonNull LinearLayout rootView, @NonNull TextView tvCategoryFilter, @NonNull RecyclerView gvList, @NonNull SearchCoursePlaceholderBinding placeholder, @NonNull RecyclerView rvEnrolledCourses, @NonNull TextView tvExploreAllCourses, @NonNull FloatingActionButton fab, @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull LinearLayout llEnrolledCourses) {
    this.rootView = rootView;
    this.tvCategoryFilter = tvCategoryFilter;
    this.gvList = gvList;
    this.placeholder = placeholder;
    this.rvEnrolledCourses = rvEnrolledCourses;
    this.tvExploreAllCourses = tvExploreAllCourses;
    this.fab = fab;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.llEnrolledCourses = llEnrolledCourses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCourseBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCourseBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root. parent, if given,
    // supplies its LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.fragment_search_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCourseBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvCategoryFilter;
      TextView tvCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryFilter == null) {
        break missingId;
      }

      id = ViewIds.gvList;
      RecyclerView gvList = ViewBindings.findChildViewById(rootView, id);
      if (gvList == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // Errors from the nested bind do not pass through this method's throw. A missing inner child
      // raises that class's own exception naming the inner id, and a placeholder that is not a
      // RelativeLayout raises ClassCastException.
      SearchCoursePlaceholderBinding placeholder = SearchCoursePlaceholderBinding.bind(placeholderView);

      id = ViewIds.rvEnrolledCourses;
      RecyclerView rvEnrolledCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvEnrolledCourses == null) {
        break missingId;
      }

      id = ViewIds.tvExploreAllCourses;
      TextView tvExploreAllCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreAllCourses == null) {
        break missingId;
      }

      id = ViewIds.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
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

      // The root must be a LinearLayout; the placeholder binding built above is passed along as
      // is.
      return new SearchCourseBinding2((LinearLayout) rootView, tvCategoryFilter, gvList, placeholder, rvEnrolledCourses, tvExploreAllCourses, fab, shimmerFrameLayout, llEnrolledCourses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
