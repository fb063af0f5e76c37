/*
 * Binds an inflated LinearLayout root to price-related children: row and layout containers held as
 * plain View, and amount or label texts held as TextView. bind resolves them in field order, stops
 * at the first one missing and throws with its resource name, so an instance has every field set.
 * There is no inflate method; callers pass a root they inflated themselves.
 */
package com.valmerix.databinding;

import com.valmerix.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.valmerix.ViewIds;

public final class ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like couponRow, emoneyRow, totalRow and appliedCouponLayout, this field is typed as View. Any
   * view class with its id passes the lookup, while the TextView fields require a TextView.
   */
  @NonNull
  public final View priceSummaryLayout;

  @NonNull
  public final View couponRow;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final View emoneyRow;

  @NonNull
  public final TextView emoneyAmount;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final View totalRow;

  @NonNull
  public final TextView finalPrice;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView discountedPrice;

  @NonNull
  public final View appliedCouponLayout;

  /**
   * Filled from the id tvRemoveCoupon, not from an id named removeText, so the field name and the
   * layout id differ.
   */
  @NonNull
  public final TextView removeText;

  private ItemBinding(@NonNull LinearLayout rootView, @NonNull View priceSummaryLayout, @NonNull View couponRow, @NonNull TextView priceLabel, @NonNull View emoneyRow, @NonNull TextView emoneyAmount, @NonNull TextView discountAmount, @NonNull View totalRow, @NonNull TextView finalPrice, @NonNull TextView originalPrice, @NonNull TextView discountedPrice, @NonNull View appliedCouponLayout, @NonNull TextView removeText) {
    this.rootView = rootView;
    this.priceSummaryLayout = priceSummaryLayout;
    this.couponRow = couponRow;
    this.priceLabel = priceLabel;
    this.emoneyRow = emoneyRow;
    this.emoneyAmount = emoneyAmount;
    this.discountAmount = discountAmount;
    this.totalRow = totalRow;
    this.finalPrice = finalPrice;
    this.originalPrice = originalPrice;
    this.discountedPrice = discountedPrice;
    this.appliedCouponLayout = appliedCouponLayout;
    this.removeText = removeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the message after a break names the missing
    // child.
    int id;
    missingId: {
      id = R.id.priceSummaryLayout;
      View priceSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceSummaryLayout == null) {
        break missingId;
      }

      id = R.id.couponRow;
      View couponRow = ViewBindings.findChildViewById(rootView, id);
      if (couponRow == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      // The generic result is cast to TextView on assignment, so a non-TextView carrying this id
      // throws ClassCastException instead of being treated as missing.
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.emoneyRow;
      View emoneyRow = ViewBindings.findChildViewById(rootView, id);
      if (emoneyRow == null) {
        break missingId;
      }

      id = R.id.emoneyAmount;
      TextView emoneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (emoneyAmount == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.totalRow;
      View totalRow = ViewBindings.findChildViewById(rootView, id);
      if (totalRow == null) {
        break missingId;
      }

      id = R.id.finalPrice;
      TextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.discountedPrice;
      TextView discountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountedPrice == null) {
        break missingId;
      }

      id = R.id.appliedCouponLayout;
      View appliedCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponLayout == null) {
        break missingId;
      }

      // The id differs from the field name. Renaming the layout id must change this line, while
      // renaming the field does not affect the lookup.
      id = R.id.tvRemoveCoupon;
      TextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      // Several neighbouring arguments are all TextView, such as originalPrice and
      // discountedPrice, so swapping them would compile and silently bind the wrong text to a
      // field.
      return new ItemBinding((LinearLayout) rootView, priceSummaryLayout, couponRow, priceLabel, emoneyRow, emoneyAmount, discountAmount, totalRow, finalPrice, originalPrice, discountedPrice, appliedCouponLayout, removeText);
    }
    // If only removeText is absent, every other lookup succeeds and id equals R.id.tvRemoveCoupon,
    // so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
