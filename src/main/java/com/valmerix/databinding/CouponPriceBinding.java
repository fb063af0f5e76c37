/*
 * Binds an already inflated coupon and price card: bind takes the caller's view, looks up each
 * required child by id in a fixed order and passes the kept ones to the constructor. The first
 * child not found ends the lookups with a NullPointerException naming that id, so a binding
 * returned by bind has every field filled. Several children, such as clBanner, coloured,
 * non_coloured and text_1, are only checked for presence and get no field. The caller's view must
 * itself be a CardView, since bind casts it to one.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;
/**
 * View binding for the coupon and price card.
 */
@SuppressWarnings("unused")
public final class CouponPriceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView; couponTab is a separate CardView found below it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView amountDeductedText;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final TextView buyNowButton;

  @NonNull
  public final TextView categorySelect;

  @NonNull
  public final TextView couponAppliedText;

  @NonNull
  public final CardView couponTab;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView finalPriceText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView initialPriceText;

  @NonNull
  public final TextView viewPlansButton;

  /**
   * Parameter order differs from field order: finalPriceText, imageView and initialPriceText come
   * before descriptionText here, while the fields list descriptionText earlier, so calls must
   * follow this signature. Most parameters are TextViews, so a swap compiles without error.
   */
  public CouponPriceBinding(@NonNull CardView rootView, @NonNull TextView amountDeductedText,
      @NonNull TextView applyText, @NonNull TextView buyNowButton,
      @NonNull TextView categorySelect, @NonNull TextView couponAppliedText,
      @NonNull CardView couponTab, @NonNull TextView finalPriceText,
      @NonNull ImageView imageView, @NonNull TextView initialPriceText,
      @NonNull TextView descriptionText, @NonNull TextView viewPlansButton) {
    this.rootView = rootView;
    this.amountDeductedText = amountDeductedText;
    this.applyText = applyText;
    this.buyNowButton = buyNowButton;
    this.categorySelect = categorySelect;
    this.couponAppliedText = couponAppliedText;
    this.couponTab = couponTab;
    this.descriptionText = descriptionText;
    this.finalPriceText = finalPriceText;
    this.imageView = imageView;
    this.initialPriceText = initialPriceText;
    this.viewPlansButton = viewPlansButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Unlike the inflate methods in this package, bind creates no views and only reads children from
   * the tree the caller passes, so repeated calls on one view give bindings over the same child
   * views.
   */
  @NonNull
  public static CouponPriceBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error after the block names the missing child; for
    // instance, if amount_deducted and apply_text are found but buyNow is not, id is
    // ViewIds.buyNow there.
    int id;
    missingId: {
      id = ViewIds.amount_deducted;
      TextView amountDeductedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountDeductedText == null) {
        break missingId;
      }

      id = ViewIds.apply_text;
      TextView applyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = ViewIds.buyNow;
      TextView buyNowButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = ViewIds.category_sel;
      TextView categorySelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categorySelect == null) {
        break missingId;
      }

      id = ViewIds.clBanner;
      ConstraintLayout clBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = ViewIds.coloured;
      ConstraintLayout coloured = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coloured == null) {
        break missingId;
      }

      id = ViewIds.coupon_applied;
      TextView couponAppliedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponAppliedText == null) {
        break missingId;
      }

      id = ViewIds.coupon_tab;
      CardView couponTab = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (couponTab == null) {
        break missingId;
      }

      id = ViewIds.final_price;
      TextView finalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (finalPriceText == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.initial_price;
      TextView initialPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (initialPriceText == null) {
        break missingId;
      }

      id = ViewIds.non_coloured;
      ConstraintLayout nonColoured = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nonColoured == null) {
        break missingId;
      }

      id = ViewIds.text_1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The view with id textView is stored as descriptionText, so callers reach it by the field
      // name, not the id.
      id = ViewIds.textView;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.viewPlans;
      TextView viewPlansButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewPlansButton == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after every child lookup has
      // already succeeded.
      return new CouponPriceBinding((CardView) rootView, amountDeductedText, applyText,
          buyNowButton, categorySelect, couponAppliedText, couponTab, finalPriceText,
          imageView, initialPriceText, descriptionText, viewPlansButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
