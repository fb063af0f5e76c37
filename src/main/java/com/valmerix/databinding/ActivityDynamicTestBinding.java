/*
 * Holds typed references for the dynamic test layout, rooted at a LinearLayout. inflate inflates
 * that layout and passes the root to bind. bind binds the toolbar through
 * HeaderCourseBinding.bind, then searches seven further views in field order, and throws a
 * NullPointerException naming the first id not found. The private constructor that bind calls sets
 * every final field once.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityDynamicTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A HeaderCourseBinding rather than a view, so the toolbar's children are reached through it. It
   * is a different type from the toolbar binding in ActivityDynamicPopularTestBinding, even though
   * both are found through ViewIds.toolbar.
   */
  @NonNull
  public final HeaderCourseBinding toolbar;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final RecyclerView rvDifficultyLevel;

  @NonNull
  public final LinearLayout llStartQuiz;

  @NonNull
  public final CardView cvValmeRixInfinity;

  @NonNull
  public final TextView freeTestsText;

  @NonNull
  public final TextView unlimitedTestsText;

  /**
   * Typed only as View, unlike the two TextViews before it, so only View methods apply without a
   * cast.
   */
  @NonNull
  public final View unlimitedTestsLayout;

  private ActivityDynamicTestBinding(@NonNull LinearLayout rootView, @NonNull HeaderCourseBinding toolbar, @NonNull GridView gridView, @NonNull RecyclerView rvDifficultyLevel, @NonNull LinearLayout llStartQuiz, @NonNull CardView cvValmeRixInfinity, @NonNull TextView freeTestsText, @NonNull TextView unlimitedTestsText, @NonNull View unlimitedTestsLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.gridView = gridView;
    this.rvDifficultyLevel = rvDifficultyLevel;
    this.llStartQuiz = llStartQuiz;
    this.cvValmeRixInfinity = cvValmeRixInfinity;
    this.freeTestsText = freeTestsText;
    this.unlimitedTestsText = unlimitedTestsText;
    this.unlimitedTestsLayout = unlimitedTestsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; the addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_dynamic_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicTestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, and a null result breaks out with that id to the throw. For
    // example, if rvDifficultyLevel is missing, the toolbar and gridView are found, id holds
    // ViewIds.rvDifficultyLevel, and llStartQuiz onward are never searched.
    missingId: {
      id = ViewIds.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Binding the header here means a failure inside HeaderCourseBinding.bind surfaces before
      // gridView is searched.
      HeaderCourseBinding toolbar = HeaderCourseBinding.bind(toolbarView);

      id = ViewIds.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = ViewIds.rvDifficultyLevel;
      RecyclerView rvDifficultyLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvDifficultyLevel == null) {
        break missingId;
      }

      id = ViewIds.llStartQuiz;
      LinearLayout llStartQuiz = ViewBindings.findChildViewById(rootView, id);
      if (llStartQuiz == null) {
        break missingId;
      }

      id = ViewIds.cvValmeRixInfinity;
      CardView cvValmeRixInfinity = ViewBindings.findChildViewById(rootView, id);
      if (cvValmeRixInfinity == null) {
        break missingId;
      }

      id = R.id.freeTestsText;
      TextView freeTestsText = ViewBindings.findChildViewById(rootView, id);
      if (freeTestsText == null) {
        break missingId;
      }

      id = R.id.unlimitedTestsText;
      TextView unlimitedTestsText = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedTestsText == null) {
        break missingId;
      }

      id = R.id.unlimitedTestsLayout;
      View unlimitedTestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedTestsLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityDynamicTestBinding((LinearLayout) rootView, toolbar, gridView, rvDifficultyLevel, llStartQuiz, cvValmeRixInfinity, freeTestsText, unlimitedTestsText, unlimitedTestsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
