/*
 * Binds the views of the test result screen, built from LayoutRes.activity_test_result, to typed
 * final fields. inflate builds the tree without attaching, adds it to the parent only when asked,
 * then calls bind on the root. bind resolves each view in a fixed order and stops at the first one
 * missing, throwing with that id's resource name. Only a complete set of views reaches the private
 * constructor, so callers never get a partly filled instance.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

/**
 * Created only through bind or inflate because the constructor is private. All fields are final
 * and fixed for the life of the instance.
 */
public final class ActivityTestResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view under llBottomButtons must be one. Another layout class
   * fails the cast in bind.
   */
  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RelativeLayout rlBottomBar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvNextItem;

  @NonNull
  public final ImageView ivIconImage;

  @NonNull
  public final TextView tvUpNext;

  /**
   * Typed as LinearLayout and required like every other field, so bind throws when the layout
   * lacks it.
   */
  @NonNull
  public final LinearLayout layoutNoContent;

  @NonNull
  public final TextView btnViewCourse;

  /**
   * Several parameters share the types TextView, ImageView and LinearLayout. The order in the call
   * at the end of bind must match this list exactly, or fields would point at the wrong views
   * without any compile error.
   */
  private ActivityTestResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottomButtons, @NonNull TextView tvDone, @NonNull ImageView ivBackButton, @NonNull TextView tvTitle, @NonNull ViewPager viewPager, @NonNull TabLayout tabs, @NonNull RelativeLayout rlBottomBar, @NonNull ImageView ivShare, @NonNull TextView tvNextItem, @NonNull ImageView ivIconImage, @NonNull TextView tvUpNext, @NonNull LinearLayout layoutNoContent, @NonNull TextView btnViewCourse) {
    this.rootView = rootView;
    this.llBottomButtons = llBottomButtons;
    this.tvDone = tvDone;
    this.ivBackButton = ivBackButton;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.tabs = tabs;
    this.rlBottomBar = rlBottomBar;
    this.ivShare = ivShare;
    this.tvNextItem = tvNextItem;
    this.ivIconImage = ivIconImage;
    this.tvUpNext = tvUpNext;
    this.layoutNoContent = layoutNoContent;
    this.btnViewCourse = btnViewCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The root's layout_ attributes get no LayoutParams
    // until the view is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent. That root
    // is what bind needs as its search starting point.
    View root = inflater.inflate(LayoutRes.activity_test_result, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Calling with attachToParent true and a null parent throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // The tree is already attached when bind runs. If bind throws, the inflated views stay in
    // parent.
    return bind(root);
  }

  /**
   * Looks up below rootView, never matching rootView itself. Missing views are reported one at a
   * time in declaration order: if both tvDone and btnViewCourse are absent, only tvDone is named.
   */
  @NonNull
  public static ActivityTestResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = ViewIds.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = ViewIds.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      // Assigning to TabLayout casts the found view. A view of another class under tabs throws
      // ClassCastException here, not the missing-view NullPointerException.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.rlBottomBar;
      RelativeLayout rlBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = ViewIds.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = ViewIds.tvNextItem;
      TextView tvNextItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNextItem == null) {
        break missingId;
      }

      id = ViewIds.ivIconImage;
      ImageView ivIconImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIconImage == null) {
        break missingId;
      }

      id = ViewIds.tvUpNext;
      TextView tvUpNext = ViewBindings.findChildViewById(rootView, id);
      if (tvUpNext == null) {
        break missingId;
      }

      id = R.id.layoutNoContent;
      LinearLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.btnViewCourse;
      TextView btnViewCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCourse == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root itself must be a LinearLayout or this
      // cast fails.
      return new ActivityTestResultBinding((LinearLayout) rootView, llBottomButtons, tvDone, ivBackButton, tvTitle, viewPager, tabs, rlBottomBar, ivShare, tvNextItem, ivIconImage, tvUpNext, layoutNoContent, btnViewCourse);
    }
    // id still holds the value assigned just before the failed lookup, so the name refers to the
    // view that was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the message identifies
    // which layout entry to add.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
