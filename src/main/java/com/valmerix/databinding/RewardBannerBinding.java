/*
 * Inflates a layout rooted at a LinearLayout and binds three text views from it. inflate builds
 * the tree, optionally adds it to a parent, then calls bind, which looks up couponText, emoneyText
 * and moneyLabel in that order and throws a NullPointerException naming the first one missing.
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

public final class RewardBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView emoneyText;

  @NonNull
  public final TextView moneyLabel;

  private RewardBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView couponText, @NonNull TextView emoneyText, @NonNull TextView moneyLabel) {
    this.rootView = rootView;
    this.couponText = couponText;
    this.emoneyText = emoneyText;
    this.moneyLabel = moneyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the add happens below, and attachToParent true
    // with a null parent throws at addView before bind runs.
    View root = inflater.inflate(LayoutRes.reward_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardBannerBinding bind(@NonNull View rootView) {
    int id;
    // Example: if couponText is found but emoneyText is not, the break leaves id set to
    // R.id.emoneyText, and moneyLabel is never searched.
    missingId: {
      id = R.id.couponText;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.emoneyText;
      TextView emoneyText = ViewBindings.findChildViewById(rootView, id);
      if (emoneyText == null) {
        break missingId;
      }

      id = R.id.moneyLabel;
      TextView moneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (moneyLabel == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeeded; a non-LinearLayout root throws
      // ClassCastException here.
      return new RewardBannerBinding((LinearLayout) rootView, couponText, emoneyText, moneyLabel);
    }
    // getResourceName turns the id left by the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
