/*
 * Holds a root ViewGroup of one of three classes plus child views, and getRoot picks its cast from
 * variant. The general constructor takes variant from its caller, so the caller must pass the
 * value that matches the root's real class; the second constructor fixes it at 1. bind finds four
 * views by id and builds the general form with variant 1.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.R;

public final class VariantRootBinding implements ViewBinding {
  public final ViewGroup rootGroup;

  // 0: constraint-layout root, 1: linear-layout root, otherwise card root
  public final int variant;
  /**
   * Nothing ties variant to rootGroup, so a mismatch shows up only when getRoot casts and throws
   * ClassCastException.
   */
  public VariantRootBinding(ViewGroup rootGroup, View contentView, TextView titleText,
      TextView extraText, TextView subText, TextView footerView, int variant) {
    this.variant = variant;
    this.rootGroup = rootGroup;
    this.contentView = contentView;
    this.titleText = titleText;
    this.subText = subText;
    this.footerView = footerView;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootGroup;
      case 1:
        return (LinearLayout) rootGroup;
      default:
        return (CardView) rootGroup;
    }
  }

  /**
   * Declared as View because bind stores whatever view has this id, while the second constructor
   * stores an ImageView.
   */
  public final View contentView;

  public final TextView titleText;

  public final TextView subText;

  /**
   * A TextView when built by bind and a CardView when built by the second constructor.
   */
  public final View footerView;
  public VariantRootBinding(LinearLayout rootGroup, CardView footerView, ImageView contentView,
      TextView titleText, TextView extraText, TextView subText) {
    this.variant = 1;
    this.rootGroup = rootGroup;
    this.footerView = footerView;
    this.contentView = contentView;
    this.titleText = titleText;
    this.subText = subText;
  }

  /**
   * Binds a purchase card (item_my_purchase_new), a LinearLayout root of variant 1.
   */
  public static VariantRootBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.titleText;
      // No cast is written; the generic return type is inferred as TextView, so a view of another
      // type here throws ClassCastException on assignment.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match variant 1, and null fills the extraText slot.
      return new VariantRootBinding((LinearLayout) rootView, contentView, titleText, null, subText, footerView, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
