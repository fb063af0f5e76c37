/*
 * Runs when the PhonePe option in a payment bottom sheet is tapped: it logs two analytics events,
 * closes the sheet and checks that the cached user profile has a phone number. Without one, it
 * shows the phone verification popup and stops. When the adapter's position is 8, it hands the
 * content fields to RecommendedDocActivity.startSubscriptionPayment with the PhonePe payment type;
 * otherwise it calls PaymentUtil.makePaymentByPayUBiz with 4 as the first argument.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.activity.RecommendedDocActivity;
import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhonePopupHelper;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PhonePeClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final ContentAdapter activityRef;
    public final PaymentUtil paymentUtil;

    public PhonePeClickListener(ContentAdapter activityRef, BottomSheetDialog dialog, PaymentUtil paymentUtil) {
        this.activityRef = activityRef;
        this.dialog = dialog;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public final void onClick(View view) {
        ContentAdapter holder = this.activityRef;
        holder.firebaseAnalytics.logEvent("App_unlock_SubPop_PhonePe", null);
        this.dialog.dismiss();
        holder.firebaseAnalytics.logEvent("PayScr_PhonePe", null);
        UserCacheManager userCacheManager = holder.userCacheManager;
        UserProfile2 subcourse = userCacheManager.getUserProfile();
        Activity mActivity = holder.activity;
        // A null profile short-circuits the check before the second getUserProfile call, so
        // hasPhoneNumber is reached only on a non-null result.
        if (subcourse == null || !userCacheManager.getUserProfile().hasPhoneNumber()) {
            PhonePopupHelper.showPhoneVerification(mActivity, "Phone number is required to proceed with the selected payment option.");
            return;
        }
        // If the hosting activity is not a RecommendedDocActivity, this branch returns without
        // starting any payment.
        if (holder.position == 8) {
            if (mActivity instanceof RecommendedDocActivity && mActivity != null) {
                RecommendedDocActivity recommendedDocActivity = (RecommendedDocActivity) mActivity;
                recommendedDocActivity.startSubscriptionPayment(AppConstants.PAYMENT_TYPE_PHONEPE, holder.contentTitle, holder.contentSubtitle, holder.contentType, holder.selectedIndex, holder.statusText, holder.authorName, holder.courseId, holder.chapterName, holder.topicName, holder.videoUrl);
            }
            return;
        }
        PaymentUtil paymentUtil = this.paymentUtil;
        String str = holder.contentTitle;
        String str2 = holder.contentSubtitle;
        // contentSubtitle is passed twice. An empty description becomes 0.0; any other text is
        // parsed with Double.parseDouble, so "499" gives 499.0, and non-numeric text throws
        // NumberFormatException.
        paymentUtil.makePaymentByPayUBiz(4, str, str2, str2, holder.selectedIndex, holder.statusText, holder.courseId, holder.thumbnailUrl, !holder.description.equals("") ? Double.parseDouble(holder.description) : 0.0d, holder.chapterName, holder.topicName, holder.videoUrl);
    }
}
