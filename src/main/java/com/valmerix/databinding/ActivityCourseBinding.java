/*
 * Holds typed references to the views of the course layout, whose root is a LinearLayout returned
 * by getRoot. Callers either use inflate, which inflates the layout and hands its root to bind, or
 * call bind on a view inflated elsewhere. bind looks up each required view beneath the root in
 * field order and binds the included no-internet section through
 * ActivityCourseNoInternetBinding.bind. It throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourseTypeTag2;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final ImageView ivCourseImage;

  /**
   * A nested binding rather than a view, built from the view with id ViewIds.noInternet; that
   * section's own child is reached through this object.
   */
  @NonNull
  public final ActivityCourseNoInternetBinding noInternet;

  @NonNull
  public final View mScroll;

  @NonNull
  public final LinearLayout llBuyNow;

  @NonNull
  public final View viewBlured;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final TextView learnersText;

  private ActivityCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCourseTypeTag2, @NonNull TextView tvCourseTitle, @NonNull ImageView ivCourseImage, @NonNull ActivityCourseNoInternetBinding noInternet, @NonNull View mScroll, @NonNull LinearLayout llBuyNow, @NonNull View viewBlured, @NonNull View loadingLayout, @NonNull TextView learnersText) {
    this.rootView = rootView;
    this.tvCourseTypeTag2 = tvCourseTypeTag2;
    this.tvCourseTitle = tvCourseTitle;
    this.ivCourseImage = ivCourseImage;
    this.noInternet = noInternet;
    this.mScroll = mScroll;
    this.llBuyNow = llBuyNow;
    this.viewBlured = viewBlured;
    this.loadingLayout = loadingLayout;
    this.learnersText = learnersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false, and attaching is left to the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, and a null result breaks out of this block with id
    // still naming that view. For example, if llBuyNow is absent, the first six lookups succeed,
    // id holds ViewIds.llBuyNow, and viewBlured and later views are never searched.
    missingId: {
      id = ViewIds.tvCourseTypeTag2;
      TextView tvCourseTypeTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTypeTag2 == null) {
        break missingId;
      }

      id = ViewIds.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = ViewIds.ivCourseImage;
      ImageView ivCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = ViewIds.noInternet;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Binding the section here means a missing child inside it throws from
      // ActivityCourseNoInternetBinding.bind, with that child's id, before mScroll is searched.
      ActivityCourseNoInternetBinding noInternet = ActivityCourseNoInternetBinding.bind(noInternetView);

      id = ViewIds.mScroll;
      View mScroll = ViewBindings.findChildViewById(rootView, id);
      if (mScroll == null) {
        break missingId;
      }

      id = ViewIds.llBuyNow;
      LinearLayout llBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (llBuyNow == null) {
        break missingId;
      }

      id = ViewIds.viewBlured;
      View viewBlured = ViewBindings.findChildViewById(rootView, id);
      if (viewBlured == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.learnersText;
      TextView learnersText = ViewBindings.findChildViewById(rootView, id);
      if (learnersText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCourseBinding((LinearLayout) rootView, tvCourseTypeTag2, tvCourseTitle, ivCourseImage, noInternet, mScroll, llBuyNow, viewBlured, loadingLayout, learnersText);
    }
    // getResourceName gives the failed id's full resource name in package:type/entry form, which
    // becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
