/*
 * Holds the views of two different layouts in one binding class and tells them apart with
 * layoutType. The first constructor, reached through bind, fills the fields from the exam search
 * screen. The second stores another layout's views in the same broadly typed fields, so what each
 * field holds depends on layoutType. getRoot reads layoutType to choose which field holds the
 * root, and bind checks every required child id, throwing an exception that names the first one
 * missing.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
public final class ExamSearchBinding implements ViewBinding {

  /** 0 for the exam search layout, 1 for the layout bound by the second constructor. */
  public final int layoutType;

  public final ViewGroup rootView;

  /**
   * Typed as View so that both constructors can store here. Under type 0 it is an EditText, under
   * type 1 a RelativeLayout, so callers must cast according to layoutType.
   */
  public final View searchInput;

  public final View backButton;

  /**
   * Not final and not set by the second constructor, so it stays null under type 1.
   */
  public ImageView noItemIcon;

  public final View searchIcon;

  public final RelativeLayout noDataLayout;

  public final RecyclerView examSearchList;

  public final TextView goBackText;

  public final TextView noResultText;

  public ExamSearchBinding(
      ConstraintLayout rootView,
      EditText searchInput,
      ImageView backButton,
      ImageView noItemIcon,
      ImageView searchIcon,
      RelativeLayout noDataLayout,
      RecyclerView examSearchList,
      TextView goBackText,
      TextView noResultText) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.noItemIcon = noItemIcon;
    this.searchIcon = searchIcon;
    this.noDataLayout = noDataLayout;
    this.examSearchList = examSearchList;
    this.goBackText = goBackText;
    this.noResultText = noResultText;
  }

  /** Binds a second layout that shares this class; its views are kept in the same fields. */
  public ExamSearchBinding(
      RelativeLayout root,
      NestedScrollView scrollView,
      RelativeLayout contentLayout,
      RecyclerView firstList,
      RecyclerView secondList,
      TextView firstText,
      TextView secondText,
      TextView thirdText) {
    this.layoutType = 1;
    // Under type 1 the layout's root is stored in noDataLayout, while rootView holds the
    // NestedScrollView. getRoot depends on this mapping.
    this.noDataLayout = root;
    this.rootView = scrollView;
    this.searchInput = contentLayout;
    this.examSearchList = firstList;
    // backButton holds a RecyclerView and searchIcon a TextView under type 1. They are not
    // ImageViews in this case.
    this.backButton = secondList;
    this.goBackText = firstText;
    this.noResultText = secondText;
    this.searchIcon = thirdText;
  }

  @Override
  public View getRoot() {
    switch (layoutType) {
      case 0:
        // Under type 0, rootView is the ConstraintLayout that bind passed in.
        return (ConstraintLayout) rootView;
      default:
        // Every other value, which can only be 1 from these constructors, returns noDataLayout.
        // The second constructor fills that field with its layout's root.
        return noDataLayout;
    }
  }

  /**
   * Binds an already inflated view as type 0 only; this path never reaches the second constructor.
   * Lookups stop at the first missing id.
   */
  public static ExamSearchBinding bind(View rootView) {
    int id;
    // Leaving this block means a required view was not found; id names it.
    missingId: {
      id = ViewIds.etSearch;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.ivBackButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.ivNoItem;
      ImageView noItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noItemIcon == null) {
        break missingId;
      }

      id = ViewIds.ivSearch;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds.rlNoData;
      RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = ViewIds.rvExamSearch;
      RecyclerView examSearchList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (examSearchList == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.tvGoBackExplore;
      TextView goBackText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goBackText == null) {
        break missingId;
      }

      id = ViewIds.tvNoResult;
      TextView noResultText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here. A root of another type therefore throws
      // ClassCastException, but only after all the lookups have passed.
      return new ExamSearchBinding(
          (ConstraintLayout) rootView,
          searchInput,
          backButton,
          noItemIcon,
          searchIcon,
          noDataLayout,
          examSearchList,
          goBackText,
          noResultText);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if the id
    // has no resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
