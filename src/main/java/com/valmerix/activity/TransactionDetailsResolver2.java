/*
 * Handles the transaction-details response after a subscription payment on
 * SubscriptionPaymentActivity_Depricated. On an API error it retries up to three times and then
 * clears the loading UI. On success it first hides every loading indicator, then takes one of
 * three paths. For a gift it shows the gift screen or the failed view. With checkStatus set, it
 * shows success or failure according to isPaymentComplete. Without checkStatus it treats the
 * payment as successful and then asks for phone verification. Failure paths store the failed
 * bundle's id, image and title in preferences; success paths update the cached user or the
 * purchase state and post a TaskRunner five seconds later.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class TransactionDetailsResolver2 extends ResponseResolver<PaymentDetails2> {
    public final SubscriptionPaymentActivity_Depricated activity;
    public final String amount;
    /**
     * Chooses between the status-checking branches and the path that takes success for granted.
     */
    public final boolean checkStatus;
    public final String expectedStatus;

    @Override
    public final void onApiError(APIError aPIError) {
        aPIError.getErrorMessage();
        // The counter lives on the activity, so it is shared across resolver instances: counts 0,
        // 1 and 2 each trigger one more fetch, which gives three retries in all.
        if (this.activity.retryCount < 3) {
            this.activity.retryCount++;
            SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated = this.activity;
            // The retry is made with checkStatus false, so a later success takes the path that
            // takes success for granted.
            subscriptionPaymentActivity_Depricated.fetchTransactionDetails(subscriptionPaymentActivity_Depricated.orderId, "300", false);
        }
        // The loading UI is cleared even when a retry was just started.
        this.activity.hideLoading();
        // The progress dialog is dismissed only while it is showing and the activity is neither
        // finishing nor destroyed; this same check is repeated in each success path.
        if (ProgressDialogHelper.isDialogShowing() && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        this.activity.binding.loadingAnimation.cancelAnimation();
        this.activity.binding.loadingAnimation.setVisibility(View.GONE);
        this.activity.binding.loadingOverlay.setVisibility(View.GONE);
    }

    /**
     * The str argument goes to the base class as its request detail, str2 is the amount and z
     * becomes checkStatus.
     */
    public TransactionDetailsResolver2(SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated, Activity activity, String str, boolean z, String str2) {
        super(activity, false, true, "GetTransactionDetailsAfterPayment", str);
        this.activity = subscriptionPaymentActivity_Depricated;
        this.checkStatus = z;
        // expectedStatus is fixed here and not taken from a parameter.
        this.expectedStatus = "true";
        this.amount = str2;
    }

    @Override
    public void success(PaymentDetails2 response) {
        if (this.amount != null) {
            if (!this.amount.isEmpty()) {
                // The parsed value is thrown away, but a non-numeric amount makes this line throw
                // NumberFormatException before any UI changes; null or empty amounts skip the
                // parse.
                Float.parseFloat(this.amount);
            }
        }
        String str2 = "";
        // A null title or icon path becomes "", so later checks only need to handle the empty
        // case.
        String bundletitle = response.getBundletitle() != null ? response.getBundletitle() : str2;
        if (response.getBundleiconpath() != null) {
            str2 = response.getBundleiconpath();
        }
        // Gift purchases are handled first, whatever checkStatus is.
        if (response.isGift()) {
            this.activity.hideLoading();
            if (ProgressDialogHelper.isDialogShowing() && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            this.activity.binding.loadingAnimation.cancelAnimation();
            this.activity.binding.loadingAnimation.setVisibility(View.GONE);
            this.activity.binding.loadingOverlay.setVisibility(View.GONE);
            if (!this.checkStatus) {
                this.activity.showGiftSuccess(response, bundletitle);
            } else if (this.expectedStatus.equalsIgnoreCase("true")) {
                this.activity.showGiftSuccess(response, bundletitle);
            } else {
                // Each preference is written in its own edit and apply, so the failed bundle's id,
                // image and title are stored one by one.
                this.activity.preferences.edit().putBoolean("failed_status", true).apply();
                this.activity.preferences.edit().putInt("failed_bundle_id", this.activity.bundleId).apply();
                androidx.activity.n.putString(this.activity.preferences, "failed_bundle_image", str2);
                // Since null was already replaced by "", an absent title is caught by the isEmpty
                // check.
                if (bundletitle == null || bundletitle.isEmpty()) {
                    // A missing title falls back to the valmerix_infinity string.
                    this.activity.bundleTitle = this.activity.getString(StringResources.valmerix_infinity);
                } else {
                    this.activity.bundleTitle = bundletitle;
                }
                this.activity.preferences.edit().putString("failed_bundle_title", this.activity.bundleTitle).apply();
                Log.d("SubscriptionPaymentActivity_Depricated", "success: ---" + this.activity.bundleTitle + this.activity.transactionId);
                // The raw title, which may be empty, is shown, while preferences get the fallback
                // title.
                this.activity.showFailedBundle(bundletitle);
                this.activity.setFailedView(true);
                this.activity.logPaymentStatus("Transaction Failed");
            }
        } else if (this.checkStatus) {
            this.activity.hideLoading();
            if (ProgressDialogHelper.isDialogShowing() && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            this.activity.binding.loadingAnimation.cancelAnimation();
            this.activity.binding.loadingAnimation.setVisibility(View.GONE);
            this.activity.binding.loadingOverlay.setVisibility(View.GONE);
            // With checkStatus set, the server's completion flag alone decides between success and
            // failure.
            if (response.isPaymentComplete()) {
                // The success message uses this fixed contact number unless paymentData holds a
                // user contact.
                String str3 = "5550100100";
                this.activity.markPaymentSuccessful();
                Toast.makeText(this.activity, "Transaction Successful", Toast.LENGTH_LONG).show();
                if (!(this.activity.paymentData == null || TextUtils.isEmpty(this.activity.paymentData.getUserEmail()))) {
                    this.activity.paymentData.getClass();
                }
                if (this.activity.paymentData != null && !TextUtils.isEmpty(this.activity.paymentData.getUserContact())) {
                    str3 = this.activity.paymentData.getUserContact();
                }
                TextView textView = this.activity.binding.successLayout.successMessage;
                SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated = this.activity;
                textView.setText(CommonUtil.Companion.fromHtml(subscriptionPaymentActivity_Depricated.getString(StringResources.success_statement, new Object[]{str3})));
                this.activity.binding.successLayout.successContainer.setVisibility(View.VISIBLE);
                this.activity.paymentSuccessful = true;
                this.activity.binding.paymentContainer.setVisibility(View.GONE);
                // When the response carries user data, that data replaces the cached user, with
                // its extra data cleared before saving; otherwise only the purchase flags are
                // updated.
                if (response.getUserData() != null) {
                    if (this.activity.userCache.getUser() != null) {
                        this.activity.userCache.clear();
                    }
                    if (response.getUserData().getExtraData() != null) {
                        response.getUserData().setExtraData(null);
                    }
                    this.activity.userCache.saveUser(response.getUserData());
                } else {
                    this.activity.updatePurchaseState(response.isInfinitybundle(), response.isHasBundle());
                }
                // TaskRunner runs five seconds later and holds this resolver and the response.
                new Handler().postDelayed(new TaskRunner(5, this, response), 5000);
                // The infinity-bundle callback runs after the user or purchase state has been
                // updated.
                if (response.isInfinitybundle()) {
                    this.activity.onInfinityPurchased();
                }
                Bundle bundle = new Bundle();
                bundle.putString("CatName", this.activity.categoryName);
                this.activity.analytics.logEvent("Success_Screen_Visit", bundle);
            } else {
                // A payment that was checked but not complete is stored and shown exactly as the
                // failed gift case is.
                this.activity.preferences.edit().putBoolean("failed_status", true).apply();
                this.activity.preferences.edit().putInt("failed_bundle_id", this.activity.bundleId).apply();
                androidx.activity.n.putString(this.activity.preferences, "failed_bundle_image", str2);
                if (bundletitle == null || bundletitle.isEmpty()) {
                    this.activity.bundleTitle = this.activity.getString(StringResources.valmerix_infinity);
                } else {
                    this.activity.bundleTitle = bundletitle;
                }
                this.activity.preferences.edit().putString("failed_bundle_title", this.activity.bundleTitle).apply();
                this.activity.showFailedBundle(bundletitle);
                this.activity.setFailedView(true);
                this.activity.logPaymentStatus("Transaction Failed");
            }
        } else {
            // Without checkStatus, the payment is treated as successful without looking at
            // isPaymentComplete.
            this.activity.hideLoading();
            if (ProgressDialogHelper.isDialogShowing() && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            this.activity.binding.loadingAnimation.cancelAnimation();
            this.activity.binding.loadingAnimation.setVisibility(View.GONE);
            this.activity.binding.loadingOverlay.setVisibility(View.GONE);
            this.activity.markPaymentSuccessful();
            Toast.makeText(this.activity, "Transaction Successful", Toast.LENGTH_LONG).show();
            String str5 = "5550100100";
            if (!(this.activity.paymentData == null || TextUtils.isEmpty(this.activity.paymentData.getUserEmail()))) {
                this.activity.paymentData.getClass();
            }
            if (this.activity.paymentData != null && !TextUtils.isEmpty(this.activity.paymentData.getUserContact())) {
                str5 = this.activity.paymentData.getUserContact();
            }
            TextView textView2 = this.activity.binding.successLayout.successMessage;
            SubscriptionPaymentActivity_Depricated subscriptionPaymentActivity_Depricated2 = this.activity;
            textView2.setText(CommonUtil.Companion.fromHtml(subscriptionPaymentActivity_Depricated2.getString(StringResources.success_statement, new Object[]{str5})));
            this.activity.binding.successLayout.successContainer.setVisibility(View.VISIBLE);
            this.activity.paymentSuccessful = true;
            this.activity.binding.paymentContainer.setVisibility(View.GONE);
            if (response.getUserData() != null) {
                if (this.activity.userCache.getUser() != null) {
                    this.activity.userCache.clear();
                }
                if (response.getUserData().getExtraData() != null) {
                    response.getUserData().setExtraData(null);
                }
                this.activity.userCache.saveUser(response.getUserData());
            } else {
                this.activity.updatePurchaseState(response.isInfinitybundle(), response.isHasBundle());
            }
            new Handler().postDelayed(new TaskRunner(5, this, response), 5000);
            if (response.isInfinitybundle()) {
                this.activity.onInfinityPurchased();
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("CatName", this.activity.categoryName);
            this.activity.analytics.logEvent("Success_Screen_Visit", bundle2);
            // Phone verification is offered after success: an unverified or unknown user without
            // the number_already_verified preference is sent to truecallerClient if it is usable,
            // and the method returns.
            UserProfile2 e = this.activity.userCache.getUser();
            if ((e == null || !e.isPhoneVerified()) && !this.activity.preferences.getBoolean("number_already_verified", false)) {
                if (this.activity.truecallerClient.isUsable()) {
                    this.activity.analytics.logEvent("Phone_truecaller_view", null);
                    this.activity.truecallerClient.getUserProfile(this.activity);
                    return;
                }
            }
            // Every other case, including a verified user or an unusable truecallerClient, opens
            // PhoneVerifyActivity with the bundle title and icon path.
            Intent intent = new Intent(this.activity, PhoneVerifyActivity.class);
            intent.putExtra("isSuccess", true);
            intent.putExtra("header", "Please share your contact details to receive the confirmation message");
            intent.putExtra("BundleTitle", bundletitle);
            intent.putExtra("BundleIcon", str2);
            this.activity.startActivity(intent);
        }
    }
}
