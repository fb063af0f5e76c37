/*
 * Handles the PhonePe choice in a payment bottom sheet opened from an UnattemptedTestAdapter. It
 * closes the sheet, logs an analytics event, demands a verified phone number and then starts the
 * payment. All user and session details come from public fields of the host adapter.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.activity.UnAttemptedTestActivity;
import com.valmerix.constant.AppConstants;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhonePopupHelper;

public final class PhonePeClickListener2 implements View.OnClickListener {
    public final UnattemptedTestAdapter host;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final PaymentUtil paymentUtil;

    public PhonePeClickListener2(UnattemptedTestAdapter adapter, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, PaymentUtil paymentUtil) {
        host = adapter;
        this.bottomSheet = bottomSheet;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public void onClick(View view) {
        // The sheet is closed before any check, so it is gone whether the payment starts or the
        // phone prompt appears.
        bottomSheet.dismiss();
        host.analytics.logEvent("PayScr_PhonePe", null);

        // Missing user data counts as unverified. In either case the verification popup is shown
        // and no payment begins.
        if (host.userCache.getUserData() == null ||
                !host.userCache.getUserData().isPhoneVerified()) {
            PhonePopupHelper.showPhoneVerification(host.activity, "Phone number is required to proceed with the selected payment option.");
            return;
        }

        // When userLevel is 8, payment goes through the activity, and nothing happens if the
        // host activity is of another type. In every other case PaymentUtil handles it directly.
        if (host.userLevel == 8) {
            if (host.activity instanceof UnAttemptedTestActivity) {
                ((UnAttemptedTestActivity) host.activity).startSubscriptionPayment(AppConstants.PAYMENT_TYPE_PHONEPE, host.userId,
                        host.userName, host.userEmail, host.userType, host.userState,
                        host.userMobile, host.sourceType, host.userLocale, host.userToken, host.userStatus);
            }
        } else {
            // An empty userCountry sends 0. Any other value is parsed with Double.parseDouble,
            // which throws NumberFormatException for text that is not a number.
            paymentUtil.makePaymentByPayUBiz(4, host.userId,
                    host.userName, host.userName, host.userType, host.userState, host.sourceType
                    , host.userImage, !host.userCountry.equals("") ? Double.parseDouble(host.userCountry) : 0, host.userLocale, host.userToken, host.userStatus);
        }
    }
}
