/*
 * Click handler for the GPay option in a payment bottom sheet opened from a ContentAdapter. It
 * dismisses the sheet and logs an analytics event. It then reads all payment details from fields
 * on the owning adapter. A user with a phone number is sent either to RecommendedDocActivity's
 * subscription flow or to PaymentUtil's PayUBiz payment, depending on the adapter's lastPosition.
 * Otherwise a phone verification popup is shown.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhonePopupHelper;

public final class PaymentUtilListener implements View.OnClickListener {
    public final ContentAdapter owner;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final PaymentUtil paymentUtil;

    public PaymentUtilListener(ContentAdapter owner, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, PaymentUtil paymentUtil) {
        this.owner = owner;
        this.bottomSheet = bottomSheet;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed before any branch, so it closes even when payment cannot start.
        bottomSheet.dismiss();
        owner.firebaseAnalytics.logEvent("App_unlock_SubPop_Gpay", null);
        UserProfile2 user = owner.userCacheManager.getUser();

        // A null cached user is handled the same way as a user without a phone number.
        if (user != null && user.hasPhoneNumber()) {
            // lastPosition 8 pays only when the activity is a RecommendedDocActivity; with any
            // other activity this branch does nothing after the sheet closes.
            if (owner.lastPosition == 8) {
                if (owner.activity instanceof RecommendedDocActivity && owner.activity != null) {
                    ((RecommendedDocActivity) owner.activity).startSubscriptionPayment(AppConstants.PAYMENT_TYPE_GPAY, owner.contentTitle, owner.contentSubtitle, owner.contentType, owner.selectedIndex, owner.statusText, owner.authorName, owner.courseId, owner.chapterName, owner.topicName, owner.videoUrl);
                }
            } else {
                // The description is parsed as the amount, and an empty string gives 0. A
                // non-numeric description makes Double.parseDouble throw NumberFormatException.
                paymentUtil.makePaymentByPayUBiz(3, owner.contentTitle, owner.contentSubtitle, owner.contentSubtitle, owner.selectedIndex, owner.statusText, owner.courseId, owner.thumbnailUrl, !owner.description.equals("") ? Double.parseDouble(owner.description) : 0, owner.chapterName, owner.topicName, owner.videoUrl);
            }
        } else {
            // No phone number on the user profile
            PhonePopupHelper.showPhoneVerification(owner.activity, "Phone number is required to proceed with the selected payment option.");
        }
    }
}
