/*
 * Inflates or wraps the search content layout, whose root is a LinearLayout, and exposes its
 * lists, radio buttons, text views, shimmer container and a nested placeholder binding as typed
 * fields. The one-argument inflate delegates to the three-argument form. That form inflates
 * without attaching, optionally adds the root to the parent, and then calls bind. bind looks up
 * each id in order. For the placeholder, it hands the found view to
 * FragmentSearchContentPlaceholderBinding.bind so that the placeholder's own children are resolved
 * as well. Any missing view ends the lookups with a NullPointerException naming the absent id's
 * resource.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class FragmentSearchContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategoryFilter;

  /**
   * This is a child binding rather than a view: its fields reach views inside the placeholder, and
   * its getRoot returns the view found under ViewIds.placeholder.
   */
  @NonNull
  public final FragmentSearchContentPlaceholderBinding placeholder;

  @NonNull
  public final RadioButton rbDocs;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final RecyclerView rvSubCourses;

  @NonNull
  public final RecyclerView rvEnrolledCourses;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView tvQuotes;

  @NonNull
  public final LinearLayout llEnrolledCourses;

  @NonNull
  public final LinearLayout llCheckBox;

  @NonNull
  public final TextView tvSort;

  private FragmentSearchContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCategoryFilter, @NonNull FragmentSearchContentPlaceholderBinding placeholder, @NonNull RadioButton rbDocs, @NonNull RadioButton rbVideo, @NonNull RecyclerView rvSubCourses, @NonNull RecyclerView rvEnrolledCourses, @NonNull RecyclerView rvSort, @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TextView tvQuotes, @NonNull LinearLayout llEnrolledCourses, @NonNull LinearLayout llCheckBox, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.tvCategoryFilter = tvCategoryFilter;
    this.placeholder = placeholder;
    this.rbDocs = rbDocs;
    this.rbVideo = rbVideo;
    this.rvSubCourses = rvSubCourses;
    this.rvEnrolledCourses = rvEnrolledCourses;
    this.rvSort = rvSort;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvQuotes = tvQuotes;
    this.llEnrolledCourses = llEnrolledCourses;
    this.llCheckBox = llCheckBox;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so layout parameters declared on the layout root are not
    // applied and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so it returns the inflated root
    // itself rather than the parent, and bind needs that root. Attaching is then done by addView
    // only when asked. A true attachToParent therefore needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(LayoutRes.fragment_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchContentBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that a break leaves it holding the id that failed; the
    // throw after the block reads it.
    int id;
    missingId: {
      id = ViewIds.tvCategoryFilter;
      TextView tvCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryFilter == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // The placeholder's children are resolved here, before rbDocs is looked up. A view missing
      // inside the placeholder therefore throws from the nested bind, naming the nested id, even
      // if later ids in this layout are also missing.
      FragmentSearchContentPlaceholderBinding placeholder = FragmentSearchContentPlaceholderBinding.bind(placeholderView);

      id = ViewIds.rbDocs;
      RadioButton rbDocs = ViewBindings.findChildViewById(rootView, id);
      if (rbDocs == null) {
        break missingId;
      }

      id = ViewIds.rbVideo;
      RadioButton rbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbVideo == null) {
        break missingId;
      }

      id = ViewIds.rvSubCourses;
      RecyclerView rvSubCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCourses == null) {
        break missingId;
      }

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

      id = ViewIds.llCheckBox;
      LinearLayout llCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBox == null) {
        break missingId;
      }

      id = ViewIds.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast to LinearLayout comes last, so
      // a wrong root type surfaces as ClassCastException only after all views are found.
      return new FragmentSearchContentBinding((LinearLayout) rootView, tvCategoryFilter, placeholder, rbDocs, rbVideo, rvSubCourses, rvEnrolledCourses, rvSort, shimmerFrameLayout, tvQuotes, llEnrolledCourses, llCheckBox, tvSort);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name, so
    // the message identifies which view is absent rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
