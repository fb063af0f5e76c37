/*
 * Wraps one of two layouts behind a shared set of fields: a LinearLayout-rooted form (viewKind 1)
 * or a ConstraintLayout-rooted form (viewKind 0). Each constructor sets viewKind itself. Fields
 * that hold unrelated types depending on the layout are declared as View or Object, so callers
 * check viewKind before casting them. inflate builds only the ConstraintLayout form. It looks up
 * twelve children in order and throws a NullPointerException naming the first missing id. Only
 * after all twelve are found does it wrap the no-data and toolbar views in nested bindings.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ShimmerLoadingBinding implements androidx.viewbinding.ViewBinding {
  // Which of the two layouts this binding wraps: 0 = ConstraintLayout root, 1 = LinearLayout root.
  public final int viewKind;

  public final ViewGroup rootGroup;

  /**
   * Holds an ImageView in kind 1 but a NoDataOptionsBinding in kind 0; cast it only after checking
   * viewKind.
   */
  public final Object imageSlot;

  public final View progressOne;

  public final View progressTwo;

  /**
   * A CircularProgressIndicator in kind 1; in kind 0, the NestedScrollView found by inflate.
   */
  public final View indicatorView;

  public final RelativeLayout container;

  /**
   * A RelativeLayout in kind 1 and a ShimmerFrameLayout in kind 0.
   */
  public final ViewGroup shimmerLayout;

  public final RecyclerView listView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  public final TextView captionText;

  /**
   * A TextView in kind 1 and a HeaderCourseBinding in kind 0.
   */
  public final Object bindingSlot;

  /**
   * Sets viewKind to 1 itself, so the tag always matches the LinearLayout root type.
   */
  public ShimmerLoadingBinding(LinearLayout rootGroup, ImageView imageSlot,
      LinearLayout progressOne, LinearLayout progressTwo,
      CircularProgressIndicator indicatorView, RelativeLayout container,
      RelativeLayout shimmerLayout, RecyclerView listView, TextView titleText,
      TextView subtitleText, TextView footerText, TextView captionText,
      TextView bindingSlot) {
    viewKind = 1;
    this.rootGroup = rootGroup;
    this.imageSlot = imageSlot;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.indicatorView = indicatorView;
    this.container = container;
    this.shimmerLayout = shimmerLayout;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.captionText = captionText;
    this.bindingSlot = bindingSlot;
  }

  /**
   * Parameter order differs from the other constructor (listView fifth, container ninth), so each
   * call must follow its own signature.
   */
  public ShimmerLoadingBinding(ConstraintLayout rootGroup, NoDataOptionsBinding imageSlot,
      ProgressBar progressOne, ProgressBar progressTwo, RecyclerView listView,
      NestedScrollView indicatorView, ShimmerFrameLayout shimmerLayout, TextView titleText,
      RelativeLayout container, HeaderCourseBinding bindingSlot, TextView subtitleText,
      TextView footerText, TextView captionText) {
    viewKind = 0;
    this.rootGroup = rootGroup;
    this.imageSlot = imageSlot;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.listView = listView;
    this.indicatorView = indicatorView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.container = container;
    this.bindingSlot = bindingSlot;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.captionText = captionText;
  }

  /** Inflates the ConstraintLayout form (activity_header_single_view). */
  public static ShimmerLoadingBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(com.valmerix.R.layout.activity_header_single_view, null, false);
    int id;
    missingId: {
      id = ViewIds.nodataView;
      // Found as a plain View and passed to NoDataOptionsBinding.bind only after every other
      // lookup has succeeded.
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      id = ViewIds.progressBar;
      ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }
      id = ViewIds.progressBArr;
      ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }
      id = ViewIds.rvContent;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = ViewIds.nestedScrollView;
      NestedScrollView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }
      id = ViewIds.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = ViewIds.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // This id comes from R.id rather than ViewIds, but the lookup and the error path work the
      // same way.
      id = com.valmerix.R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = ViewIds.toolbar;
      // Like the no-data view, kept as a plain View until HeaderCourseBinding.bind wraps it at
      // construction.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      id = ViewIds.tvSubTitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = ViewIds.tvFilter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = ViewIds.tvQuotes;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }
      // Resolves to the ConstraintLayout constructor, so viewKind becomes 0, and the two nested
      // bindings are created here.
      return new ShimmerLoadingBinding((ConstraintLayout) rootView, NoDataOptionsBinding.bind(noDataView),
          progressOne, progressTwo, listView, indicatorView, shimmerLayout, titleText, container,
          HeaderCourseBinding.bind(toolbarView), subtitleText, footerText, captionText);
    }
    // id names the first lookup that returned null; for example, if rvContent is missing,
    // nestedScrollView and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Unconditional cast, valid only for viewKind 1, since inflate produces a ConstraintLayout root.
   */
  public final LinearLayout asLinearLayout() {
    return (LinearLayout) rootGroup;
  }

  @Override
  public final View getRoot() {
    // 0 gives ConstraintLayout; 1 or any other value gives LinearLayout.
    switch (viewKind) {
      case 0:
        return (ConstraintLayout) rootGroup;
      default:
      case 1:
        return (LinearLayout) rootGroup;
    }
  }
}
