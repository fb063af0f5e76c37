/*
 * Binds views of two layouts that share a ConstraintLayout root type. bind finds eleven child ids
 * on a supplied root, in a fixed order, and builds variant 1; the other constructor records
 * variant 0 from views the caller already holds. A missing child stops the search at the first
 * absent id and throws a NullPointerException naming it. Because both variants root at a
 * ConstraintLayout, getRoot needs no switch, but several fields hold different widgets in each
 * variant.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;

public final class PaymentOptionsBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding class was bound.
  public final int layoutVariant;

  public final ConstraintLayout rootView;

  public final LinearLayout llCardInternational;

  /**
   * A LinearLayout in variant 1 and a TextInputEditText in variant 0; cast by layoutVariant before
   * use.
   */
  public final View llOtherInternational;

  public final ImageView ivPaypal;

  /**
   * Declared LinearLayout yet holds a TextInputLayout in variant 0, which the declaration accepts
   * because TextInputLayout is a LinearLayout subclass.
   */
  public final LinearLayout llPaypal;

  public final LinearLayout llInternationalOption;

  public final TextView tvCardInternational;

  public final TextView tvContentTitle;

  public final TextView tvOtherOptions;

  public final TextView tvPaypal;

  /**
   * Any View in variant 1, a TextView in variant 0.
   */
  public final View viewSeparator;

  // tvOtherInternational is required by the caller but not kept.
  public PaymentOptionsBinding(ConstraintLayout rootView, ImageView ivPaypal,
      LinearLayout llCardInternational, LinearLayout llInternationalOption,
      LinearLayout llOtherInternational, LinearLayout llPaypal, TextView tvCardInternational,
      TextView tvContentTitle, TextView tvOtherInternational, TextView tvOtherOptions,
      TextView tvPaypal, View viewSeparator) {
    // bind's argument list (ConstraintLayout, ImageView, four LinearLayouts, five TextViews, View)
    // matches only this signature, so bind always yields variant 1.
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.ivPaypal = ivPaypal;
    this.llCardInternational = llCardInternational;
    this.llInternationalOption = llInternationalOption;
    this.llOtherInternational = llOtherInternational;
    this.llPaypal = llPaypal;
    this.tvCardInternational = tvCardInternational;
    this.tvContentTitle = tvContentTitle;
    this.tvOtherOptions = tvOtherOptions;
    this.tvPaypal = tvPaypal;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Variant 0 signature: its second parameter is a LinearLayout and its third a TextInputEditText,
   * so bind's call, which passes an ImageView second, cannot resolve here.
   */
  public PaymentOptionsBinding(ConstraintLayout rootView, LinearLayout llCardInternational,
      TextInputEditText llOtherInternational, ImageView ivPaypal, TextInputLayout llPaypal,
      LinearLayout llInternationalOption, TextView tvCardInternational, TextView tvContentTitle,
      TextView tvOtherInternational, TextView tvOtherOptions, TextView tvPaypal,
      TextView viewSeparator) {
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.llCardInternational = llCardInternational;
    this.llOtherInternational = llOtherInternational;
    this.ivPaypal = ivPaypal;
    this.llPaypal = llPaypal;
    this.llInternationalOption = llInternationalOption;
    this.tvCardInternational = tvCardInternational;
    this.tvContentTitle = tvContentTitle;
    this.tvOtherOptions = tvOtherOptions;
    this.tvPaypal = tvPaypal;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both constructors store a ConstraintLayout, so no variant check is needed.
    return rootView;
  }

  @NonNull
  public static PaymentOptionsBinding bind(@NonNull View rootView) {
    // Holds the id under search; after a break it still names the missing view.
    int id;
    missingId: {
      id = ViewIds.ivPaypal;
      ImageView ivPaypal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPaypal == null) {
        break missingId;
      }

      id = ViewIds.llCardInternational;
      LinearLayout llCardInternational =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCardInternational == null) {
        break missingId;
      }

      id = ViewIds.llInternationalOption;
      LinearLayout llInternationalOption =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInternationalOption == null) {
        break missingId;
      }

      id = ViewIds.llOtherInternational;
      LinearLayout llOtherInternational =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOtherInternational == null) {
        break missingId;
      }

      id = ViewIds.llPaypal;
      LinearLayout llPaypal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPaypal == null) {
        break missingId;
      }

      id = ViewIds.tvCardInternational;
      TextView tvCardInternational = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardInternational == null) {
        break missingId;
      }

      id = ViewIds.tvContentTitle;
      TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = ViewIds.tvOtherInternational;
      TextView tvOtherInternational = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInternational == null) {
        break missingId;
      }

      id = ViewIds.tvOtherOptions;
      TextView tvOtherOptions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOptions == null) {
        break missingId;
      }

      id = ViewIds.tvPaypal;
      TextView tvPaypal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaypal == null) {
        break missingId;
      }

      id = ViewIds.viewSeparator;
      // Fetched without a cast, so any View type under viewSeparator passes.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root runs last, after all eleven children are found.
      return new PaymentOptionsBinding((ConstraintLayout) rootView, ivPaypal,
          llCardInternational, llInternationalOption, llOtherInternational, llPaypal,
          tvCardInternational, tvContentTitle, tvOtherInternational, tvOtherOptions, tvPaypal,
          viewSeparator);
    }
    // A root lacking tvContentTitle breaks with id set to ViewIds.tvContentTitle, so the message
    // names that resource, and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
