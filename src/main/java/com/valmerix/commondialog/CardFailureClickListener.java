/*
 * Handles the card choice on the payment-failure sheet: it shows a loading dialog, sets the
 * fragment's option label to "Credit/Debit card", starts the card payment through
 * startRazorpayPayment and then dismisses the sheet.
 */
package com.valmerix.commondialog;

import android.view.View;

import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;

public final class CardFailureClickListener implements View.OnClickListener {
  public final PaymentFailureDialogFragment fragment;

  public CardFailureClickListener(PaymentFailureDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    PaymentFailureDialogFragment f = fragment;
    ProgressDialogHelper.showLoadingDialog(f.requireActivity());
    f.paymentOption = "Credit/Debit card";
    f.startRazorpayPayment(AppConstants.PAYMENT_TYPE_CARD);
    f.dismissSafely();
  }
}
