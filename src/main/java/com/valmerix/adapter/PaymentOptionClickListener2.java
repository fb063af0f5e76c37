package com.valmerix.adapter;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.datamodels.SubscriptionPaymentData;

/**
 * Opens PaymentOptionActivity with the purchase details and the default gateway. Its result comes
 * back under request code 101.
 */
public final class PaymentOptionClickListener2 implements View.OnClickListener {
    public final UnattemptedTestAdapter presenter;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final SubscriptionPaymentData.DefaultPaymentGateway gateway;

    public PaymentOptionClickListener2(UnattemptedTestAdapter paymentHostActivity, com.google.android.material.bottomsheet.BottomSheetDialog dialog, SubscriptionPaymentData.DefaultPaymentGateway defaultPaymentGateway) {
        this.presenter = paymentHostActivity;
        this.dialog = dialog;
        this.gateway = defaultPaymentGateway;
    }

    @Override
    public final void onClick(View view) {
        final UnattemptedTestAdapter paymentHostActivity = this.presenter;
        final SubscriptionPaymentData.DefaultPaymentGateway defaultPaymentGateway = this.gateway;
        this.dialog.dismiss();
        Intent intent = new Intent(paymentHostActivity.activity, (Class<?>) PaymentOptionActivity.class);
        intent.putExtra("purchaseType", paymentHostActivity.purchaseType);
        intent.putExtra("courseId", paymentHostActivity.courseId);
        intent.putExtra("catId", paymentHostActivity.catId);
        // catName is filled from catId.
        intent.putExtra("catName", paymentHostActivity.catId);
        intent.putExtra("inviteCode", paymentHostActivity.inviteCode);
        // Empty amounts are sent as 0. Non-numeric amounts make parseDouble throw before the
        // activity starts.
        intent.putExtra("actualAmount", paymentHostActivity.actualAmount.equals("") ? 0.0d : Double.parseDouble(paymentHostActivity.actualAmount));
        intent.putExtra("finalAmount", paymentHostActivity.finalAmount.equals("") ? 0.0d : Double.parseDouble(paymentHostActivity.finalAmount));
        intent.putExtra("currencyType", paymentHostActivity.currencyType);
        intent.putExtra("currencySymbol", paymentHostActivity.currencySymbol);
        intent.putExtra("subscriptionValidDate", paymentHostActivity.subscriptionValidDate);
        intent.putExtra("GiftName", paymentHostActivity.giftName);
        intent.putExtra("GiftEmail", paymentHostActivity.giftEmail);
        intent.putExtra("GiftPhn", paymentHostActivity.giftPhone);
        intent.putExtra("bundleId", paymentHostActivity.bundleId);
        intent.putExtra("bundleTitle", paymentHostActivity.bundleTitle);
        intent.putExtra("bundleImage", paymentHostActivity.bundleImage);
        intent.putExtra("defaultPaymentGateway", defaultPaymentGateway);
        paymentHostActivity.activity.startActivityForResult(intent, 101);
    }
}
