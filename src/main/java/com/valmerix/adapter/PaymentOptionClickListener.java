/*
 * Runs when the user picks the other payment option in a subscription bottom sheet. It logs an
 * analytics event, dismisses the sheet and starts PaymentOptionActivity for a result. The host
 * adapter's purchase, pricing, gift and bundle fields go into intent extras, along with the chosen
 * default gateway.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.datamodels.SubscriptionPaymentData;

public final class PaymentOptionClickListener implements View.OnClickListener {
    private final ContentAdapter host;
    private final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    private final SubscriptionPaymentData.DefaultPaymentGateway gateway;

    public PaymentOptionClickListener(ContentAdapter host, com.google.android.material.bottomsheet.BottomSheetDialog dialog, SubscriptionPaymentData.DefaultPaymentGateway gateway) {
        this.host = host;
        this.dialog = dialog;
        this.gateway = gateway;
    }

    @Override
    public final void onClick(View view) {
        ContentAdapter host = this.host;
        host.firebaseAnalytics.logEvent("App_unlock_SubPop_Others", null);
        // The sheet is closed before the payment screen opens.
        dialog.dismiss();
        Intent intent = new Intent(host.activity, PaymentOptionActivity.class);
        intent.putExtra("purchaseType", host.selectedIndex);
        intent.putExtra("courseId", host.contentTitle);
        intent.putExtra("catId", host.contentSubtitle);
        intent.putExtra("catName", host.contentSubtitle);
        intent.putExtra("inviteCode", host.statusText);
        // An empty amount string becomes 0.0. Any other text must parse as a number, so "499"
        // gives 499.0 while non-numeric text throws NumberFormatException.
        double d = !host.description.equals("") ? Double.parseDouble(host.description) : 0.0;
        intent.putExtra("actualAmount", d);
        d = !host.subjectName.equals("") ? Double.parseDouble(host.subjectName) : 0.0;
        intent.putExtra("finalAmount", d);
        intent.putExtra("currencyType", host.authorName);
        intent.putExtra("currencySymbol", host.docUrl);
        intent.putExtra("subscriptionValidDate", host.thumbnailUrl);
        intent.putExtra("GiftName", host.chapterName);
        intent.putExtra("GiftEmail", host.topicName);
        intent.putExtra("GiftPhn", host.videoUrl);
        intent.putExtra("bundleId", host.courseId);
        intent.putExtra("bundleTitle", host.parentId);
        intent.putExtra("bundleImage", host.parentTitle);
        intent.putExtra("defaultPaymentGateway", gateway);
        // Request code 101 marks the result delivered back to the host's activity.
        host.activity.startActivityForResult(intent, 101);
    }
}
