/*
 * Payment-app callback for the subscription payment screen. When the app supplies an intent URL,
 * it is opened in the app's package for a result under request code 777. When a transaction is
 * created, its id is stored on the activity, and a parameter map is sent to
 * paymentViewModel.updatePhonePeDetails. The map describes the selected plan, course, category,
 * referral, payment route, gift details and bundle. onFailure does nothing.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;

import com.valmerix.callback.PhonePeCallback;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.retrofit2.CommonParams;

public final class PhonePePaymentCallback implements PhonePeCallback {
    public final SubscriptionPaymentBaseClass paymentActivity;

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onIntentUrl(String url) {
        // The package set below limits this VIEW intent to that one app. If the app is not
        // installed, startActivityForResult throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        intent.setPackage("com.phonepe.app");
        int i = SubscriptionPaymentBaseClass.counter;
        // The result comes back to the activity's onActivityResult under request code 777, so that
        // handler must check for the same value.
        this.paymentActivity.startActivityForResult(intent, 777);
    }

    @Override
    public final void onTransactionCreated(String txnId) {
        SubscriptionPaymentBaseClass subscriptionPaymentBaseClass = this.paymentActivity;
        // txnId is stored first because the builder below reads it back from the activity field.
        subscriptionPaymentBaseClass.txnId = txnId;
        // Uses the currently selected plan. selectedPosition must be a valid index into
        // getPlansList().
        ViewMorePlansModel.PlanItem planItem = subscriptionPaymentBaseClass.viewModel.getPlansList().get(subscriptionPaymentBaseClass.viewModel.getSelectedPosition());
        // A null or empty referral value becomes "", and any other value is sent as its string
        // form. For example, "ABC10" passes through unchanged, while a missing code and an empty
        // code look the same in the request.
        String referral = (subscriptionPaymentBaseClass.viewModel.getReferralCode().getValue() == null || subscriptionPaymentBaseClass.viewModel.getReferralCode().getValue().toString().equalsIgnoreCase("")) ? "" : subscriptionPaymentBaseClass.viewModel.getReferralCode().getValue().toString();
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(subscriptionPaymentBaseClass.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(subscriptionPaymentBaseClass.txnId, "txnid");
        builder.addIfNotNull(subscriptionPaymentBaseClass.courseId, "CourseId");
        // contentType and ContentId are passed as empty strings on this path, not taken from the
        // activity.
        builder.addIfNotNull("", "contentType");
        builder.addIfNotNull("", "ContentId");
        builder.addIfNotNull(subscriptionPaymentBaseClass.catId, "CatId");
        builder.addIfNotNull(subscriptionPaymentBaseClass.catName, "CatName");
        builder.addIfNotNull(planItem.getPurchasedType(), "PurchasedType");
        builder.addIfNotNull(referral, "ReferralCode");
        builder.addIfNotNull(subscriptionPaymentBaseClass.paymentThrough, "PaymentThrough");
        builder.addIfNotNull(subscriptionPaymentBaseClass.viewModel.getGiftName(), "GiftName");
        builder.addIfNotNull(subscriptionPaymentBaseClass.viewModel.getGiftEmail(), "GiftEmail");
        builder.addIfNotNull(subscriptionPaymentBaseClass.viewModel.getGiftPhone(), "GiftPhn");
        builder.addIfNotNull(subscriptionPaymentBaseClass.viewModel.getBundleId(), "bundleid");
        CommonParams commonParams = new CommonParams(builder);
        commonParams.getMap().toString();
        // The map is built fresh on each call, so a second transaction sends its own txnid and the
        // current plan selection.
        subscriptionPaymentBaseClass.paymentViewModel.updatePhonePeDetails(commonParams.getMap());
    }

    public PhonePePaymentCallback(SubscriptionPaymentBaseClass subscriptionPaymentBaseClass) {
        this.paymentActivity = subscriptionPaymentBaseClass;
    }
}
