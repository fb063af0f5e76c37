/*
 * Handles the "others" choice in a subscription bottom sheet. It logs an analytics event, closes
 * the sheet, and opens PaymentOptionActivity for a result. The purchase context is copied from the
 * TestListAdapter2 fields into the intent extras, and the gateway chosen when this listener was
 * built is passed along with it.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.datamodels.SubscriptionPaymentData;

public final class PaymentOptionClickListener4 implements View.OnClickListener {
    public final TestListAdapter2 fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final SubscriptionPaymentData.DefaultPaymentGateway paymentGateway;

    @Override
    public final void onClick(View view) {
        TestListAdapter2 testListAdapter2 = this.fragment;
        // The event is logged before the sheet closes and before navigation.
        testListAdapter2.analytics.logEvent("App_unlock_SubPop_Others", null);
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet = this.bottomSheet;
        bottomSheet.dismiss();
        Intent intent = new Intent(testListAdapter2.activity, PaymentOptionActivity.class);
        intent.putExtra("purchaseType", testListAdapter2.purchasedType);
        intent.putExtra("courseId", testListAdapter2.paymentCourseId);
        intent.putExtra("catId", testListAdapter2.paymentCatId);
        // catName is filled with the category name.
        intent.putExtra("catName", testListAdapter2.paymentCatName);
        intent.putExtra("inviteCode", testListAdapter2.inviteToken);
        // An empty amount string becomes 0.0. Any other string is parsed, so "499" is sent as
        // 499.0, while a non-numeric value makes parseDouble throw.
        intent.putExtra("actualAmount", !testListAdapter2.actualAmount.equals("") ? Double.parseDouble(testListAdapter2.actualAmount) : 0.0d);
        intent.putExtra("finalAmount", !testListAdapter2.finalAmount.equals("") ? Double.parseDouble(testListAdapter2.finalAmount) : 0.0d);
        intent.putExtra("currencyType", testListAdapter2.currencyType);
        intent.putExtra("currencySymbol", testListAdapter2.currencySymbol);
        intent.putExtra("subscriptionValidDate", testListAdapter2.bundleEndDate);
        intent.putExtra("GiftName", testListAdapter2.giftName);
        intent.putExtra("GiftEmail", testListAdapter2.giftEmail);
        intent.putExtra("GiftPhn", testListAdapter2.giftPhone);
        // The bundleId extra takes the adapter's sectionType value.
        intent.putExtra("bundleId", testListAdapter2.sectionType);
        intent.putExtra("bundleTitle", testListAdapter2.bundleTitle);
        intent.putExtra("bundleImage", testListAdapter2.bundleImage);
        intent.putExtra("defaultPaymentGateway", this.paymentGateway);
        // Request code 101 identifies this launch when the result comes back to the hosting
        // activity.
        testListAdapter2.activity.startActivityForResult(intent, 101);
    }

    public PaymentOptionClickListener4(TestListAdapter2 testListAdapter2, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, SubscriptionPaymentData.DefaultPaymentGateway defaultPaymentGateway) {
        this.fragment = testListAdapter2;
        this.bottomSheet = bottomSheet;
        this.paymentGateway = defaultPaymentGateway;
    }
}
