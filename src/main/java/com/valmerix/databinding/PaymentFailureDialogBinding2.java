/*
 * Inflates the shared payment-failure dialog layout, checks that 13 child views exist, and keeps
 * 10 of them plus the RelativeLayout root in public final fields. The inflate method is the only
 * factory. It searches the new tree by id in a fixed order and returns a binding only when every
 * view is present; otherwise it throws a NullPointerException naming the first missing id. getRoot
 * returns that same root for use as dialog content.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;
/**
 * Instances cannot change after construction; all fields are final and assigned once in the
 * constructor.
 */
public final class PaymentFailureDialogBinding2 implements ViewBinding {
  public final RelativeLayout rootLayout;
  public final CardView gpayCard;
  public final CardView otherOptionCard;
  public final CardView phonePeCard;
  /**
   * Typed as RoundedImageView, so the view under ViewIds.ivPaymentBundleImage must be that class
   * or the cast in inflate throws ClassCastException.
   */
  public final RoundedImageView paymentBundleImage;
  public final ImageView phonePeImage;
  public final TextView paymentBundleTitle;
  public final TextView paymentPriceText;
  public final TextView subTitleText;
  public final TextView titleText;
  public final TextView viewMorePlansText;


  /**
   * Arguments are positional and several share a type (three CardViews, five TextViews), so their
   * order must match the call in inflate; no null checks are made here.
   */
  public PaymentFailureDialogBinding2(RelativeLayout relativeLayout, CardView cvGpayPayment, CardView cvOtherOptionPayment, CardView cvPhonePePayment, RoundedImageView ivPaymentBundleImage, ImageView ivPhonePe, TextView tvPaymentBundleTitle, TextView tvPaymentPrice, TextView tvSubTitlePayment, TextView tvTitle, TextView tvViewMorePlans) {
    this.rootLayout = relativeLayout;
    this.gpayCard = cvGpayPayment;
    this.otherOptionCard = cvOtherOptionPayment;
    this.phonePeCard = cvPhonePePayment;
    this.paymentBundleImage = ivPaymentBundleImage;
    this.phonePeImage = ivPhonePe;
    this.paymentBundleTitle = tvPaymentBundleTitle;
    this.paymentPriceText = tvPaymentPrice;
    this.subTitleText = tvSubTitlePayment;
    this.titleText = tvTitle;
    this.viewMorePlansText = tvViewMorePlans;
  }

  /**
   * Passing a null parent with attachToRoot false returns the layout's own root unattached, and
   * the root's layout_ attributes are not resolved against any parent, so the caller must attach
   * it or set it as dialog content. Each id is stored in currentHeight before its lookup. For
   * example, if ViewIds.tvPhonePe is absent, the first nine lookups pass, currentHeight ends at
   * ViewIds.tvPhonePe, and the exception names it.
   */
  public static PaymentFailureDialogBinding2 inflate(LayoutInflater layoutInflater) {
    final View viewGroup = layoutInflater.inflate(LayoutRes.layout_payment_failure_dialog_common, null, false);
    int currentHeight = ViewIds.cvGpayPayment;
    final CardView bringTrialToFrontInOrder = (CardView) ViewBindings.findChildViewById(viewGroup, currentHeight);
    if (bringTrialToFrontInOrder != null) {
      currentHeight = ViewIds.cvOtherOptionPayment;
      final CardView cardView = (CardView) ViewBindings.findChildViewById(viewGroup, currentHeight);
      if (cardView != null) {
        currentHeight = ViewIds.cvPhonePePayment;
        final CardView phonePeCardView = (CardView) ViewBindings.findChildViewById(viewGroup, currentHeight);
        if (phonePeCardView != null) {
          currentHeight = ViewIds.ivPaymentBundleImage;
          final RoundedImageView viewPoses = (RoundedImageView) ViewBindings.findChildViewById(viewGroup, currentHeight);
          if (viewPoses != null) {
            currentHeight = ViewIds.ivPhonePe;
            final ImageView ivPhonePe = (ImageView) ViewBindings.findChildViewById(viewGroup, currentHeight);
            if (ivPhonePe != null) {
              currentHeight = ViewIds.llPaymentMethods;
              // ViewIds.llPaymentMethods, ViewIds.tvOtherPaymentOption and ViewIds.tvPhonePe must
              // all exist for inflate to succeed, but none of them is kept in a field.
              if ((LinearLayout) ViewBindings.findChildViewById(viewGroup, currentHeight) != null) {
                currentHeight = ViewIds.tvOtherPaymentOption;
                if ((TextView) ViewBindings.findChildViewById(viewGroup, currentHeight) != null) {
                  currentHeight = ViewIds.tvPaymentBundleTitle;
                  final TextView paymentBundleTitleTextView = (TextView) ViewBindings.findChildViewById(viewGroup, currentHeight);
                  if (paymentBundleTitleTextView != null) {
                    currentHeight = ViewIds.tvPaymentPrice;
                    final TextView paymentPriceTextView = (TextView) ViewBindings.findChildViewById(viewGroup, currentHeight);
                    if (paymentPriceTextView != null) {
                      currentHeight = ViewIds.tvPhonePe;
                      if ((TextView) ViewBindings.findChildViewById(viewGroup, currentHeight) != null) {
                        currentHeight = ViewIds.tvSubTitlePayment;
                        final TextView tvSubTitlePayment = (TextView) ViewBindings.findChildViewById(viewGroup, currentHeight);
                        if (tvSubTitlePayment != null) {
                          currentHeight = ViewIds.tvTitle;
                          final TextView textView = (TextView) ViewBindings.findChildViewById(viewGroup, currentHeight);
                          if (textView != null) {
                            currentHeight = ViewIds.tvViewMorePlans;
                            final TextView viewAllOptionTextView = (TextView) ViewBindings.findChildViewById(viewGroup, currentHeight);
                            if (viewAllOptionTextView != null) {
                              // The root is cast to RelativeLayout only after all children are
                              // found, so a root of another type throws ClassCastException here.
                              // The locals bringTrialToFrontInOrder, cardView and viewPoses fill
                              // the gpayCard, otherOptionCard and paymentBundleImage slots.
                              return new PaymentFailureDialogBinding2((RelativeLayout) viewGroup,
                                  bringTrialToFrontInOrder,
                                  cardView,
                                  phonePeCardView, viewPoses,
                                  ivPhonePe,
                                  paymentBundleTitleTextView,
                                  paymentPriceTextView,
                                  tvSubTitlePayment,
                                  textView,
                                  viewAllOptionTextView);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // On failure, resolves the last tried id to its resource name; if the id is unknown,
    // Resources.NotFoundException is thrown in place of this message.
    final String resourceName = viewGroup.getResources().getResourceName(currentHeight);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    return this.rootLayout;
  }
}
