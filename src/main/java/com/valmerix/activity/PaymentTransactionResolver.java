/*
 * Handles the transaction details fetched after a payment in SubCourseActivity__. Every reply
 * first dismisses both progress dialogs, and the flow then splits on whether the purchase is a
 * gift. A gift shows the gift success dialog and logs a purchase only when the payment is
 * complete. A completed non-gift purchase is logged, broadcast as "content_purchased" and shown on
 * the success panel. It also refreshes the cached profile, schedules a follow-up task, and sends
 * the user on to Truecaller or phone verification.
 */
package com.valmerix.activity;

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
import com.truecaller.android.sdk.TruecallerSDK;

import java.util.Objects;

public final class PaymentTransactionResolver extends ResponseResolver<PaymentDetails2> {
    public final SubCourseActivity__ activity;
    public final String fallbackTitle;
    public final String expectedValue;
    public final boolean useStrictCheck;

    public PaymentTransactionResolver(SubCourseActivity__ activity, SubCourseActivity__ context, String params,
                                      String titleText) {
        super(context, false, true, "GetTransactionDetailsAfterPayment", params);
        this.activity = activity;
        // With useStrictCheck fixed at false, the gift branch always goes to showGiftSuccessDialog,
        // and the failure branch below is never reached.
        expectedValue = "true";
        useStrictCheck = false;
        // The title passed in is used only as the body of the failed-transaction notification.
        fallbackTitle = titleText;
    }

