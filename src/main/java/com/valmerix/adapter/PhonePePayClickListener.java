package com.valmerix.adapter;

import android.view.View;

import com.valmerix.activity.RecommendedTestActivity;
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
        if (host.userCacheManager.getUserProfile() != null && host.userCacheManager.getUserProfile().hasPhoneNumber()) {
            if (host.paymentMode == 8) {
                if (host.activity instanceof RecommendedTestActivity) {
                    RecommendedTestActivity activity = (RecommendedTestActivity) host.activity;
                    if (activity != null) {
                        activity.startSubscriptionPayment(4, host.courseId, host.subCourseId, host.courseName, host.itemId, host.itemTitle, host.contentType, host.sectionType, host.customerName, host.customerEmail, host.customerPhone);
                    }
                }
            } else {
                paymentUtil.makePaymentByPayUBiz(4, host.courseId, host.subCourseId, host.subCourseId, host.itemId, host.itemTitle, host.sectionType, host.categoryName, (host.amountText.equals("") ? 0.0d : Double.parseDouble(host.amountText)), host.customerName, host.customerEmail, host.customerPhone);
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
