/*
 * Gives typed access to the views of the payment popup layout. inflate builds the layout from
 * LayoutRes.payment_popup and hands its root to bind. bind looks up each required child by id,
 * stops at the first one that is absent, and otherwise passes all of them to the private
 * constructor. The resulting object holds only the references found once at bind time and keeps no
 * other state. getRoot returns the outer LinearLayout for the caller to display.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;

public final class PaymentPopupBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it receives to LinearLayout, so a root of
   * any other type fails at that cast rather than at a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBundleTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnlockMessage;

  @NonNull
  public final TextView tvHeading;

  /**
   * Typed only as View, like the three option views after it. Any widget at these ids passes bind,
   * but callers must cast before using widget-specific methods.
   */
  @NonNull
  public final View firstPayOption;

  @NonNull
  public final View secondPayOption;

  @NonNull
  public final View defaultGatewayOption;

  @NonNull
  public final View viewPlansOption;

  private PaymentPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBundleTitle, @NonNull TextView tvPrice, @NonNull TextView tvUnlockMessage, @NonNull TextView tvHeading, @NonNull View firstPayOption, @NonNull View secondPayOption, @NonNull View defaultGatewayOption, @NonNull View viewPlansOption) {
    this.rootView = rootView;
    this.tvBundleTitle = tvBundleTitle;
    this.tvPrice = tvPrice;
    this.tvUnlockMessage = tvUnlockMessage;
    this.tvHeading = tvHeading;
    this.firstPayOption = firstPayOption;
    this.secondPayOption = secondPayOption;
    this.defaultGatewayOption = defaultGatewayOption;
    this.viewPlansOption = viewPlansOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is never
   * attached to anything.
   */
  @NonNull
  public static PaymentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. A given parent only
    // supplies layout params, and the explicit addView below does the attaching. As a result, root
    // is always the inflated layout's own root and never the parent.
    View root = inflater.inflate(LayoutRes.payment_popup, parent, false);
    // If attachToParent is true and parent is null, addView throws. Callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPopupBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so after any break it still names the view that was not found.
    int id;
    missingId: {
      id = ViewIds.tvBundleTitle;
      // findChildViewById searches the descendants of rootView, not rootView itself. When nothing
      // matches it returns null instead of throwing, and that null triggers the break.
      TextView tvBundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleTitle == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tvUnlockMessage;
      TextView tvUnlockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockMessage == null) {
        break missingId;
      }

      id = ViewIds.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.firstPayOption;
      View firstPayOption = ViewBindings.findChildViewById(rootView, id);
      if (firstPayOption == null) {
        break missingId;
      }

      id = R.id.secondPayOption;
      View secondPayOption = ViewBindings.findChildViewById(rootView, id);
      if (secondPayOption == null) {
        break missingId;
      }

      id = R.id.defaultGatewayOption;
      View defaultGatewayOption = ViewBindings.findChildViewById(rootView, id);
      if (defaultGatewayOption == null) {
        break missingId;
      }

      id = R.id.viewPlansOption;
      View viewPlansOption = ViewBindings.findChildViewById(rootView, id);
      if (viewPlansOption == null) {
        break missingId;
      }

      // The cast is reached only after all eight lookups succeed, so a wrong root type surfaces
      // only when no child is missing.
      return new PaymentPopupBinding((LinearLayout) rootView, tvBundleTitle, tvPrice, tvUnlockMessage, tvHeading, firstPayOption, secondPayOption, defaultGatewayOption, viewPlansOption);
    }
    // Turns the stored numeric id into its package:type/entry resource name for the message. Only
    // the first missing view in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