    @Override
    public void success(PaymentDetails2 paymentDetails) {
        // Both dismissals run before any other step, so the progress UI closes even if a later
        // step throws.
        activity.dismissProgressDialog();
        ProgressDialogHelper.dismissProgressDialog();
        androidx.activity.n.putString(activity.prefs, "payment_transactionId", "");
        String bundleIconPath = "";
        try {
            if (!TextUtils.isEmpty(activity.discountValue)) {
                int discountPercent = Math.round(Float.parseFloat(activity.discountValue));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing title or icon path becomes an empty string, so the later extras and
        // preferences never receive null from the reply.
        String bundleName = paymentDetails.getBundletitle() != null ? paymentDetails.getBundletitle() : "";
        bundleIconPath = paymentDetails.getBundleiconpath() != null ? paymentDetails.getBundleiconpath() : "";
        if (paymentDetails.isGift()) {
            if (paymentDetails.isPaymentComplete()) {
                activity.logPurchaseEvent();
            }
            // Gift purchases go to showGiftSuccessDialog whether or not the payment is complete.
            // onPaymentCompleted only runs first when it is complete.
            if (!useStrictCheck) {
                SubCourseActivity__.showGiftSuccessDialog(activity, paymentDetails, bundleName);
            } else if (expectedValue.equalsIgnoreCase("true")) {
                SubCourseActivity__.showGiftSuccessDialog(activity, paymentDetails, bundleName);
            } else {
                // Failure path: the bundle id, image and title are saved under failed_* keys with
                // failed_status set to true, then a failure alarm is scheduled and a
                // cancelled-payment notification is shown.
                activity.prefs.edit().putBoolean("failed_status", true).apply();
                activity.prefs.edit().putInt("failed_bundle_id", activity.bundleId).apply();
                androidx.activity.n.putString(activity.prefs, "failed_bundle_image", bundleIconPath);
                // bundleName has already been turned from null into an empty string, so the empty
                // check decides here; an empty title falls back to a string resource.
                if (bundleName == null || bundleName.isEmpty()) {
                    activity.bundleTitle = activity.getString(StringResources.valmerix_infinity);
                } else {
                    activity.bundleTitle = bundleName;
                }
                activity.prefs.edit().putString("failed_bundle_title", activity.bundleTitle).apply();
                PaymentUtil notificationUtil = new PaymentUtil(activity.activity);
                notificationUtil.scheduleFailureAlarm(activity.bundleId, bundleName);
                notificationUtil.notifyPaymentCancelled("Transaction Failed", fallbackTitle);
            }

        } else {
            // A non-gift payment that is not complete gets no further handling after the steps
            // above.
            if (paymentDetails.isPaymentComplete()) {
                activity.logPurchaseEvent();
                Intent broadcastIntent = new Intent("content_purchased");
                // The broadcast goes only to receivers registered in this app through
                // LocalBroadcastManager.
                LocalBroadcastManager.getInstance(activity.activity).sendBroadcast(broadcastIntent);
                // supportContact is used when it is non-empty, and the fixed number otherwise.
                String supportPhone = TextUtils.isEmpty(activity.supportContact) ? "" : activity.supportContact;
                if (!TextUtils.isEmpty(activity.supportContact)) {
                    supportPhone = activity.supportContact;

                } else {
                    supportPhone = "5550123456";
                }
                // The support number is inserted into the success statement string, which is
                // rendered as HTML before the success panel is made visible.
                activity.binding.paymentSuccess.tvSuccessStatement.setText(CommonUtil.Companion.toHtmlText(activity.getString(StringResources.success_statement, supportPhone)));
                activity.binding.paymentSuccess.successContainer.setVisibility(View.VISIBLE);
                Toast.makeText(activity.activity, "Transaction Successful", Toast.LENGTH_LONG).show();
                // When the server returns a fresh profile, it replaces the cached one with its
                // pending data dropped. Without a profile, the profile is fetched again with the
                // bundle flags.
                if (paymentDetails.getUserData() != null) {
                    if (activity.userCacheManager.getUserData() != null) {
                        activity.userCacheManager.clearUserData();
                    }
                    if (paymentDetails.getUserData().getPendingData() != null) {
                        paymentDetails.getUserData().setPendingData(null);
                    }
                    activity.userCacheManager.saveUserData(paymentDetails.getUserData());
                } else {
                    SubCourseActivity__.fetchUserInfo(activity, paymentDetails.isInfinitybundle(), paymentDetails.isHasBundle());
                }
                // Runs TaskRunner (code 3) with these payment details 5 seconds after the
                // success screen appears.
                new Handler().postDelayed(new TaskRunner(3, this, paymentDetails), 5000L);
                // The success visit event carries the payment's category name under CatName.
                Bundle success = new Bundle();
                success.putString("CatName", activity.catNamePayment);
                activity.analytics.logEvent("Success_Screen_Visit", success);
                // This read comes after the profile was saved above, so a profile returned with
                // this reply is the one checked; the number_already_verified preference also
                // counts as verified.
                UserProfile2 userData = activity.userCacheManager.getUserData();
                boolean numberVerified = (userData != null && userData.isPhoneVerified())
                        || activity.prefs.getBoolean("number_already_verified", false);
                // An unverified number goes to Truecaller when its SDK is usable, and to
                // PhoneVerifyActivity otherwise. A verified number also opens PhoneVerifyActivity
                // with the same extras, so only the Truecaller case skips that screen.
                if (!numberVerified) {
                    TruecallerSDK truecallerSDK = TruecallerSdkManager.getTruecallerSdk(activity.activity);
                    if (truecallerSDK.isUsable()) {
                        activity.analytics.logEvent("Phone_truecaller_view", null);
                        truecallerSDK.getUserProfile(activity);
                    } else {
                        Intent phoneIntent = new Intent(activity.activity, PhoneVerifyActivity.class);
                        // The extras mark the visit as following a successful payment and carry
                        // the bundle title and icon, which are empty strings when the reply lacked
                        // them.
                        phoneIntent.putExtra("isSuccess", true);
                        phoneIntent.putExtra("header", "Please share your contact details to receive the confirmation message");
                        phoneIntent.putExtra("BundleTitle", bundleName);
                        phoneIntent.putExtra("BundleIcon", bundleIconPath);
                        activity.startActivity(phoneIntent);
                    }
                } else {
                    Intent phoneIntent = new Intent(activity.activity, PhoneVerifyActivity.class);
                    phoneIntent.putExtra("isSuccess", true);
                    phoneIntent.putExtra("header", "Please share your contact details to receive the confirmation message");
                    phoneIntent.putExtra("BundleTitle", bundleName);
                    phoneIntent.putExtra("BundleIcon", bundleIconPath);
                    activity.startActivity(phoneIntent);
                }
            }
        }
    }

    @Override
    public final void onApiError(APIError error) {
        Objects.toString(error);
        // An API error only closes the progress dialogs; no message is shown to the user.
        activity.dismissProgressDialog();
        ProgressDialogHelper.dismissProgressDialog();
    }
}
