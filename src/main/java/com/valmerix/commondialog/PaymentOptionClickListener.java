/*
 * Click handler that logs an analytics event, closes the payment options dialog and opens
 * PaymentOptionActivity for a result, copying the dialog fragment's purchase, gift, currency and
 * bundle fields into intent extras. Every extra is read from the fragment passed in, so those
 * fields must be filled before the click.
 */
package com.valmerix.commondialog;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.PaymentOptionActivity;

public final class PaymentOptionClickListener implements View.OnClickListener {
    public final PaymentOptionsDialogFragment fragment;

    public PaymentOptionClickListener(PaymentOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.firebaseAnalytics.logEvent("App_unlock_SubPop_Others", null);
        fragment.dismissIfActive();

        Intent intent = new Intent(fragment.requireActivity(), PaymentOptionActivity.class);
        intent.putExtra("purchaseType", fragment.purchasedType);
        intent.putExtra("courseId", fragment.courseId);
        intent.putExtra("catId", fragment.catId);
        // The "catName" extra is filled from catName.
        intent.putExtra("catName", fragment.catName);
        intent.putExtra("inviteCode", fragment.referralCode);
        intent.putExtra("actualAmount", fragment.actualAmount);
        // An empty string becomes 0, and anything else is parsed as a double, so non-numeric text
        // throws NumberFormatException; "499.5" gives 499.5. The int 0 is promoted to double by
        // the conditional, so the extra is a double either way.
        intent.putExtra("finalAmount", !fragment.finalAmount.equals("") ? Double.parseDouble(fragment.finalAmount) : 0);
        intent.putExtra("currencyType", fragment.currencyType);
        intent.putExtra("currencySymbol", fragment.currencySymbol);
        intent.putExtra("subscriptionValidDate", fragment.bundleEndDate);
        intent.putExtra("GiftName", fragment.giftName);
        intent.putExtra("GiftEmail", fragment.giftEmail);
        intent.putExtra("GiftPhn", fragment.giftPhone);

        intent.putExtra("bundleId", fragment.bundleId);
        intent.putExtra("bundleTitle", fragment.bundleTitle);
        intent.putExtra("bundleImage", fragment.bundleImage);
        intent.putExtra("plan_name", fragment.bundleTitleMain);
        intent.putExtra("defaultPaymentGateway", fragment.defaultPaymentGateway);

        // Started from the host activity rather than the fragment, so the result for request code
        // 101 is delivered to that activity's onActivityResult.
        fragment.requireActivity().startActivityForResult(intent, 101);

    }
}
