/*
 * Works like the other payment-option listener, for CourseContentAdapter. On tap it logs the same
 * analytics event, dismisses the bottom sheet and starts PaymentOptionActivity for a result. The
 * extras come from the host's payment fields and the passed default gateway.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.datamodels.SubscriptionPaymentData;

public final class SecondaryPaymentOptionClickListener implements View.OnClickListener {
    private final CourseContentAdapter host;
    private final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    private final SubscriptionPaymentData.DefaultPaymentGateway gateway;

    public SecondaryPaymentOptionClickListener(CourseContentAdapter host, com.google.android.material.bottomsheet.BottomSheetDialog dialog, SubscriptionPaymentData.DefaultPaymentGateway gateway) {
        this.host = host;
        this.dialog = dialog;
        this.gateway = gateway;
    }

    @Override
    public final void onClick(View view) {
        host.analytics.logEvent("App_unlock_SubPop_Others", null);
        dialog.dismiss();
        Intent intent = new Intent(host.activity, PaymentOptionActivity.class);
        intent.putExtra("purchaseType", host.purchasedType);
        intent.putExtra("courseId", host.paymentCourseId);
        intent.putExtra("catId", host.paymentCatId);
        // catName receives the category name.
        intent.putExtra("catName", host.paymentCatName);
        intent.putExtra("inviteCode", host.inviteToken);
        // A blank amount becomes 0.0; otherwise the text is parsed, so "1200.50" gives 1200.5 and
        // non-numeric text throws NumberFormatException.
        double actual = !host.actualAmount.equals("") ? Double.parseDouble(host.actualAmount) : 0.0;
        intent.putExtra("actualAmount", actual);
        // The final amount follows the same rule and is sent separately from the actual amount.
        double discounted = !host.finalAmount.equals("") ? Double.parseDouble(host.finalAmount) : 0.0;
        intent.putExtra("finalAmount", discounted);
        intent.putExtra("currencyType", host.currencyType);
        intent.putExtra("currencySymbol", host.currencySymbol);
        intent.putExtra("subscriptionValidDate", host.bundleEndDate);
        intent.putExtra("GiftName", host.giftName);
        intent.putExtra("GiftEmail", host.giftEmail);
        intent.putExtra("GiftPhn", host.giftPhone);
        // The bundle ID extra takes the host's viewType field as it stands.
        intent.putExtra("bundleId", host.viewType);
        intent.putExtra("bundleTitle", host.bundleTitle);
        intent.putExtra("bundleImage", host.bundleImage);
        intent.putExtra("defaultPaymentGateway", gateway);
        // The outcome returns to the host activity under request code 101.
        host.activity.startActivityForResult(intent, 101);
    }
}
