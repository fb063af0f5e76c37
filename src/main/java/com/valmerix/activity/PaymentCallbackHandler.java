/*
 * PhonePe callback for PaymentOptionActivity. A created transaction has its id stored on the
 * activity and sent, along with the activity's purchase details, in a params map to
 * payUtilUseCases.fetchPaymentDetails. An intent URL is opened in the PhonePe app with request
 * code 777, so the result comes back to the activity under that code. onFailure does nothing.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.net.Uri;

import com.valmerix.callback.PhonePeCallback;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.util.CommonUtil;

public final class PaymentCallbackHandler implements PhonePeCallback {
    public final PaymentOptionActivity paymentActivity;

    @Override
    public final void onFailure() {
    }

    public PaymentCallbackHandler(PaymentOptionActivity activity) {
        this.paymentActivity = activity;
    }

    @Override
    public final void onTransactionCreated(String str) {
        PaymentOptionActivity paymentOptionActivity = paymentActivity;
        // Stored first because the txnid parameter below is read back from this field.
        paymentOptionActivity.transactionId = str;
        String textConstant = CommonUtil.TEXT_CONSTANT;
        // The payment-method label is derived from the selected payment type through CommonUtil.
        String paymentThrough = CommonUtil.Companion.getPaymentThrough(paymentOptionActivity.selectedPaymentType);
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(paymentOptionActivity.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        // Each addIfNotNull call takes the value first and the parameter name second.
        builder.addIfNotNull(paymentOptionActivity.transactionId, "txnid");
        builder.addIfNotNull(paymentOptionActivity.courseId, "CourseId");
        // contentType and ContentId are always sent as empty strings from here.
        builder.addIfNotNull("", "contentType");
        builder.addIfNotNull("", "ContentId");
        builder.addIfNotNull(paymentOptionActivity.categoryId, "CatId");
        builder.addIfNotNull(paymentOptionActivity.categoryName, "CatName");
        builder.addIfNotNull(paymentOptionActivity.purchaseType, "PurchasedType");
        builder.addIfNotNull(paymentOptionActivity.referralCode, "ReferralCode");
        builder.addIfNotNull(paymentThrough, "PaymentThrough");
        builder.addIfNotNull(paymentOptionActivity.giftName, "GiftName");
        builder.addIfNotNull(paymentOptionActivity.giftEmail, "GiftEmail");
        builder.addIfNotNull(paymentOptionActivity.giftPhone, "GiftPhn");
        // build takes the bundle id and its key as the final pair and returns the finished params.
        CommonParams params = builder.build(paymentOptionActivity.bundleId, "bundleid");
        params.getMap().toString();
        paymentOptionActivity.payUtilUseCases.fetchPaymentDetails(params.getMap());
    }

    @Override
    public final void onIntentUrl(String str) {
        try {
            // The progress dialog is dismissed before the external app is launched.
            ProgressDialogHelper.dismissProgressDialog();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(str));
            // setPackage limits resolution to the PhonePe app; if it is not installed,
            // startActivityForResult throws ActivityNotFoundException, which the catch below
            // prints.
            intent.setPackage("com.phonepe.app");
            paymentActivity.startActivityForResult(intent, 777);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
