/*
 * Handles the wallet choice on the payment-failure sheet by setting payment mode 1 and the option
 * label on the fragment. A logged-in user with a stored phone number is sent down one of three
 * payment routes, and a user without one is asked for a phone number. The chosen option is logged
 * to analytics whatever the outcome.
 */
package com.valmerix.commondialog;

import android.os.Bundle;
import android.view.View;

import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhonePopupHelper;

public final class GooglePayFailureClickListener implements View.OnClickListener {
  public final PaymentFailureDialogFragment fragment;

  public GooglePayFailureClickListener(PaymentFailureDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    PaymentFailureDialogFragment f = fragment;
    f.paymentMode = 1;
    f.paymentOption = "Google pay";
    // When the user is not logged in, no payment starts and the sheet is not dismissed, but the
    // analytics event below is still logged.
    if (CommonUtil.Companion.isUserLoggedIn(f.sharedPreferences, f.userCacheManager, f.requireActivity())) {
      ProgressDialogHelper.showLoadingDialog(f.requireActivity());
      UserProfile2 profile = f.userCacheManager.getUserProfile();
      if (profile != null && profile.hasPhoneNumber()) {
        // If the checked package is not installed, payment goes to payWithUpi with the configured
        // gateway id.
        if (!CommonUtil.Companion.isAppInstalled(f.requireActivity(), "com.google.android.apps.nbu.paisa.user")) {
          f.payWithUpi(f.gpayDefaultGateway);
        } else {
          // A gateway id of 8 routes through startRazorpayPayment, and any other id routes through
          // startGatewayPayment.
          if (f.gpayDefaultGateway == 8)
            f.startRazorpayPayment(AppConstants.PAYMENT_TYPE_GPAY);
          else
            f.startGatewayPayment(AppConstants.PAYMENT_TYPE_GPAY);
        }
      } else {
        PhonePopupHelper.showPhoneVerification(f.requireActivity(), "Please enter phone number associated with Google Pay to proceed to next step");
      }
      f.dismissSafely();
    }
    Bundle bundle = new Bundle();
    bundle.putString("OptionName", f.paymentOption);
    f.firebaseAnalytics.logEvent("Sub_FailPop_Option1", bundle);
  }
}
