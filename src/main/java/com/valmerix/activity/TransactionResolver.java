/*
 * Handles the GetTransactionDetailsAfterPayment response for UnAttemptedTestActivity. A gift
 * purchase closes progress and either shows the gift dialog or records a failure. Any other
 * purchase refreshes the cached user profile, updates the purchase views, broadcasts the purchase
 * locally, logs it, and, if the stored profile has no verified phone, asks for phone details
 * through Truecaller or PhoneVerifyActivity. API errors only close the progress indicators.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.truecaller.android.sdk.TruecallerSDK;

import java.util.ArrayList;
import java.util.Objects;

public final class TransactionResolver extends ResponseResolver<PaymentDetails2> {
    public final UnAttemptedTestActivity unAttemptedActivity;
    public final String amount;
    public final boolean checkStatus;
    public final String expectedStatus;
    /**
     * Title passed to the cancellation notice when a gift purchase is recorded as failed.
     */
    public final String transactionTitle;

    public TransactionResolver(UnAttemptedTestActivity unAttemptedTestActivity, Activity activity, String str, String str2, String str3) {
        super(activity, true, true, "GetTransactionDetailsAfterPayment", str);
        this.unAttemptedActivity = unAttemptedTestActivity;
        this.amount = str2;
        this.checkStatus = false;
        this.expectedStatus = "true";
        this.transactionTitle = str3;
    }

    /**
     * No message or navigation follows an error; the user stays on the screen with both progress
     * indicators closed.
     */
    @Override
    public final void onApiError(APIError aPIError) {
        Objects.toString(aPIError);
        UnAttemptedTestActivity unAttemptedTestActivity = this.unAttemptedActivity;
        unAttemptedTestActivity.dismissProgress();
        ProgressDialogHelper.dismissProgressDialog();
    }

    @Override
    public void success(PaymentDetails2 paymentDetails2) {
        PaymentDetails2 paymentDetails22 = paymentDetails2;
        String str = this.amount;
        if (str != null && !str.isEmpty()) {
            Math.round(Float.parseFloat(str));
        }
        // Null title and icon path become empty strings, so the prefs, view update and intent
        // extras below receive non-null values.
        String bundletitle = paymentDetails22.getBundletitle() != null ? paymentDetails22.getBundletitle() : "";
        String bundleiconpath = paymentDetails22.getBundleiconpath() != null ? paymentDetails22.getBundleiconpath() : "";
        boolean isGift = paymentDetails22.isGift();
        UnAttemptedTestActivity unAttemptedTestActivity = this.unAttemptedActivity;
        if (isGift) {
            unAttemptedTestActivity.dismissProgress();
            // The shared dialog is dismissed only while it shows and the activity is neither
            // finishing nor destroyed, so no dismissal targets a window that is going away.
            if (ProgressDialogHelper.isDialogShowing() && !unAttemptedTestActivity.isFinishing() && !unAttemptedTestActivity.isDestroyed()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            // With checkStatus false the gift dialog opens directly; otherwise expectedStatus
            // "true", in any case, opens it and any other value records the failure.
            if (!this.checkStatus) {
                UnAttemptedTestActivity.showGiftDialog(unAttemptedTestActivity, paymentDetails22, bundletitle);
            } else if (this.expectedStatus.equalsIgnoreCase("true")) {
                UnAttemptedTestActivity.showGiftDialog(unAttemptedTestActivity, paymentDetails22, bundletitle);
            } else {
                // Remember the failed purchase and tell the user
                unAttemptedTestActivity.prefs.edit().putBoolean("failed_status", true).apply();
                // Stores the failed bundle's id, icon path and title in prefs, then schedules a
                // failure alarm and a cancellation notice carrying transactionTitle.
                unAttemptedTestActivity.prefs.edit().putInt("failed_bundle_id", unAttemptedTestActivity.bundleId).apply();
                androidx.activity.n.putString(unAttemptedTestActivity.prefs, "failed_bundle_image", bundleiconpath);
                if (bundletitle != null && !bundletitle.isEmpty()) {
                    unAttemptedTestActivity.bundleTitle = bundletitle;
                } else {
                    // An empty title falls back to the "valmerix_infinity" string before being
                    // stored.
                    unAttemptedTestActivity.bundleTitle = unAttemptedTestActivity.getString(StringResources.valmerix_infinity);
                }
                unAttemptedTestActivity.prefs.edit().putString("failed_bundle_title", unAttemptedTestActivity.bundleTitle).apply();
                PaymentUtil paymentUtil = new PaymentUtil(unAttemptedTestActivity);
                paymentUtil.scheduleFailureAlarm(unAttemptedTestActivity.bundleId, bundletitle);
                paymentUtil.notifyPaymentCancelled("Transaction Failed", this.transactionTitle);
            }
            return;
        }
        // Non-gift path: everything below treats the purchase as successful.
        unAttemptedTestActivity.dismissProgress();
        if (ProgressDialogHelper.isDialogShowing() && !unAttemptedTestActivity.isFinishing() && !unAttemptedTestActivity.isDestroyed()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        Toast.makeText(unAttemptedTestActivity, "Transaction Successful", Toast.LENGTH_LONG).show();
        unAttemptedTestActivity.binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
        unAttemptedTestActivity.dismissProgress();
        // When the response carries user data, the old cached profile is cleared and the new one
        // saved with its cachedData nulled first; without it, the profile is fetched using the
        // response's infinity and bundle flags.
        if (paymentDetails22.getUserData() != null) {
            if (unAttemptedTestActivity.userCache.getUserProfile() != null) {
                unAttemptedTestActivity.userCache.clearUserProfile();
            }
            if (paymentDetails22.getUserData().getCachedData() != null) {
                paymentDetails22.getUserData().setCachedData(null);
            }
            unAttemptedTestActivity.userCache.saveUserProfile(paymentDetails22.getUserData());
        } else {
            UnAttemptedTestActivity.fetchUserInfo(unAttemptedTestActivity, paymentDetails22.isInfinitybundle(), paymentDetails22.isHasBundle());
        }
        // A task built from this resolver and the response is posted to run 5000 ms later on the
        // current thread's looper.
        new Handler().postDelayed(new androidx.profileinstaller.j(3, this, paymentDetails22), 5000L);
        String commonText = CommonUtil.commonText;
        CommonUtil.Companion.updatePurchaseViews(unAttemptedTestActivity.bundleId, true, true, bundletitle, unAttemptedTestActivity.binding.headerBinding, new ArrayList(), this.unAttemptedActivity);
        // Example: isInfinitybundle false and hasBundle true send "partner_course_purchased" with
        // bundleId; infinity true, or both false, send "content_purchased" with no extras.
        if (!paymentDetails22.isInfinitybundle() && paymentDetails22.isHasBundle()) {
            Intent intent = new Intent("partner_course_purchased");
            intent.putExtra("bundleId", unAttemptedTestActivity.bundleId);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(unAttemptedTestActivity).sendBroadcast(intent);
        } else {
            Intent intent2 = new Intent("content_purchased");
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(unAttemptedTestActivity).sendBroadcast(intent2);
        }
        Bundle bundle = new Bundle();
        bundle.putString("CatName", unAttemptedTestActivity.catName);
        unAttemptedTestActivity.analytics.logEvent("Success_Screen_Visit", bundle);
        // Read after the profile update above, so a profile saved from this response decides
        // whether phone details are requested.
        UserProfile2 userProfile = unAttemptedTestActivity.userCache.getUserProfile();
        if (userProfile != null && !userProfile.isPhoneVerified()) {
            // When Truecaller is usable its profile request starts and the method returns, so
            // PhoneVerifyActivity is not opened as well.
            if (TruecallerSDK.getInstance().isUsable()) {
                unAttemptedTestActivity.analytics.logEvent("Phone_truecaller_view", null);
                TruecallerSDK.getInstance().getUserProfile(unAttemptedTestActivity);
                return;
            }
            Intent intent3 = new Intent(unAttemptedTestActivity, PhoneVerifyActivity.class);
            intent3.putExtra("isSuccess", true);
            intent3.putExtra("header", "Please share your contact details to receive the confirmation message");
            intent3.putExtra("BundleTitle", bundletitle);
            intent3.putExtra("BundleIcon", bundleiconpath);
            unAttemptedTestActivity.startActivity(intent3);
        }
    }
}
