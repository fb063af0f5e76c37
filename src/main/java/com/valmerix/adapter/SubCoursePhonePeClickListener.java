/*
 * Handles the PhonePe choice in a sub-course payment sheet: it closes the sheet first, logs one
 * analytics event, then requires a cached profile with a phone number, otherwise showing the phone
 * verification popup. When the adapter's phonepeGateway is 8 and the host is a
 * SubCourseActivity__, it calls paySubscriptionWithRazorPay with 4 and the adapter's payment
 * fields. If phonepeGateway is 8 but the host is another activity, nothing further happens. Any
 * other phonepeGateway value goes to PaymentUtil.makePaymentByPayUBiz.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.view.View;

import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.PhonePopupHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SubCoursePhonePeClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final CourseContentAdapter fragment;
    public final PaymentUtil paymentUtil;

    public SubCoursePhonePeClickListener(CourseContentAdapter fragment, BottomSheetDialog dialog, PaymentUtil paymentUtil) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.paymentUtil = paymentUtil;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        CourseContentAdapter fragment = this.fragment;
        fragment.analytics.logEvent("App_unlock_SubPop_PhonePe", null);
        UserProfile2 subcourse = fragment.userCache.getUserProfile();
        Activity mActivity = fragment.activity;
        if (subcourse == null || !fragment.userCache.getUserProfile().hasPhoneNumber()) {
            PhonePopupHelper.showPhoneVerification(mActivity, "Phone number is required to proceed with the selected payment option.");
        } else if (fragment.phonepeGateway == 8) {
            if (mActivity instanceof SubCourseActivity__) {
                SubCourseActivity__ subCourseActivity = (SubCourseActivity__) mActivity;
                if (subCourseActivity != null) {
                    subCourseActivity.paySubscriptionWithRazorPay(4, fragment.paymentCourseId, fragment.paymentCatId, fragment.paymentCatName, fragment.purchasedType, fragment.inviteToken, fragment.currencyType, fragment.viewType, fragment.giftName, fragment.giftEmail, fragment.giftPhone);
                }
            }
        } else {
            PaymentUtil paymentUtil = this.paymentUtil;
            String str = fragment.paymentCourseId;
            String str2 = fragment.paymentCatId;
            // paymentCatId is passed twice. An empty actualAmount gives 0.0; any other text must
            // parse as a double, so "299.50" gives 299.5, or NumberFormatException is thrown.
            paymentUtil.makePaymentByPayUBiz(4, str, str2, str2, fragment.purchasedType, fragment.inviteToken, fragment.viewType, fragment.bundleEndDate, !fragment.actualAmount.equals("") ? Double.parseDouble(fragment.actualAmount) : 0.0d, fragment.giftName, fragment.giftEmail, fragment.giftPhone);
        }
    }
}
