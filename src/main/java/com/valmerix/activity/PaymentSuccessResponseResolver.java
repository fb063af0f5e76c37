/*
 * Handles the transaction-details response fetched after a payment on RecommendedDocActivity,
 * writing its results into that activity's fields, prefs, analytics and views. Gift purchases log
 * the purchase when complete, clear progress and open the gift dialog. Other purchases stop after
 * clearing progress unless the payment is complete. A complete one logs the purchase, shows the
 * success screen, refreshes the cached user, broadcasts the purchase locally, and ends by
 * requesting the user's phone details through Truecaller or a verification screen. API errors only
 * clear the progress indicators.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;

import java.util.Objects;

final public class PaymentSuccessResponseResolver extends ResponseResolver<PaymentDetails2> {
    public final RecommendedDocActivity activity;
    /**
     * Set to false by the only constructor, so the gift branch in success always ends at the gift
     * dialog.
     */
    public final boolean forceFailure;
    public final String statusFlag;
    public final String failureMessage;
    public final String amountText;

    public PaymentSuccessResponseResolver(RecommendedDocActivity activity, Activity context, String loadingTag,
                                           String amountText, String failureMessage) {
        // Passes the API name for this call and the loading tag to ResponseResolver.
        super(context, true, true, "GetTransactionDetailsAfterPayment", loadingTag);
        this.activity = activity;
        this.amountText = amountText;
        this.forceFailure = false;
        this.statusFlag = "true";
        this.failureMessage = failureMessage;
    }

    @Override
    public void onApiError(APIError error) {
        Objects.toString(error);
        activity.dismissProgress();
        ProgressDialogHelper.dismissProgressDialog();
    }

    @Override
    public void success(PaymentDetails2 response) {
        if (amountText != null && !amountText.isEmpty()) {
            Math.round(Float.parseFloat(amountText));
        }
        // Null title and icon become empty strings, so the dialog, success screen and intent
        // extras below get non-null values.
        String bundleTitle = "";
        if (response.getBundletitle() != null) bundleTitle = response.getBundletitle();
        String bundleIcon = "";
        if (response.getBundleiconpath() != null) bundleIcon = response.getBundleiconpath();

        RecommendedDocActivity rdActivity = activity;
        if (response.isGift()) {
                        if (response.isPaymentComplete()) {
                // Purchase logging needs prefs to hold a numeric payment_final_amount and a
                // currency code. The code is upper-cased first, so a stored "usd" becomes "USD",
                // while a missing value makes parseDouble or Currency.getInstance throw.
                rdActivity.finalAmount = rdActivity.prefs.getString("payment_final_amount", "");
                rdActivity.currencyType = rdActivity.prefs.getString("payment_currency_type", "");
                rdActivity.facebookLogger.logPurchase(
                        java.math.BigDecimal.valueOf(Double.parseDouble(rdActivity.finalAmount)),
                        java.util.Currency.getInstance(rdActivity.currencyType.toUpperCase()),
                        rdActivity.facebookBundle);
                rdActivity.analytics.logEvent("purchase", rdActivity.analyticsBundle);
            }
            rdActivity.dismissProgress();
            // The shared progress dialog is only dismissed while the activity is still alive,
            // since dismissing a dialog whose window is gone can throw.
            if (ProgressDialogHelper.isDialogShowing() && !rdActivity.isFinishing() && !rdActivity.isDestroyed()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            if (!forceFailure) {
                RecommendedDocActivity.showGiftDialog(rdActivity, response, bundleTitle);
                return;
            }
            if (statusFlag.equalsIgnoreCase("true")) {
                RecommendedDocActivity.showGiftDialog(rdActivity, response, bundleTitle);
            } else {
                rdActivity.prefs.edit().putBoolean("failed_status", true).apply();
                rdActivity.prefs.edit().putInt("failed_bundle_id", rdActivity.bundleId).apply();
                androidx.activity.n.putString(rdActivity.prefs, "failed_bundle_image", bundleIcon);
                if (bundleTitle == null || bundleTitle.isEmpty()) {
                    rdActivity.bundleTitle = rdActivity.getString(StringResources.valmerix_infinity);
                } else {
                    rdActivity.bundleTitle = bundleTitle;
                }
                rdActivity.prefs.edit().putString("failed_bundle_title", rdActivity.bundleTitle).apply();
                PaymentUtil helper = new PaymentUtil(rdActivity);
                helper.scheduleFailureAlarm(rdActivity.bundleId, bundleTitle);
                helper.notifyPaymentCancelled("Transaction Failed", failureMessage);
                return;
            }
        } else {
            // Non-gift path: progress is cleared with the same guard before any status check.
            rdActivity.dismissProgress();
            if (ProgressDialogHelper.isDialogShowing() && !rdActivity.isFinishing() && !rdActivity.isDestroyed()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            // An incomplete non-gift payment ends here, with only the progress indicators cleared.
            if (!response.isPaymentComplete()) {
                return;
            }
            rdActivity.finalAmount = rdActivity.prefs.getString("payment_final_amount", "");
            rdActivity.currencyType = rdActivity.prefs.getString("payment_currency_type", "");
            rdActivity.facebookLogger.logPurchase(
                    java.math.BigDecimal.valueOf(Double.parseDouble(rdActivity.finalAmount)),
                    java.util.Currency.getInstance(rdActivity.currencyType.toUpperCase()),
                    rdActivity.facebookBundle);
            rdActivity.analytics.logEvent("purchase", rdActivity.analyticsBundle);
            Toast.makeText(rdActivity, "Transaction Successful", Toast.LENGTH_LONG).show();
            TextUtils.isEmpty(rdActivity.currencySymbol);
            TextUtils.isEmpty(rdActivity.supportContactNumber);
            rdActivity.binding.paymentSuccess.getRoot().setVisibility(View.VISIBLE);
            // The bundle id is reloaded from prefs, defaulting to 0, before it reaches the success
            // screen and the purchase broadcast.
            rdActivity.bundleId = rdActivity.prefs.getInt("payment_bundle_id", 0);
            CommonUtil.Companion.showSuccessScreen(rdActivity.bundleId,
                    true,
                    true,
                    bundleTitle, rdActivity.binding.paymentSuccess,
                    new java.util.ArrayList<>(), activity);
            rdActivity.dismissProgress();

            // A user record in the response replaces the cached one, with its profile image
            // cleared before saving; without one, user info is fetched instead.
            if (response.getUserData() != null) {
                if (rdActivity.userCache.getCachedUser() != null) rdActivity.userCache.clearCachedUser();
                if (response.getUserData().getProfileImage() != null) response.getUserData().setProfileImage(null);
                rdActivity.userCache.saveUser(response.getUserData());
            } else {
                RecommendedDocActivity.fetchUserInfo(rdActivity, response.isInfinitybundle(), response.isHasBundle());
            }

            // A second fetch is posted 5000 ms later in both cases, using the same bundle flags.
            new Handler().postDelayed(() -> RecommendedDocActivity.fetchUserInfo(rdActivity, response.isInfinitybundle(), response.isHasBundle()), 5000L);

            // Picks the local broadcast by bundle flags. hasBundle true with infinitybundle false
            // sends partner_course_purchased with the bundle id; any other mix, such as both
            // false, sends content_purchased without extras.
            if (!response.isInfinitybundle() && response.isHasBundle()) {
                Intent purchaseIntent = new Intent("partner_course_purchased");
                purchaseIntent.putExtra("bundleId", rdActivity.bundleId);
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(rdActivity).sendBroadcast(purchaseIntent);
            } else {
                Intent purchaseIntent = new Intent("content_purchased");
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(rdActivity).sendBroadcast(purchaseIntent);
            }

            // The success screen visit is logged with the activity's category name.
            Bundle analyticsData = new Bundle();
            analyticsData.putString("CatName", rdActivity.catName);
            rdActivity.analytics.logEvent("Success_Screen_Visit", analyticsData);

            UserProfile2 userProfile = rdActivity.userCache.getCachedUser();
            // Unverified or uncached users without the number_already_verified flag are first
            // offered the Truecaller profile when the SDK is usable, which returns without opening
            // the phone screen.
            if ((userProfile == null || !userProfile.isVerified()) &&
                    !rdActivity.prefs.getBoolean("number_already_verified", false)) {
                rdActivity.truecallerSdk = TruecallerSdkManager.getTruecallerSdk(rdActivity);
                if (rdActivity.truecallerSdk.isUsable()) {
                    rdActivity.analytics.logEvent("Phone_truecaller_view", null);
                    rdActivity.truecallerSdk.getUserProfile(rdActivity);
                    return;
                }
                Intent verifyIntent = new Intent(rdActivity, PhoneVerifyActivity.class);
                verifyIntent.putExtra("isSuccess", true);
                verifyIntent.putExtra("header", "Please share your contact details to receive the confirmation message");
                verifyIntent.putExtra("BundleTitle", bundleTitle);
                verifyIntent.putExtra("BundleIcon", bundleIcon);
                rdActivity.startActivity(verifyIntent);
                return;
            }
            // Verified users reach the same phone screen with the same extras, so every completed
            // non-gift purchase opens PhoneVerifyActivity unless the Truecaller path was taken.
            Intent verifyIntent = new Intent(rdActivity, PhoneVerifyActivity.class);
            verifyIntent.putExtra("isSuccess", true);
            verifyIntent.putExtra("header", "Please share your contact details to receive the confirmation message");
            verifyIntent.putExtra("BundleTitle", bundleTitle);
            verifyIntent.putExtra("BundleIcon", bundleIcon);
            rdActivity.startActivity(verifyIntent);
        }
    }
}
