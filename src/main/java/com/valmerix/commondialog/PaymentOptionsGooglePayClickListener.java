/*
 * Handles the wallet choice on the payment-options sheet. It shows a loading dialog and records
 * gateway type 1 and the option label. It starts payment when the profile is complete and
 * otherwise asks for a phone number, then logs the option and dismisses the sheet in both cases.
 */
package com.valmerix.commondialog;

import android.os.Bundle;
import android.view.View;

import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhonePopupHelper;

public final class PaymentOptionsGooglePayClickListener implements View.OnClickListener {
  public final PaymentOptionsDialogFragment fragment;

  public PaymentOptionsGooglePayClickListener(PaymentOptionsDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    PaymentOptionsDialogFragment f = fragment;
    ProgressDialogHelper.showLoadingDialog(f.requireActivity());
    f.paymentGatewayType = 1;
    f.paymentOptionName = "Google pay";
    if (!f.isProfileIncomplete()) {
      // If the checked package is not installed, handleUpiFailure takes over with the configured
      // gateway id. If it is installed, id 8 goes to startRazorpayPayment and any other id to
      // startNonRazorpayPayment.
      if (!CommonUtil.Companion.isAppInstalled(f.requireActivity(), "com.google.android.apps.nbu.paisa.user")) {
        f.handleUpiFailure(f.gpayGatewayId);
      } else {
        if (f.gpayGatewayId == 8)
          f.startRazorpayPayment(AppConstants.PAYMENT_TYPE_GPAY);
        else
          f.startNonRazorpayPayment(AppConstants.PAYMENT_TYPE_GPAY);
      }
    } else {
      PhonePopupHelper.showPhoneVerification(f.requireActivity(), "Please enter phone number associated with Google Pay to proceed to next step");
    }
    Bundle bundle = new Bundle();
    bundle.putString("OptionName", f.paymentOptionName);
    f.firebaseAnalytics.logEvent("Sub_FailPop_Option1", bundle);
    f.dismissIfActive();
  }
}
