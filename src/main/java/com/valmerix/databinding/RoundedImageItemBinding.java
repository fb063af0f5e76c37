/*
 * Binds a list item in one of two forms. Type 0, built through bind, is a ConstraintLayout with a
 * label, a RoundedImageView, a content area and a separator. Any other type is a
 * LinearLayout-rooted layout whose views the second constructor stores in the same fields.
 * layoutType is fixed at construction and decides how getRoot casts rootView.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmerix.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedImageItemBinding implements ViewBinding {

  /** 0 for the constraint layout; other values select a layout rooted in a LinearLayout. */
  public final int layoutType;

  public final ViewGroup rootView;

  public final TextView label;

  public final View image;

  public final View content;

  public final View separator;

  public RoundedImageItemBinding(
      ConstraintLayout rootView,
      TextView label,
      RoundedImageView image,
      ConstraintLayout content,
      View separator) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.label = label;
    this.image = image;
    this.content = content;
    this.separator = separator;
  }

  /** Binds one of the layouts rooted in a LinearLayout; its views are kept in the same fields. */
  public RoundedImageItemBinding(
      LinearLayout root,
      View content,
      TextView label,
      TextView secondText,
      TextView thirdText,
      int layoutType) {
    // The caller chooses layoutType, and it must not be 0. With 0, getRoot would cast this
    // LinearLayout to ConstraintLayout and throw ClassCastException.
    this.layoutType = layoutType;
    this.rootView = root;
    this.content = content;
    this.label = label;
    // With this constructor, image and separator hold TextViews, so code reading them must check
    // layoutType before casting.
    this.image = secondText;
    this.separator = thirdText;
  }

  /**
   * Every case casts the same way, so for any layoutType the result is rootView as a LinearLayout.
   * Calling this on a type 0 binding throws ClassCastException.
   */
  public final LinearLayout getLinearRoot() {
    int type = layoutType;
    ViewGroup root = this.rootView;
    switch (type) {
      case 1:
        return (LinearLayout) root;
      case 2:
        return (LinearLayout) root;
      default:
        return (LinearLayout) root;
    }
  }

  /** Binds the constraint layout (type 0). */
  public static RoundedImageItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      // The generic findChildViewById infers the target type, so no explicit cast appears. A view
      // of another type with this id still fails with ClassCastException on assignment.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new RoundedImageItemBinding((ConstraintLayout) rootView, label, image, content, separator);
    }
    // Reached only through a break, and names the first id that was not found, checked in the
    // order label, image, content, separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    // Types 1, 2 and any other nonzero value all go through getLinearRoot and so return the same
    // LinearLayout.
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return getLinearRoot();
      case 2:
        return getLinearRoot();
      default:
        return getLinearRoot();
    }
  }
}
