package com.valmerix.adapter;

import android.view.View;

import com.valmerix.activity.UnAttemptedTestActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhonePopupHelper;

/**
 * Google Pay option on the payment bottom sheet. It requires a phone number on the cached profile
 * before it starts a payment.
 */
public final class PaymentGpayClickListener implements View.OnClickListener {
    public final PaymentHostActivity presenter;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final PaymentUtil paymentUtil;

    public PaymentGpayClickListener(PaymentHostActivity paymentHostActivity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, PaymentUtil paymentUtil) {
        this.presenter = paymentHostActivity;
        this.dialog = dialog;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public final void onClick(View view) {
        final PaymentHostActivity paymentHostActivity = this.presenter;
        final PaymentUtil paymentUtil = this.paymentUtil;
        this.dialog.dismiss();
        paymentHostActivity.firebaseAnalytics.logEvent("PayScr_Gpay", null);
        UserProfile2 userProfile = paymentHostActivity.userCacheManager.getUserData();
        if (userProfile != null && userProfile.hasPhoneNumber()) {
            // For purchase source 8, payment is handed to UnAttemptedTestActivity. Any other host
            // activity makes the tap do nothing beyond dismissing the sheet and logging.
            if (paymentHostActivity.purchaseSource == 8) {
                if (paymentHostActivity.activity instanceof UnAttemptedTestActivity) {
                    ((UnAttemptedTestActivity) paymentHostActivity.activity).startPayment(3, paymentHostActivity.courseId, paymentHostActivity.catId, paymentHostActivity.catName, paymentHostActivity.purchaseType, paymentHostActivity.inviteCode, paymentHostActivity.currencyType, paymentHostActivity.bundleId, paymentHostActivity.giftName, paymentHostActivity.giftEmail, paymentHostActivity.giftPhone);
                    return;
                }
                return;
            } else {
                // The 3 passed first selects the payment option in the payment call. An empty
                // actualAmount is sent as 0. A non-numeric actualAmount makes parseDouble throw.
                paymentUtil.makePaymentByPayUBiz(3, paymentHostActivity.courseId, paymentHostActivity.catId, paymentHostActivity.catId, paymentHostActivity.purchaseType, paymentHostActivity.inviteCode, paymentHostActivity.bundleId, paymentHostActivity.subscriptionValidDate, paymentHostActivity.actualAmount.equals("") ? 0.0d : Double.parseDouble(paymentHostActivity.actualAmount), paymentHostActivity.giftName, paymentHostActivity.giftEmail, paymentHostActivity.giftPhone);
                return;
            }
        }
        // Reached when there is no profile or no phone number.
        PhonePopupHelper.showPhoneVerification(paymentHostActivity.activity, "Phone number is required to proceed with the selected payment option.");
    }
}
