/*
 * Handles the "Phonepe" choice on the payment-failure sheet. It records the option label and logs
 * two analytics events. For a logged-in user it then starts payment, or asks for a phone number,
 * before dismissing the sheet. A user who is not logged in gets no payment, and the sheet stays
 * open.
 */
package com.valmerix.commondialog;

import android.view.View;

import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhonePopupHelper;

public final class PhonePeFailureClickListener implements View.OnClickListener {
  public final PaymentFailureDialogFragment fragment;

  public PhonePeFailureClickListener(PaymentFailureDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    PaymentFailureDialogFragment f = fragment;
    f.paymentOption = "Phonepe";
    f.firebaseAnalytics.logEvent("Learn_FailPop_PhonePe", null);
    f.firebaseAnalytics.logEvent("PayScr_PhonePe", null);
    if (CommonUtil.Companion.isUserLoggedIn(f.sharedPreferences, f.userCacheManager, f.requireActivity())) {
      try {
        // Any exception from showing the loading dialog is ignored, so the payment flow carries on
        // without it.
        ProgressDialogHelper.showLoadingDialog(f.requireActivity());
      } catch (Exception ignored) {
      }
      UserProfile2 profile = f.userCacheManager.getUserProfile();
      if (profile != null && profile.hasPhoneNumber()) {
        // If the checked package is not installed, payWithUpi is used with the configured gateway
        // id.
        if (!CommonUtil.Companion.isAppInstalled(f.requireActivity(), "com.phonepe.app")) {
          f.payWithUpi(f.phonePeDefaultGateway);
        } else {
          // Gateway id 8 uses startRazorpayPayment and other ids use payWithPhonePe. An exception
          // from either is retried once through startRazorpayPayment.
          try {
            if (f.phonePeDefaultGateway == 8) {
              f.startRazorpayPayment(AppConstants.PAYMENT_TYPE_PHONEPE);
            } else {
              f.payWithPhonePe();
            }
          } catch (Exception e) {
            f.startRazorpayPayment(AppConstants.PAYMENT_TYPE_PHONEPE);
          }
        }
      } else {
        PhonePopupHelper.showPhoneVerification(f.requireActivity(), "Please enter phone number associated with PhonePe to proceed to next step");
      }
      f.dismissSafely();
    }
  }
}
