/*
 * Handles the "Phonepe" choice on the payment-options sheet. It logs three analytics events, then
 * starts payment when the profile is complete or asks for a phone number otherwise, and dismisses
 * the sheet either way. Unlike the Google pay handler on this sheet, it shows no loading dialog.
 */
package com.valmerix.commondialog;

import android.os.Bundle;
import android.view.View;

import com.valmerix.constant.AppConstants;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PhonePopupHelper;
import com.valmerix.util.BundleUtils;

public final class PaymentOptionsPhonePeClickListener implements View.OnClickListener {
  public final PaymentOptionsDialogFragment fragment;

  public PaymentOptionsPhonePeClickListener(PaymentOptionsDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    PaymentOptionsDialogFragment f = fragment;
    // Logs the event and returns a fresh bundle for the follow-up event.
    Bundle bundle = BundleUtils.logEvent(f.firebaseAnalytics, "Learn_FailPop_PhonePe", null);
    f.paymentOptionName = "Phonepe";
    bundle.putString("OptionName", f.paymentOptionName);
    f.firebaseAnalytics.logEvent("Sub_FailPop_Option1", bundle);
    f.firebaseAnalytics.logEvent("PayScr_PhonePe", null);
    // An incomplete profile only opens the phone prompt, and no payment is attempted.
    if (!f.isProfileIncomplete()) {
      if (!CommonUtil.Companion.isAppInstalled(f.requireActivity(), "com.phonepe.app")) {
        f.handleUpiFailure(f.phonePeGatewayId);
      } else {
        // If startPhonePePayment throws, or the id-8 call throws, the payment is retried once
        // through startRazorpayPayment. A failure in that retry propagates to the caller.
        try {
          if (f.phonePeGatewayId == 8) {
            f.startRazorpayPayment(AppConstants.PAYMENT_TYPE_PHONEPE);
          } else {
            f.startPhonePePayment();
          }
        } catch (Exception e) {
          f.startRazorpayPayment(AppConstants.PAYMENT_TYPE_PHONEPE);
        }
      }
    } else {
      PhonePopupHelper.showPhoneVerification(f.requireActivity(),"Please enter phone number associated with PhonePe to proceed to next step");
    }
    f.dismissIfActive();
  }
}
