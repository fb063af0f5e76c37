/*
 * Binds the views of a notification-permission prompt: allow and cancel actions, an icon, a title
 * and a description. inflate builds the layout with no parent, looks up each child by ID and
 * produces a variant 4 binding through the ConstraintLayout and MaterialTextView constructor. Four
 * constructors accept different widget types, and each fixes variant to 1, 2, 3 or 4; fields are
 * typed as View or ViewGroup so that all of them can fill them. getRoot dispatches on variant to
 * one of two typed accessors, each of which casts rootView to the layout class that branch
 * expects.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBindings;

public final class NotificationPermissionNewBinding implements ViewBinding {
  // Selects which of the layouts sharing this class the binding holds
  public final int variant;
  public final ViewGroup rootView;
  public final View iconView;
  public final View cancelButton;
  public final View contentLayout;
  public final View descriptionText;
  public final View titleText;
  public final TextView allowButton;

  /**
   * Variant 2 constructor: a RelativeLayout root, linear layouts in the icon and title slots, and
   * plain TextViews in the remaining slots.
   */
  public NotificationPermissionNewBinding(RelativeLayout rootView, LinearLayout iconView,
      LinearLayout titleText, TextView allowButton, TextView cancelButton,
      TextView contentLayout, TextView descriptionText) {
    variant = 2;
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.allowButton = allowButton;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
  }

  public static NotificationPermissionNewBinding inflate(LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a parent itself. Until then, the root's layout attributes have no
    // parent to be resolved against.
    final View rootView = inflater.inflate(LayoutRes.notification_permission_new, null, false);
    int id;
    // Any failed lookup breaks out of this block with id naming the missing view, which skips the
    // constructor call.
    missingId: {
      id = ViewIds.allowDgTv;
      final TextView allowButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = ViewIds.cancelDgTv;
      final TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.imageView12;
      final ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root view is cast, not looked up, and serves as both rootView and contentLayout in the
      // result. A root of another type throws ClassCastException here.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.readySetStdyDesc;
      final MaterialTextView descriptionText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.readySetStudyTv;
      final MaterialTextView titleText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Resolves to the variant 4 constructor, because the argument types match its
      // ConstraintLayout, TextView, TextView, ImageView, ConstraintLayout, MaterialTextView,
      // MaterialTextView parameters.
      return new NotificationPermissionNewBinding(contentLayout, allowButton, cancelButton,
          iconView, contentLayout, descriptionText, titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Every branch casts rootView to RelativeLayout, so the call succeeds only when rootView is one.
   * Of the constructors, only those for variants 1 and 2 store a RelativeLayout.
   */
  public final RelativeLayout getRootRelativeLayout() {
    int currentVariant = variant;
    ViewGroup root = this.rootView;
    switch (currentVariant) {
      case 0:
        return (RelativeLayout) root;
      case 1:
        return (RelativeLayout) root;
      default:
        return (RelativeLayout) root;
    }
  }

  @Override
  public final View getRoot() {
    // Variants 0 to 2 go through the RelativeLayout accessor. Variant 3 and above, including the 4
    // produced by inflate, go through the ConstraintLayout accessor.
    switch (variant) {
      case 0:
        return getRootRelativeLayout();
      case 1:
        return getRootRelativeLayout();
      case 2:
        return getRootRelativeLayout();
      case 3:
        return getRootConstraintLayout();
      default:
        return getRootConstraintLayout();
    }
  }

  /**
   * Casts rootView to ConstraintLayout in every branch. Variants 3 and 4 are the ones whose
   * constructors take a ConstraintLayout root.
   */
  public final ConstraintLayout getRootConstraintLayout() {
    int currentVariant = variant;
    ViewGroup root = this.rootView;
    switch (currentVariant) {
      case 3:
        return (ConstraintLayout) root;
      default:
        return (ConstraintLayout) root;
    }
  }

  /**
   * Variant 1 constructor: image views in the icon and cancel slots, and linear layouts for
   * description and title.
   */
  public NotificationPermissionNewBinding(RelativeLayout rootView, ImageView iconView,
      ImageView cancelButton, RelativeLayout contentLayout, LinearLayout descriptionText,
      LinearLayout titleText, TextView allowButton) {
    variant = 1;
    this.rootView = rootView;
    this.iconView = iconView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.allowButton = allowButton;
  }

  public NotificationPermissionNewBinding(ConstraintLayout rootView, TextView allowButton,
      TextView cancelButton, ImageView iconView, ConstraintLayout contentLayout,
      MaterialTextView descriptionText, MaterialTextView titleText) {
    variant = 4;
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.cancelButton = cancelButton;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  /**
   * Variant 3 constructor: a card in the content slot, a RecyclerView in the description slot and
   * an untyped view for the title.
   */
  public NotificationPermissionNewBinding(ConstraintLayout rootView, CardView contentLayout,
      ImageView iconView, RecyclerView descriptionText, View titleText, TextView allowButton,
      TextView cancelButton) {
    variant = 3;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.allowButton = allowButton;
    this.cancelButton = cancelButton;
  }
}
