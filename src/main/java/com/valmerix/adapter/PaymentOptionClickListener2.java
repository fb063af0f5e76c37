/*
 * Opens PaymentOptionActivity for the default gateway chosen in a payment bottom sheet, passing
 * values stored on the unattempted-test adapter as intent extras. The sheet closes first. The
 * activity is then started for a result, so the host activity gets the outcome back under request
 * code 101.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.PaymentOptionActivity;
import com.valmerix.datamodels.SubscriptionPaymentData;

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
        // Each extra key takes a differently named adapter field; for example, userId goes under
        // courseId, and userName goes under both catId and catName.
        Intent intent = new Intent(paymentHostActivity.activity, (Class<?>) PaymentOptionActivity.class);
        intent.putExtra("purchaseType", paymentHostActivity.userType);
        intent.putExtra("courseId", paymentHostActivity.userId);
        intent.putExtra("catId", paymentHostActivity.userName);
        intent.putExtra("catName", paymentHostActivity.userName);
        intent.putExtra("inviteCode", paymentHostActivity.userState);
        // Both amounts are sent as doubles. An empty userCountry or userCity becomes 0.0, and any
        // other text is parsed, throwing NumberFormatException if it is not a number.
        intent.putExtra("actualAmount", paymentHostActivity.userCountry.equals("") ? 0.0d : Double.parseDouble(paymentHostActivity.userCountry));
        intent.putExtra("finalAmount", paymentHostActivity.userCity.equals("") ? 0.0d : Double.parseDouble(paymentHostActivity.userCity));
        intent.putExtra("currencyType", paymentHostActivity.userMobile);
        intent.putExtra("currencySymbol", paymentHostActivity.userGroup);
        intent.putExtra("subscriptionValidDate", paymentHostActivity.userImage);
        intent.putExtra("GiftName", paymentHostActivity.userLocale);
        intent.putExtra("GiftEmail", paymentHostActivity.userToken);
        intent.putExtra("GiftPhn", paymentHostActivity.userStatus);
        intent.putExtra("bundleId", paymentHostActivity.sourceType);
        intent.putExtra("bundleTitle", paymentHostActivity.subjectName);
        intent.putExtra("bundleImage", paymentHostActivity.sectionName);
        // Because this call compiles against putExtra, the gateway type is Serializable or
        // Parcelable, so it travels to the new activity by value.
        intent.putExtra("defaultPaymentGateway", defaultPaymentGateway);
        paymentHostActivity.activity.startActivityForResult(intent, 101);
    }
}
