/*
 * Gives typed access to a study row's views by two routes. inflate builds the child_study layout,
 * and bind finds ten required children under its root, failing on the first missing id. The public
 * constructor instead takes views that were built elsewhere and stores them without any lookup.
 * Both routes end in the private constructor, so the fields mean the same whichever way the holder
 * was made.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class ChildStudyBinding implements ViewBinding {
  /**
   * Typed View, so the public route can store a CardView while bind stores its LinearLayout root.
   */
  @NonNull
  private final View rootView;

  /**
   * On the bind route this is a separate view from rootView, found by R.id.root below it, while
   * the public constructor sets both to the same card.
   */
  @NonNull
  public final View root;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout rlVidIcon;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final ImageView ivTestIcon;

  @NonNull
  public final LinearLayout llUnAttempted;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTotalQuestion;

  @NonNull
  public final View vDivider;

  /**
   * Plain View here, while the public constructor asks for a CardView, so callers on the bind
   * route must check the type before casting.
   */
  @NonNull
  public final View mCardView;

  /**
   * Positional, with several TextViews and Views side by side, so the argument order must match
   * the field list exactly.
   */
  private ChildStudyBinding(@NonNull View rootView, @NonNull View root, @NonNull TextView title, @NonNull RelativeLayout rlVidIcon, @NonNull ImageView ivTest, @NonNull ImageView ivTestIcon, @NonNull LinearLayout llUnAttempted, @NonNull TextView tvTotalTime, @NonNull TextView tvTotalQuestion, @NonNull View vDivider, @NonNull View mCardView) {
    this.rootView = rootView;
    this.root = root;
    this.title = title;
    this.rlVidIcon = rlVidIcon;
    this.ivTest = ivTest;
    this.ivTestIcon = ivTestIcon;
    this.llUnAttempted = llUnAttempted;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalQuestion = tvTotalQuestion;
    this.vDivider = vDivider;
    this.mCardView = mCardView;
  }

  /**
   * The item_childstudy row of ChildStudyAdapter, whose root is the card itself: it comes as the
   * root view, as root and as mCardView.
   */
  public ChildStudyBinding(@NonNull CardView root, @NonNull ImageView ivTest, @NonNull ImageView ivTestIcon, @NonNull LinearLayout llUnAttempted, @NonNull CardView mCardView, @NonNull RelativeLayout rlImgIcon, @NonNull RelativeLayout rlVidIcon, @NonNull TextView title, @NonNull TextView tvTotalQuestion, @NonNull TextView tvTotalTime, @NonNull View vDivider) {
    // The public signature lists the views alphabetically, so this call reorders them into the
    // private order and passes root twice, filling both rootView and root.
    this(root, root, title, rlVidIcon, ivTest, ivTestIcon, llUnAttempted, tvTotalTime, tvTotalQuestion, vDivider, mCardView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildStudyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.child_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildStudyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the first missing view for the message
    // after the block.
    missingId: {
      // findChildViewById searches below rootView, so a view with the id root must be a
      // descendant, not rootView itself.
      id = R.id.root;
      View root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.rlVidIcon;
      RelativeLayout rlVidIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlVidIcon == null) {
        break missingId;
      }

      id = ViewIds.ivTest;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = ViewIds.ivTestIcon;
      ImageView ivTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTestIcon == null) {
        break missingId;
      }

      id = ViewIds.llUnAttempted;
      LinearLayout llUnAttempted = ViewBindings.findChildViewById(rootView, id);
      if (llUnAttempted == null) {
        break missingId;
      }

      id = ViewIds.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = ViewIds.tvTotalQuestion;
      TextView tvTotalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestion == null) {
        break missingId;
      }

      id = ViewIds.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = ViewIds.mCardView;
      View mCardView = ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout, although the field accepts
      // any View.
      return new ChildStudyBinding((LinearLayout) rootView, root, title, rlVidIcon, ivTest, ivTestIcon, llUnAttempted, tvTotalTime, tvTotalQuestion, vDivider, mCardView);
    }
    // Names only the first missing view, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
