/*
 * Handles a click on the PhonePe option of a payment bottom sheet. It dismisses the sheet, logs an
 * analytics event and checks that the cached profile has a phone number. It then starts payment
 * either through RecommendedTestActivity or through PaymentUtil's PayUBiz call. Every payment
 * detail is read from public fields of the TestListAdapter2 host at click time.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.constant.AppConstants;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhonePopupHelper;

public final class PhonePePayClickListener implements View.OnClickListener {

    public final TestListAdapter2 host;
    public final PaymentUtil paymentUtil;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    @Override
    public final void onClick(View v) {
        sheet.dismiss();
        host.analytics.logEvent("App_unlock_SubPop_PhonePe", null);
        // Payment goes ahead only when a cached profile exists and has a phone number; otherwise
        // the phone verification popup is shown.
        if (host.userCacheManager.getUserProfile() != null && host.userCacheManager.getUserProfile().hasPhoneNumber()) {
            // A gateway value of 8 sends the payment to the activity; any other value goes through
            // PaymentUtil.
            if (host.defaultGatewayPhonePe == 8) {
                // When the host activity is not a RecommendedTestActivity, nothing happens after
                // the dismiss and the log.
                if (host.activity instanceof RecommendedTestActivity) {
                    RecommendedTestActivity activity = (RecommendedTestActivity) host.activity;
                    if (activity != null) {
                        activity.startSubscriptionPayment(AppConstants.PAYMENT_TYPE_PHONEPE, host.paymentCourseId, host.paymentCatId, host.paymentCatName, host.purchasedType, host.inviteToken, host.currencyType, host.sectionType, host.giftName, host.giftEmail, host.giftPhone);
                    }
                }
            } else {
                // An empty finalAmount is passed as 0.0. Any other text is parsed, and text that
                // is not a number throws NumberFormatException.
                paymentUtil.makePaymentByPayUBiz(4, host.paymentCourseId, host.paymentCatId, host.paymentCatId, host.purchasedType, host.inviteToken, host.sectionType, host.bundleEndDate, (host.finalAmount.equals("") ? 0.0d : Double.parseDouble(host.finalAmount)), host.giftName, host.giftEmail, host.giftPhone);
            }
        } else {
            PhonePopupHelper.showPhoneVerification(host.activity, "Phone number is required to proceed with the selected payment option.");
        }
    }

    public PhonePePayClickListener(TestListAdapter2 adapter, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, PaymentUtil paymentUtil) {
        this.host = adapter;
        this.sheet = bottomSheetDialog;
        this.paymentUtil = paymentUtil;
    }
}
