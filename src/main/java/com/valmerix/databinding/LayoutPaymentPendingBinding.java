/*
 * Binds the payment pending layout, where tvOk is the only required child: inflate builds the
 * layout detached, finds that child or throws NullPointerException naming its id, and records
 * variant 0 with a LinearLayout root. getRoot casts by variant, so the variant given to the
 * constructor must match the root's real type.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
/**
 * View binding shared by several layouts, among them layout_payment_pending;
 * {@link #variant} tells which one it holds.
 */
@SuppressWarnings("unused")
public final class LayoutPaymentPendingBinding implements ViewBinding {
  /** Which of the shared layouts this binding holds; decides the root's type. */
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View okButton;

  @NonNull
  public static LayoutPaymentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(LayoutRes.layout_payment_pending, null, false);
    int id;
    missingId: {
      id = ViewIds.tvOk;
      TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException before the binding is built if the layout's root
      // is not a LinearLayout.
      return new LayoutPaymentPendingBinding(0, okButton, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Variant 0 yields a LinearLayout; every other value is treated as a RelativeLayout, so a
    // variant that does not match the stored root fails with ClassCastException.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  public LayoutPaymentPendingBinding(int variant, @NonNull View okButton,
      @NonNull ViewGroup rootView) {
    this.variant = variant;
    this.rootView = rootView;
    this.okButton = okButton;
  }
}
