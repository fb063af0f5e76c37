/*
 * Holds the action bar's required child views. bind looks each one up in order inside the labeled
 * block, and the first missing view breaks out with id still set to its resource id, after which a
 * NullPointerException names it. When all six views are found, the root is cast to LinearLayout
 * and the binding is built.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View payButton;

  @NonNull
  public final View planButton;

  @NonNull
  public final View couponButton;

  @NonNull
  public final View offerLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private ActionBarBinding(@NonNull LinearLayout rootView, @NonNull View payButton, @NonNull View planButton, @NonNull View couponButton, @NonNull View offerLayout, @NonNull TextView tvTitle, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.planButton = planButton;
    this.couponButton = couponButton;
    this.offerLayout = offerLayout;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break always leaves id pointing at the view
    // that was not found.
    missingId: {
      id = ViewIds.clPay;
      View payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.planButton;
      View planButton = ViewBindings.findChildViewById(rootView, id);
      if (planButton == null) {
        break missingId;
      }

      id = R.id.couponButton;
      View couponButton = ViewBindings.findChildViewById(rootView, id);
      if (couponButton == null) {
        break missingId;
      }

      id = R.id.offerLayout;
      View offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActionBarBinding((LinearLayout) rootView, payButton, planButton, couponButton, offerLayout, tvTitle, ivIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
