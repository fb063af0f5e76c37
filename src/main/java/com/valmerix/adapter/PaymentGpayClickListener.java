/*
 * Handles the Gpay choice in a payment bottom sheet: it closes the sheet, logs the PayScr_Gpay
 * analytics event and starts a payment from values held on the unattempted-test adapter. Users
 * without a cached profile or phone number get a phone verification prompt instead. The adapter's
 * userPoints decides whether the host activity's startSubscriptionPayment or
 * PaymentUtil.makePaymentByPayUBiz runs.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.activity.UnAttemptedTestActivity;
import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhonePopupHelper;

public final class PaymentGpayClickListener implements View.OnClickListener {
    public final UnattemptedTestAdapter presenter;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final PaymentUtil paymentUtil;

    public PaymentGpayClickListener(UnattemptedTestAdapter paymentHostActivity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, PaymentUtil paymentUtil) {
        this.presenter = paymentHostActivity;
        this.dialog = dialog;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public final void onClick(View view) {
        final UnattemptedTestAdapter paymentHostActivity = this.presenter;
        final PaymentUtil paymentUtil = this.paymentUtil;
        // The sheet is dismissed before any branch, so it closes even when the phone prompt
        // follows.
        this.dialog.dismiss();
        paymentHostActivity.analytics.logEvent("PayScr_Gpay", null);
        UserProfile2 userProfile = paymentHostActivity.userCache.getUserData();
        // A null profile, or one without a phone number, falls through to the verification prompt
        // at the end.
        if (userProfile != null && userProfile.hasPhoneNumber()) {
            if (paymentHostActivity.userPoints == 8) {
                // When userPoints is 8 but the activity is not an UnAttemptedTestActivity, the
                // click ends with no payment started.
                if (paymentHostActivity.activity instanceof UnAttemptedTestActivity) {
                    ((UnAttemptedTestActivity) paymentHostActivity.activity).startSubscriptionPayment(AppConstants.PAYMENT_TYPE_GPAY, paymentHostActivity.userId, paymentHostActivity.userName, paymentHostActivity.userEmail, paymentHostActivity.userType, paymentHostActivity.userState, paymentHostActivity.userMobile, paymentHostActivity.sourceType, paymentHostActivity.userLocale, paymentHostActivity.userToken, paymentHostActivity.userStatus);
                    return;
                }
                return;
            } else {
                // An empty userCountry becomes 0.0. Any other text goes through
                // Double.parseDouble, which throws NumberFormatException if it is not a number.
                paymentUtil.makePaymentByPayUBiz(3, paymentHostActivity.userId, paymentHostActivity.userName, paymentHostActivity.userName, paymentHostActivity.userType, paymentHostActivity.userState, paymentHostActivity.sourceType, paymentHostActivity.userImage, paymentHostActivity.userCountry.equals("") ? 0.0d : Double.parseDouble(paymentHostActivity.userCountry), paymentHostActivity.userLocale, paymentHostActivity.userToken, paymentHostActivity.userStatus);
                return;
            }
        }
        PhonePopupHelper.showPhoneVerification(paymentHostActivity.activity, "Phone number is required to proceed with the selected payment option.");
    }
}
