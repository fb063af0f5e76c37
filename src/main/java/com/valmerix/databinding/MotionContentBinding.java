/*
 * Wraps one of two layouts in a holder whose fields change meaning with variant: a
 * MotionLayout-rooted layout whose children are themselves bound, or a LinearLayout-rooted one of
 * plain views. bind builds variant 1. It finds and binds three included children in order, throws
 * a NullPointerException naming the first absent id, and stores the MotionLayout as both root and
 * layoutView. getRoot switches on variant to cast the root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class MotionContentBinding implements ViewBinding {
  // Which layout this binding holds; decides how the root is cast.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  /**
   * The Object-typed fields hold PdfDocBinding, ContentToolbarBinding and VideoOptionsBinding in
   * variant 1, and an ImageView, TextView and LinearLayout in variant 2, so cast them according to
   * variant.
   */
  @NonNull
  public final Object contentScrollable;

  @NonNull
  public final Object header;

  @NonNull
  public final View layoutView;

  @NonNull
  public final Object otherOption;

  /**
   * The caller chooses variant: 0 makes getRoot cast the root to RelativeLayout, 1 to
   * MotionLayout, and anything else to LinearLayout.
   */
  public MotionContentBinding(@NonNull ViewGroup rootView, @NonNull Object contentScrollable,
      @NonNull Object header, @NonNull View layoutView, @NonNull Object otherOption,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.contentScrollable = contentScrollable;
    this.header = header;
    this.layoutView = layoutView;
    this.otherOption = otherOption;
  }

  /**
   * This constructor's parameter order differs from the general one: otherOption comes before
   * header and layoutView.
   */
  public MotionContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView contentScrollable,
      @NonNull LinearLayout otherOption, @NonNull TextView header, @NonNull TextView layoutView) {
    this.variant = 2;
    this.rootView = rootView;
    this.contentScrollable = contentScrollable;
    this.otherOption = otherOption;
    this.header = header;
    this.layoutView = layoutView;
  }

  @Override
  @NonNull
  public View getRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    switch (variant) {
      case 0:
        return (RelativeLayout) rootView;
      case 1:
        return (MotionLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  @NonNull
  public static MotionContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.contentScrollable;
      View contentScrollable = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollable == null) {
        break missingId;
      }
      // The nested bind can itself throw for a view missing inside the included layout, before the
      // later ids here are checked.
      PdfDocBinding contentScrollableBinding = PdfDocBinding.bind(contentScrollable);

      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ContentToolbarBinding headerBinding = ContentToolbarBinding.bind(header);

      // The root cast comes after two lookups, so a non-MotionLayout root with both children
      // present fails here with ClassCastException.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = ViewIds.otherOption;
      View otherOption = ViewBindings.findChildViewById(rootView, id);
      if (otherOption == null) {
        break missingId;
      }
      VideoOptionsBinding otherOptionBinding = VideoOptionsBinding.bind(otherOption);

      return new MotionContentBinding(motionLayout, contentScrollableBinding,
          headerBinding, motionLayout, otherOptionBinding, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
