/*
 * Binds a payment-choice panel with GPay, PhonePe and UPI rows, a title, an other-options label
 * and a separator. bind checks the children of an existing root in a fixed order and builds a
 * variant 1 binding rooted at a ConstraintLayout, or throws naming the first missing ID. A second
 * constructor marks itself variant 0, takes an EditText as rootView and has no separator. getRoot
 * returns the ConstraintLayout for variant 1 but gpayOption for variant 0.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PaymentOptionsBinding2 implements ViewBinding {
  // Selects which of the layouts sharing this class the binding holds
  public final int variant;

  public final LinearLayout gpayOption;

  public final LinearLayout phonePeOption;

  /**
   * Typed View so it can hold the ConstraintLayout from bind or the EditText from the variant 0
   * constructor.
   */
  public final View rootView;

  public final LinearLayout upiOption;

  public final TextView contentTitle;

  public final TextView otherOptionsText;

  public final TextView phonePeLabel;

  /**
   * Not final, because the variant 0 constructor never assigns it; in that variant it stays null.
   */
  public View viewSeparator;

  public PaymentOptionsBinding2(ConstraintLayout rootView, LinearLayout gpayOption,
      LinearLayout phonePeOption, LinearLayout upiOption, TextView contentTitle,
      TextView otherOptionsText, TextView phonePeLabel, View viewSeparator) {
    variant = 1;
    this.rootView = rootView;
    this.gpayOption = gpayOption;
    this.phonePeOption = phonePeOption;
    this.upiOption = upiOption;
    this.contentTitle = contentTitle;
    this.otherOptionsText = otherOptionsText;
    this.phonePeLabel = phonePeLabel;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Each lookup that returns null breaks out of the labeled block with id holding the failing ID.
   * tvGpay and tvUpi are required but not stored.
   */
  public static PaymentOptionsBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.llGpay;
      LinearLayout llGpay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGpay == null) {
        break missingId;
      }

      id = ViewIds.llPhonePe;
      LinearLayout phonePeOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (phonePeOption == null) {
        break missingId;
      }

      id = ViewIds.llUpi;
      LinearLayout upiOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (upiOption == null) {
        break missingId;
      }

      id = ViewIds.tvContentTitle;
      TextView contentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = ViewIds.tvGpay;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = ViewIds.tvOtherOptions;
      TextView otherOptionsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsText == null) {
        break missingId;
      }

      id = ViewIds.tvPhonePe;
      TextView phonePeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phonePeLabel == null) {
        break missingId;
      }

      id = ViewIds.tvUpi;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = ViewIds.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all checks pass; a root of another type
      // throws ClassCastException here.
      return new PaymentOptionsBinding2((ConstraintLayout) rootView, llGpay, phonePeOption,
          upiOption, contentTitle, otherOptionsText, phonePeLabel, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // Variant 0 returns the gpayOption row rather than rootView. Every other value casts rootView
    // to ConstraintLayout, which holds only for bindings made by the variant 1 constructor.
    switch (variant) {
      case 0:
        return gpayOption;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Variant 0 constructor. rootView is the third parameter here, not the first, and viewSeparator
   * is not assigned.
   */
  public PaymentOptionsBinding2(LinearLayout gpayOption, LinearLayout phonePeOption,
      EditText rootView, LinearLayout upiOption, TextView contentTitle,
      TextView otherOptionsText, TextView phonePeLabel) {
    variant = 0;
    this.gpayOption = gpayOption;
    this.phonePeOption = phonePeOption;
    this.rootView = rootView;
    this.upiOption = upiOption;
    this.contentTitle = contentTitle;
    this.otherOptionsText = otherOptionsText;
    this.phonePeLabel = phonePeLabel;
  }
}
