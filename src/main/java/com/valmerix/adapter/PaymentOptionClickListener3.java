/*
 * Handles one payment option in a test list's unlock bottom sheet. A click closes the sheet and
 * logs an event, then requires a cached user whose phone is verified, and otherwise shows a
 * phone-verification prompt. For a verified user, the owning adapter's default gateway value
 * chooses the route. One route is a subscription payment started by the host
 * RecommendedTestActivity, and the other is a PaymentUtil call. Both are fed from purchase details
 * held on the owning adapter.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhonePopupHelper;

public final class PaymentOptionClickListener3 implements View.OnClickListener {
    public final TestListAdapter2 owner;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final PaymentUtil paymentUtil;

    /**
     * The owner supplies the analytics, the user cache, the host activity and every purchase field
     * read on click.
     */
    public PaymentOptionClickListener3(TestListAdapter2 owner, com.google.android.material.bottomsheet.BottomSheetDialog sheet, PaymentUtil paymentUtil) {
        this.owner = owner;
        this.sheet = sheet;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public final void onClick(View view) {
        sheet.dismiss();
        owner.analytics.logEvent("App_unlock_SubPop_Gpay", null);
        UserProfile2 currentUser = owner.userCacheManager.getUser();
        Activity activity = owner.activity;

        // A missing user is treated like an unverified one and gets the phone prompt. On the
        // PaymentUtil route an empty final amount is sent as 0.0 and any other value is parsed, so
        // "499.50" becomes 499.5.
        if (currentUser != null && currentUser.isPhoneVerified()) {
            // Gateway value 8 pays through RecommendedTestActivity; on any other host activity this
            // branch does nothing.
            if (owner.defaultGatewayGpay == 8) {
                // The instanceof test also fails for a null activity, so no cast or call happens
                // then.
                if (activity instanceof RecommendedTestActivity) {
                    RecommendedTestActivity recommendedTestActivity = (RecommendedTestActivity) activity;
                    if (recommendedTestActivity != null) {
                        // Every purchase argument is read from the owning adapter at click time,
                        // so those fields must be set before the sheet is shown.
                        recommendedTestActivity.startSubscriptionPayment(
                                AppConstants.PAYMENT_TYPE_GPAY,
                                owner.paymentCourseId,
                                owner.paymentCatId,
                                owner.paymentCatName,
                                owner.purchasedType,
                                owner.inviteToken,
                                owner.currencyType,
                                owner.sectionType,
                                owner.giftName,
                                owner.giftEmail,
                                owner.giftPhone
                        );
                    }
                }
            } else {
                // The category id is passed for both content id and category name here.
                paymentUtil.makePaymentByPayUBiz(
                        3,
                        owner.paymentCourseId,
                        owner.paymentCatId,
                        owner.paymentCatId,
                        owner.purchasedType,
                        owner.inviteToken,
                        owner.sectionType,
                        owner.bundleEndDate,
                        !owner.finalAmount.equals("") ? Double.parseDouble(owner.finalAmount) : 0.0,
                        owner.giftName,
                        owner.giftEmail,
                        owner.giftPhone
                );
            }
        } else {
            // This path is reached both for a missing user and for an unverified phone, and the
            // host activity is passed as it is.
            PhonePopupHelper.showPhoneVerification(activity,
                    "Phone number is required to proceed with the selected payment option.");
        }
    }
}
