/*
 * Handles the server reply to the transaction-details request made after a payment, and moves
 * SubscriptionPaymentBaseClass to its success or failure screens. An API error logs an analytics
 * event, retries fetchTransactionDetails while the activity's retryCount is below 2, and clears
 * the progress UI. A success reply branches on res.isGift() and isRetry. Completed payments
 * refresh the cached user data, show a toast and open the success screen after five seconds.
 * Incomplete ones store the failed bundle in preferences and offer a retry. All state lives on the
 * activity, which this resolver reads and writes directly.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class TransactionDetailsResolver3 extends ResponseResolver<PaymentDetails2> {
    /**
     * Only when true does a non-gift reply check isPaymentComplete. Otherwise a non-gift reply is
     * handled as a successful payment.
     */
    public final boolean isRetry;
    public final String trueValue;
    /**
     * Passed back unchanged into a retried fetch; success only checks that it parses as a float.
     */
    public final String percentage;
    public final SubscriptionPaymentBaseClass paymentActivity;

    public TransactionDetailsResolver3(SubscriptionPaymentBaseClass paymentActivity, Activity context, String msg, boolean isRetry, String percentage) {
        super(context, true, true, "GetTransactionDetailsAfterPayment", msg);
        this.paymentActivity = paymentActivity;
        this.isRetry = isRetry;
        this.trueValue = "true";
        this.percentage = percentage;
    }

    /**
     * The error message is logged with a leading underscore. Loading is turned off and the
     * progress UI cleared even when a retry is started below.
     */
    @Override
    public final void onApiError(APIError error) {
        Bundle b = new Bundle();
        b.putString("exc", "_" + error.getErrorMessage());
        paymentActivity.firebaseAnalytics.logEvent("apical_etTxnDetailsAfterPayment",b);

        paymentActivity.viewModel.isLoading().setValue(false);
        error.toString();
        // retryCount is kept on the activity, not in this resolver, so it carries across requests:
        // starting from 0, the first two errors each retry and the third does not.
        if (paymentActivity.retryCount < 2) {  // Retry up to 2 times
            paymentActivity.retryCount++;
            paymentActivity.fetchTransactionDetails(paymentActivity.transactionId, percentage, false);
        }
        paymentActivity.hideProgress();
        // The dialog is dismissed only while the activity is still alive, because dismissing a
        // dialog that belongs to a finishing or destroyed activity can fail.
        if (ProgressDialogHelper.isDialogShowing() && !paymentActivity.isFinishing() && !paymentActivity.isDestroyed()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
    }

    /**
     * Every path first turns off loading and sets progress to 100. What follows depends on
     * res.isGift() and then isRetry.
     */
    @Override
    public void success(PaymentDetails2 res) {
        paymentActivity.viewModel.isLoading().setValue(false);

        final String PERCENTAGE = this.percentage;

        // Throws on a malformed percentage; the value itself is not used
        if (PERCENTAGE != null && !PERCENTAGE.isEmpty()) {
            // A NumberFormatException here ends success before progress, dialogs or any screen are
            // touched.
            Float.parseFloat(PERCENTAGE);
        }

        // Set progress
        paymentActivity.viewModel.getProgress().setValue(100);

        // A null title or icon path becomes an empty string, so the prefs and intents below never
        // receive null from these two.
        String planName = (res.getBundletitle() != null) ? res.getBundletitle() : "";
        String planImage = (res.getBundleiconpath() != null) ? res.getBundleiconpath() : "";

        // Gift replies skip the isPaymentComplete check and the user-cache update done for other
        // payments.
        if (res.isGift()) {
            paymentActivity.hideProgress();
            if (ProgressDialogHelper.isDialogShowing() && !paymentActivity.isFinishing() && !paymentActivity.isDestroyed()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            if (isRetry){
                if (trueValue.equalsIgnoreCase("true")){
                    paymentActivity.showPaymentSuccess(res,planName);
                }else {
                    // On failure, the bundle id, image and title are stored in prefs, the title is
                    // also kept in failedBundleTitle, and then retry and error UI are shown.
                    paymentActivity.prefs.edit().putInt("failed_bundle_id", paymentActivity.bundleId).apply();
                    androidx.activity.n.putString(paymentActivity.prefs, "failed_bundle_image", planImage);
                    // An empty plan name falls back to the valmerix_infinity string as the stored
                    // title.
                    String bundleTitle = (planName == null || planName.isEmpty())
                            ? paymentActivity.getString(StringResources.valmerix_infinity)
                            : planName;
                    paymentActivity.failedBundleTitle = bundleTitle;

                    paymentActivity.prefs.edit().putString("failed_bundle_title",bundleTitle).apply();
                    String TAG = "SubscriptionPaymentBaseClass";
                    Log.d(TAG, "success: ---"+paymentActivity.failedBundleTitle+paymentActivity.userId);
                    paymentActivity.markFailedBundle(planName);
                    paymentActivity.showRetryOption(isRetry);
                    paymentActivity.showErrorDialog("Transaction Failed");
                }

            }else{
                paymentActivity.showPaymentSuccess(res,planName);
            }

        } else {
            // Not a gift payment
            if (isRetry) {
                // Hide progress dialog
                paymentActivity.hideProgress();
                if (ProgressDialogHelper.isDialogShowing() && !paymentActivity.isFinishing() && !paymentActivity.isDestroyed()) {
                    ProgressDialogHelper.dismissProgressDialog();
                }
                // Only retried non-gift replies consult isPaymentComplete; false leads to the
                // failed-bundle branch below.
                if (res.isPaymentComplete()) {
                    // Payment complete
                    Toast.makeText(paymentActivity, "Transaction Successful", Toast.LENGTH_LONG).show();

                    // paymentId falls back to "" when paymentData is null or its id is empty.
                    // currency uses currencyCode only when paymentData is also non-null.
                    String paymentId = (paymentActivity.paymentData != null && !TextUtils.isEmpty(paymentActivity.paymentData.getPaymentId()))
                            ? paymentActivity.paymentData.getPaymentId() : "";
                    String currency = (paymentActivity.paymentData != null && !TextUtils.isEmpty(paymentActivity.currencyCode))
                            ? paymentActivity.currencyCode : "";

                    paymentActivity.isSuccessful = true;

                    // Update cached user data from response
                    if (res.getUserData() != null) {
                        // Clear old cache
                        if (paymentActivity.userCacheManager.getUserProfile() != null) {
                            // The old profile is cleared before the new one is saved, and tempData
                            // is removed from the response object first, so it is not stored with
                            // the profile.
                            paymentActivity.userCacheManager.clearUserProfile();
                        }

                        if (res.getUserData().getTempData() != null) {
                            res.getUserData().setTempData(null);
                        }
                        // Save user data to cache
                        paymentActivity.userCacheManager.saveUserData(res.getUserData());
                    } else {

                        // When the reply carries no user data, only its two bundle flags are
                        // applied.
                        paymentActivity.updateBundleState(res.isInfinitybundle(), res.isHasBundle());
                    }

                    // Delay call for 5 seconds
                    new Handler().postDelayed(() -> {
                       // Runs 5000 ms later on the Handler's looper and reads the profile as it is
                       // then, after the save above. isNonInfinityAccount is true only for a
                       // cached profile with an unverified phone, and false when no profile is
                       // cached.
                       UserProfile2 userProfileNew = paymentActivity.userCacheManager.getUserProfile();

                        boolean isNonInfinityAccount = false;
                        if (userProfileNew != null) {
                            isNonInfinityAccount = !userProfileNew.isPhoneVerified();
                        }

                        paymentActivity.showSuccessScreen(res, currency, paymentId, isNonInfinityAccount);
                    }, 5000);  // Delay for 5 seconds

                    // Track event in Firebase
                    Bundle bundle = new Bundle();
                    // Logged right away, before the delayed success screen appears.
                    bundle.putString("CatName", paymentActivity.catName);
                    paymentActivity.firebaseAnalytics.logEvent("Success_Screen_Visit", bundle);
                } else {
                    // Payment not complete
                    paymentActivity.prefs.edit().putInt("failed_bundle_id", paymentActivity.bundleId).apply();
                    androidx.activity.n.putString(paymentActivity.prefs,"failed_bundle_image",planImage);
                    String bundleTitle = (planName == null || planName.isEmpty())
                            ? paymentActivity.getString(StringResources.valmerix_infinity)
                            : planName;
                    paymentActivity.failedBundleTitle = bundleTitle;
                    paymentActivity.prefs.edit().putString("failed_bundle_title",bundleTitle).apply();
                    // Same failure handling as the gift retry branch, with retry offered through
                    // showRetryOption(true).
                    paymentActivity.markFailedBundle(planName);
                    paymentActivity.showRetryOption(true);
                    paymentActivity.showErrorDialog("Transaction Failed");
                }
            } else {
                // Hide progress dialog
                paymentActivity.hideProgress();
                // Non-retry, non-gift replies are handled as successful without checking
                // isPaymentComplete.
                if (ProgressDialogHelper.isDialogShowing() && !paymentActivity.isFinishing() && !paymentActivity.isDestroyed()) {
                    ProgressDialogHelper.dismissProgressDialog();
                }
                Toast.makeText(paymentActivity, "Transaction Successful", Toast.LENGTH_LONG).show();

                // From here to the analytics event, the steps match the completed-payment retry
                // branch above.
                String paymentId = (paymentActivity.paymentData != null && !TextUtils.isEmpty(paymentActivity.paymentData.getPaymentId()))
                        ? paymentActivity.paymentData.getPaymentId() : "";
                String currency = (paymentActivity.paymentData != null && !TextUtils.isEmpty(paymentActivity.currencyCode))
                        ? paymentActivity.currencyCode : "";

                paymentActivity.isSuccessful = true;

                // Update cached user data from response
                if (res.getUserData() != null) {
                    // Clear old cache
                    if (paymentActivity.userCacheManager.getUserProfile() != null) {
                        paymentActivity.userCacheManager.clearUserProfile();
                    }

                    if (res.getUserData().getTempData() != null) {
                        res.getUserData().setTempData(null);
                    }
                    // Save user data to cache
                    paymentActivity.userCacheManager.saveUserData(res.getUserData());
                } else {

                    paymentActivity.updateBundleState(res.isInfinitybundle(), res.isHasBundle());
                }

                // Delay call for 5 seconds
                new Handler().postDelayed(() -> {
                    UserProfile2 userProfileNew = paymentActivity.userCacheManager.getUserProfile();

                    boolean isNonInfinityAccount = false;
                    if (userProfileNew != null) {
                        isNonInfinityAccount = !userProfileNew.isPhoneVerified();
                    }

                    paymentActivity.showSuccessScreen(res, currency, paymentId, isNonInfinityAccount);

                }, 5000);  // Delay for 5 seconds

                // Track event in Firebase
                Bundle bundle = new Bundle();
                bundle.putString("CatName", paymentActivity.catName);
                paymentActivity.firebaseAnalytics.logEvent("Success_Screen_Visit", bundle);

                // Ask for the phone number if the cached profile has none verified
                UserProfile2 profileNew = paymentActivity.userCacheManager.getUserProfile();
                // Read right after the cache update, so it reflects the saved user data whenever
                // the reply included some.
                boolean shouldVerify = profileNew != null && !profileNew.isPhoneVerified();

                if (shouldVerify) {
                    // Use Truecaller when available
                    if (paymentActivity.truecallerSdk.isUsable()) {
                        // This route logs Phone_truecaller_view and asks the SDK for the user
                        // profile, passing the activity.
                        paymentActivity.firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                        paymentActivity.truecallerSdk.getUserProfile(paymentActivity);
                    } else {
                        // Launch custom verification screen
                        Intent intent = new Intent(paymentActivity, com.valmerix.activity.PhoneVerifyActivity.class);
                        intent.putExtra("isSuccess", true);
                        // The custom screen receives isSuccess, a header message, and the plan
                        // title and icon, either of which may be an empty string.
                        intent.putExtra("header", "Please share your contact details to receive the confirmation message");
                        intent.putExtra("BundleTitle", planName);
                        intent.putExtra("BundleIcon", planImage);
                        paymentActivity.startActivity(intent);
                    }
                }
            }
        }
    }
}
