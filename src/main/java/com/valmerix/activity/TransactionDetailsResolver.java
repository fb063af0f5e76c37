/*
 * Handles the transaction details that the server returns after a payment. A gift reply shows the
 * gift dialog, or, when a status check is enabled and does not report "true", stores the failed
 * bundle, schedules a failure alarm and posts a cancellation notification. Any other reply is a
 * completed purchase. It shows the success panel, broadcasts the purchase, refreshes the cached
 * user and posts a DispatchRunnable after five seconds. Finally it sends the user to phone
 * verification, either directly or through the Truecaller profile flow.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.StringResources;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;

import java.util.ArrayList;
import java.util.Objects;

public final class TransactionDetailsResolver extends ResponseResolver<PaymentDetails2> {
    public final RecommendedTestActivity activity;
    public final String productName;

    public final String amount;
    /**
     * The constructor fixes statusCheckEnabled to false and statusCheckValue to "true".
     */
    public final boolean statusCheckEnabled;
    public final String statusCheckValue;

    public TransactionDetailsResolver(RecommendedTestActivity activity, Activity context, String cacheKey, String txnAmount,
                                      String product) {
        super(context, true, true, "GetTransactionDetailsAfterPayment", cacheKey);
        this.activity = activity;
        this.productName = product;
        this.amount = txnAmount;
        this.statusCheckEnabled = false;
        this.statusCheckValue = "true";
    }

    @Override
    public void success(PaymentDetails2 paymentDetails2) {
        String bundleTitle2;
        String bundleImage2;
        if (amount != null && !amount.isEmpty()) {
            Math.round(Float.parseFloat(amount));
        }
        // A null title or icon path becomes an empty string, so later code that stores or passes
        // these values never receives null.
        if (paymentDetails2.getBundletitle() != null) {
            bundleTitle2 = paymentDetails2.getBundletitle();
        } else {
            bundleTitle2 = "";
        }
        if (paymentDetails2.getBundleiconpath() != null) {
            bundleImage2 = paymentDetails2.getBundleiconpath();
        } else {
            bundleImage2 = "";
        }
        if (paymentDetails2.isGift()) {
            activity.dismissProgress();
            // The shared progress dialog is dismissed only while the activity is still alive, so
            // the code does not touch a window that belongs to a finishing or destroyed activity.
            if (ProgressDialogHelper.isDialogShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            // The gift dialog is shown unless a status check is enabled and its value is something
            // other than "true", compared without regard to case.
            if (!statusCheckEnabled) {
                RecommendedTestActivity.showGiftDialog(activity, paymentDetails2, bundleTitle2);
            } else if (statusCheckValue.equalsIgnoreCase("true")) {
                RecommendedTestActivity.showGiftDialog(activity, paymentDetails2, bundleTitle2);
            } else {
                // Records the failed bundle in prefs so it can be recovered later. An empty title
                // is stored as the valmerix_infinity string.
                activity.prefs.edit().putBoolean("failed_status", true).apply();
                activity.prefs.edit().putInt("failed_bundle_id", activity.bundleId).apply();
                androidx.activity.n.putString(activity.prefs, "failed_bundle_image", bundleImage2);
                if (bundleTitle2 != null && !bundleTitle2.isEmpty()) {
                    activity.bundleTitle = bundleTitle2;
                } else {
                    activity.bundleTitle = activity.getString(StringResources.valmerix_infinity);
                }
                activity.prefs.edit().putString("failed_bundle_title", activity.bundleTitle).apply();

                PaymentUtil pbUtil = new PaymentUtil(activity);
                // The alarm uses the possibly empty title from the reply, not the fallback title
                // stored in prefs above.
                pbUtil.scheduleFailureAlarm(activity.bundleId, bundleTitle2);
                pbUtil.notifyPaymentCancelled("Transaction Failed", productName);
            }
        } else {
            activity.dismissProgress();
            if (ProgressDialogHelper.isDialogShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            Toast.makeText(activity, "Transaction Successful", Toast.LENGTH_LONG).show();
            TextUtils.isEmpty(activity.currencySymbol);
            // A fixed fallback number is used when the activity has no support contact configured.
            String phoneNumberStore = !TextUtils.isEmpty(activity.supportContactNumber) ? activity.supportContactNumber : "5550100100";
            activity.binding.paymentSuccess.tvStatement.setText(CommonUtil.Companion.fromHtml(activity.getString(StringResources.success_statement, phoneNumberStore)));
            activity.binding.paymentSuccess.layout.setVisibility(View.VISIBLE);
            CommonUtil.Companion.setupPurchaseSuccess(activity.bundleId, activity.userCacheManager.getUser().getUserId(), activity.userCacheManager.getUser().getUserName(),
                    bundleTitle2, activity.binding.paymentSuccess, new ArrayList<>(), activity.self);

            // Example: a non-infinity reply that has a bundle sends "partner_course_purchased"
            // with the bundle id; every other combination sends "content_purchased" with no id.
            if (!paymentDetails2.isInfinitybundle() && paymentDetails2.isHasBundle()) {
                Intent intent = new Intent("partner_course_purchased");
                intent.putExtra("bundleId", activity.bundleId);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            } else {
                Intent intent = new Intent("content_purchased");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }

            activity.dismissProgress();
            // User data in the reply replaces the cached user with its transient data removed;
            // without it, the user info is fetched again using the two bundle flags.
            if (paymentDetails2.getUserData() != null) {
                if (activity.userCacheManager.getUser() != null) {
                    activity.userCacheManager.clearUser();
                }
                if (paymentDetails2.getUserData().getTransientData() != null) {
                    paymentDetails2.getUserData().setTransientData(null);
                }
                activity.userCacheManager.saveUser(paymentDetails2.getUserData());
            } else {
                RecommendedTestActivity.fetchUserInfo(activity, paymentDetails2.isInfinitybundle(), paymentDetails2.isHasBundle());
            }

            // The no-argument Handler posts to the looper of the current thread, and the runnable
            // receives this resolver and the reply after 5000 ms.
            new Handler().postDelayed(new DispatchRunnable(
                    0,
                    this,
                    paymentDetails2
            ), 5000);
            Bundle bundle2 = new Bundle();
            bundle2.putString("CatName", activity.catName);
            activity.firebaseAnalytics.logEvent("Success_Screen_Visit", bundle2);

            UserProfile2 userProfile = activity.userCacheManager.getUser();
            // && binds tighter than ||, so either a non-null user who needs a contact or the
            // "number_already_verified" pref alone leads to phone verification.
            if (userProfile != null && userProfile.isContactRequired() || activity.prefs.getBoolean("number_already_verified", false)) {
                // navigate to phone verify Screen
                Intent intent = new Intent(activity, PhoneVerifyActivity.class);
                intent.putExtra("isSuccess", false);
                intent.putExtra("header", "Please share your contact details so that we can get back to you");
                String str = activity.bundleTitle;
                // A null title or icon is sent as an empty string, so the verification screen
                // always receives both extras.
                intent.putExtra("BundleTitle", str == null ? "" : str);
                String str2 = activity.bundleImage;
                intent.putExtra("BundleIcon", str2 == null ? "" : str2);
                activity.startActivity(intent);
            } else {
                activity.truecallerSdk = TruecallerSdkManager.getTruecallerSdk(activity);
                // When the Truecaller SDK cannot be used, the same phone verification screen is
                // opened as a fallback.
                if (activity.truecallerSdk.isUsable()) {
                    activity.firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                    activity.truecallerSdk.getUserProfile(activity);
                } else {
                    Intent intent = new Intent(activity, PhoneVerifyActivity.class);
                    intent.putExtra("isSuccess", false);
                    intent.putExtra("header", "Please share your contact details so that we can get back to you");
                    String str = activity.bundleTitle;
                    intent.putExtra("BundleTitle", str == null ? "" : str);
                    String str2 = activity.bundleImage;
                    intent.putExtra("BundleIcon", str2 == null ? "" : str2);
                    activity.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onApiError(APIError error) {
        Objects.toString(error);
        // On error both progress indicators are closed without the activity-state check used on
        // success, and no message is shown.
        activity.dismissProgress();
        ProgressDialogHelper.dismissProgressDialog();
    }
}
