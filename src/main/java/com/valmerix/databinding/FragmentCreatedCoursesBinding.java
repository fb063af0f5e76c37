/*
 * Binds the created-courses screen to four views: three lists and a bundle section. bind finds
 * them by id in a fixed order and throws NullPointerException naming the first one absent. The
 * public constructor instead builds the same binding from views the caller already holds. Both
 * routes end in the private constructor, which only stores what it gets.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentCreatedCoursesBinding implements ViewBinding {
  /**
   * Typed ViewGroup so it can hold both the RelativeLayout given to the public constructor and any
   * ViewGroup root that bind accepts.
   */
  @NonNull
  private final ViewGroup rootView;

  /**
   * Set from rvAllCourses by the public constructor, or from the view with id footerView by bind.
   */
  @NonNull
  public final RecyclerView footerView;

  /**
   * rvPopularCourses from the public constructor, or the view with id filterView from bind.
   */
  @NonNull
  public final RecyclerView filterView;

  /**
   * llBundle from the public constructor, or id bundleLayout from bind; typed View, so bind
   * accepts any view class under that id.
   */
  @NonNull
  public final View bundleLayout;

  /**
   * rvBundlePackage from the public constructor, or the view with id loadingView from bind.
   */
  @NonNull
  public final RecyclerView loadingView;

  /**
   * The created-courses screen (CreatedCoursesFragment binds it inline): all courses, popular courses
   * and bundles go to footerView, filterView and loadingView, the bundle section to bundleLayout.
   */
  public FragmentCreatedCoursesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAllCourses, @NonNull LinearLayout llBundle, @NonNull RelativeLayout llContainer, @NonNull LinearLayout llPopular, @NonNull RecyclerView lvCreatedCourses, @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView rvAllCourses, @NonNull RecyclerView rvBundlePackage, @NonNull RecyclerView rvPopularCourses, @NonNull TextView tvAllCourse, @NonNull TextView tvBundleName, @NonNull TextView tvCreatedCourse) {
    this(rootView, rvAllCourses, rvPopularCourses, llBundle, rvBundlePackage);
  }

  /**
   * Plain assignment with no checks; argument order decides which field each view lands in, and
   * three of the four share the RecyclerView type.
   */
  private FragmentCreatedCoursesBinding(@NonNull ViewGroup rootView, @NonNull RecyclerView footerView, @NonNull RecyclerView filterView, @NonNull View bundleLayout, @NonNull RecyclerView loadingView) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.filterView = filterView;
    this.bundleLayout = bundleLayout;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatedCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatedCoursesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_created_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatedCoursesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing one in it: with filterView and
    // loadingView both absent, the message names filterView.
    missingId: {
      id = R.id.footerView;
      RecyclerView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.filterView;
      RecyclerView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.bundleLayout;
      View bundleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bundleLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RecyclerView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Cast to ViewGroup rather than a specific layout class, so any ViewGroup root passes once
      // all four views are found.
      return new FragmentCreatedCoursesBinding((ViewGroup) rootView, footerView, filterView, bundleLayout, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
