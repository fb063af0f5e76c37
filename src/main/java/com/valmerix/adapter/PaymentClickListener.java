/*
 * Runs the payment option chosen in a bottom sheet. It closes the sheet, logs an analytics event,
 * then starts a purchase from the fields held by a CourseContentAdapter. A user without a cached
 * profile or a phone number is sent to phone verification, and no payment starts. A gateway value
 * of 8 routes to the Razorpay method on SubCourseActivity__; any other value goes to PaymentUtil's
 * PayUBiz flow.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhonePopupHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PaymentClickListener implements View.OnClickListener {
    public final CourseContentAdapter host;
    public final BottomSheetDialog sheet;
    public final PaymentUtil paymentUtil;

    public PaymentClickListener(CourseContentAdapter host, BottomSheetDialog sheet, PaymentUtil paymentUtil) {
        this.host = host;
        this.sheet = sheet;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public void onClick(View v) {
        BottomSheetDialog sheet1;
        CourseContentAdapter host1;
        sheet1 = sheet;
        sheet1.dismiss();
        host1 = host;
        host1.analytics.logEvent("App_unlock_SubPop_Gpay", null);

        // Phone is required for purchase
        UserProfile2 userData = host1.userCache.getUserProfile();

        Activity activity = host1.activity;

        // A null profile is handled the same as one without a phone number.
        if(userData==null || !userData.hasPhoneNumber()){
            PhonePopupHelper.showPhoneVerification(activity,
                    "Phone number is required to proceed with the selected payment option.");
            return;
        }

        if (host1.gpayGateway == 8) {
            // When the gateway is 8 but the activity is any other class, the click does nothing
            // after the phone check.
            if (activity instanceof SubCourseActivity__) {
                SubCourseActivity__ act = (SubCourseActivity__) activity;
                if (act != null) {
                    act.paySubscriptionWithRazorPay(
                            3,
                            host1.paymentCourseId,
                            host1.paymentCatId, host1.paymentCatName, host1.purchasedType, host1.inviteToken, host1.currencyType, host1.viewType,
                            host1.giftName, host1.giftEmail, host1.giftPhone

                    );
                }
            }
        } else {
            paymentUtil.makePaymentByPayUBiz(
                    3,
                    host1.paymentCourseId, host1.paymentCatId, host1.paymentCatId, host1.purchasedType, host1.inviteToken, host1.viewType,
                    host1.bundleEndDate,
                    !host1.finalAmount.equals("") ? Double.parseDouble(host1.finalAmount) : 0.0,
                    host1.giftName, host1.giftEmail, host1.giftPhone

            );
        }
    }
}
