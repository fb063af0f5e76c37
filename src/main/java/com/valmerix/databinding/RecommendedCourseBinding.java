/*
 * Inflates a layout rooted at a LinearLayout and binds eleven child references to it: tabs with a
 * pager, four linear layouts, three text views, a loader view and a nested placeholder binding.
 * inflate creates the tree and hands it to bind, which looks up each child in a fixed order and
 * stops at the first one absent, throwing a NullPointerException with that view's resource name.
 * The placeholder sub-tree is bound through its own binding class, so its inner views are checked
 * as well.
 */
package com.valmerix.databinding;

import androidx.viewpager.widget.ViewPager;
import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class RecommendedCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout llShimmer;

  @NonNull
  public final LinearLayout llLearningTime;

  @NonNull
  public final LinearLayout llDocVideoViewed;

  @NonNull
  public final LinearLayout llTestAttempted;

  /**
   * Wraps the sub-tree found under the placeholder id; its own bind requires two children inside
   * it.
   */
  @NonNull
  public final RecommendedCourseLlPlaceHolderBinding llPlaceHolder;

  @NonNull
  public final TextView tvLearningTime;

  @NonNull
  public final TextView tvDocVideoViewed;

  @NonNull
  public final TextView tvTestAttempted;

  /**
   * Typed as plain View, so any view class is accepted under this id.
   */
  @NonNull
  public final View loader;

  private RecommendedCourseBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs, @NonNull ViewPager viewPager, @NonNull LinearLayout llShimmer, @NonNull LinearLayout llLearningTime, @NonNull LinearLayout llDocVideoViewed, @NonNull LinearLayout llTestAttempted, @NonNull RecommendedCourseLlPlaceHolderBinding llPlaceHolder, @NonNull TextView tvLearningTime, @NonNull TextView tvDocVideoViewed, @NonNull TextView tvTestAttempted, @NonNull View loader) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.llShimmer = llShimmer;
    this.llLearningTime = llLearningTime;
    this.llDocVideoViewed = llDocVideoViewed;
    this.llTestAttempted = llTestAttempted;
    this.llPlaceHolder = llPlaceHolder;
    this.tvLearningTime = tvLearningTime;
    this.tvDocVideoViewed = tvDocVideoViewed;
    this.tvTestAttempted = tvTestAttempted;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedCourseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below through addView, and
    // attachToParent true with a null parent throws there before bind runs.
    View root = inflater.inflate(LayoutRes.recommended_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order with id reassigned before each. Example: if tabs, viewPager and
    // llShimmer are found but llLearningTime is not, the block exits with id set to
    // ViewIds.llLearningTime, the message names that resource, and none of the later views are
    // searched.
    missingId: {
      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.llShimmer;
      LinearLayout llShimmer = ViewBindings.findChildViewById(rootView, id);
      if (llShimmer == null) {
        break missingId;
      }

      id = ViewIds.llLearningTime;
      LinearLayout llLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (llLearningTime == null) {
        break missingId;
      }

      id = ViewIds.llDocVideoViewed;
      LinearLayout llDocVideoViewed = ViewBindings.findChildViewById(rootView, id);
      if (llDocVideoViewed == null) {
        break missingId;
      }

      id = ViewIds.llTestAttempted;
      LinearLayout llTestAttempted = ViewBindings.findChildViewById(rootView, id);
      if (llTestAttempted == null) {
        break missingId;
      }

      id = ViewIds.llPlaceHolder;
      View llPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceHolderView == null) {
        break missingId;
      }
      // The nested bind checks the placeholder's own children and throws its own
      // NullPointerException, which leaves this method directly instead of going through the
      // message built below.
      RecommendedCourseLlPlaceHolderBinding llPlaceHolder = RecommendedCourseLlPlaceHolderBinding.bind(llPlaceHolderView);

      id = ViewIds.tvLearningTime;
      TextView tvLearningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningTime == null) {
        break missingId;
      }

      id = ViewIds.tvDocVideoViewed;
      TextView tvDocVideoViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvDocVideoViewed == null) {
        break missingId;
      }

      id = ViewIds.tvTestAttempted;
      TextView tvTestAttempted = ViewBindings.findChildViewById(rootView, id);
      if (tvTestAttempted == null) {
        break missingId;
      }

      // This id comes from R.id while the others come from ViewIds; each must match an id present
      // in the inflated layout, or the lookup returns null and bind throws.
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RecommendedCourseBinding((LinearLayout) rootView, tabs, viewPager, llShimmer, llLearningTime, llDocVideoViewed, llTestAttempted, llPlaceHolder, tvLearningTime, tvDocVideoViewed, tvTestAttempted, loader);
    }
    // Reached only through a break, so id always holds the first missing view's id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
