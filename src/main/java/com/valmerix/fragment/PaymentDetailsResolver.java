/*
 * Handles the transaction-details response that arrives after a payment on CourseSubFragment. Gift
 * payments dismiss the progress dialog and log a purchase when complete. Completed non-gift
 * payments also reset the failure flag, show the success layout with a support number, and refresh
 * the cached user profile, either from the response or through a follow-up user-info request. They
 * also prompt for phone details when the cached profile is incomplete. All state touched here,
 * such as preferences, analytics, binding and the user cache, belongs to the fragment.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.valmerix.StringResources;
import com.valmerix.activity.PhoneVerifyActivity;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.truecaller.android.sdk.TruecallerSDK;

public final class PaymentDetailsResolver extends ResponseResolver<PaymentDetails2> {
    public final CourseSubFragment fragment;
    public final String amount;
    /**
     * Fixed at construction; when true, the gift path stores a failed status and the bundle image
     * and shows a cancellation notice.
     */
    public final boolean failed;
    public final String bundleTitle;

    @Override
    public final void onApiError(APIError aPIError) {
        aPIError.getMessage();
        // Errors only close the dialog, so the user is not left behind a spinner and nothing else
        // changes.
        ProgressDialogHelper.dismissProgressDialog();
    }

    @Override
    public void success(PaymentDetails2 paymentDetails) {
        String bundleiconpath;
        CourseSubFragment courseSubFragment = this.fragment;
        String lastAmount = this.amount;
        if (lastAmount != null && !lastAmount.isEmpty()) {
            Math.round(Float.parseFloat(lastAmount));
        }

        Boolean isEmpty = TextUtils.isEmpty(paymentDetails.getStatusMessage());
        if (!isEmpty.booleanValue()) {
            if (paymentDetails.getStatusMessage().equalsIgnoreCase("pending")) {
                courseSubFragment.getClass();
            }
        }
        String str2 = "";
        // A missing title or icon path falls back to the empty string, so the preferences and
        // intent extras below never receive null.
        String bundletitle = paymentDetails.getBundletitle() != null ? paymentDetails.getBundletitle() : str2;
        if (paymentDetails.getBundleiconpath() != null) {
            bundleiconpath = paymentDetails.getBundleiconpath();
        } else {
            bundleiconpath = str2;
        }
        if (paymentDetails.isGift()) {
            if (paymentDetails.isPaymentComplete()) {
                courseSubFragment.getClass();
                // The try block keeps an exception from analytics logging from skipping the dialog
                // dismissal that follows.
                try {
                    courseSubFragment.firebaseAnalytics.logEvent("purchase", courseSubFragment.purchaseBundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ProgressDialogHelper.dismissProgressDialog();
            // The second dismiss runs only if the dialog still shows and the host activity is
            // neither finishing nor destroyed.
            if (ProgressDialogHelper.isDialogShowing() && !courseSubFragment.getActivity().isFinishing() && !courseSubFragment.getActivity().isDestroyed()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            if (this.failed) {
                courseSubFragment.preferences.edit().putBoolean("failed_status", true).apply();
                courseSubFragment.preferences.edit().putString("failed_bundle_image", bundleiconpath).apply();
                new PaymentUtil(courseSubFragment.getActivity()).notifyPaymentCancelled("Transaction Failed", this.bundleTitle);
            }
        } else {
            ProgressDialogHelper.dismissProgressDialog();
            if (ProgressDialogHelper.isDialogShowing() && !courseSubFragment.getActivity().isFinishing() && !courseSubFragment.getActivity().isDestroyed()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
            if (paymentDetails.isPaymentComplete()) {
                courseSubFragment.getClass();
                try {
                    courseSubFragment.firebaseAnalytics.logEvent("purchase", courseSubFragment.purchaseBundle);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Clears failed_status, so an earlier failure no longer applies once a payment
                // succeeds.
                courseSubFragment.preferences.edit().putBoolean("failed_status", false).apply();
                Toast.makeText(courseSubFragment.requireActivity(), "Transaction Successful", Toast.LENGTH_LONG).show();
                courseSubFragment.preferences.getString("payment_currency_symbol", str2);
                // Uses the stored support number when it is non-empty and the built-in default
                // otherwise; the chosen number fills the placeholder in the success statement.
                String string2 = !TextUtils.isEmpty(courseSubFragment.preferences.getString("support_contact_number", str2)) ? courseSubFragment.preferences.getString("support_contact_number", str2) : "5550100123";
                TextView textView = courseSubFragment.binding.successLayout.statement;
                String tag = CommonUtil.TAG;
                textView.setText(CommonUtil.Companion.formatHtml(courseSubFragment.getString(StringResources.success_statement, string2)));
                courseSubFragment.binding.successLayout.container.setVisibility(View.VISIBLE);
                if (paymentDetails.getUserData() != null) {
                    if (courseSubFragment.userCacheManager.getUserProfile() != null) {
                        courseSubFragment.userCacheManager.clearUserProfile();
                    }
                    if (paymentDetails.getUserData().getProfilePicture() != null) {
                        // The picture is cleared on the response object before caching, so the
                        // cached profile carries no picture.
                        paymentDetails.getUserData().setProfilePicture(null);
                    }
                    courseSubFragment.userCacheManager.setUserProfile(paymentDetails.getUserData());
                } else {
                    // Without user data in the response, the profile is fetched by an asynchronous
                    // getUserInfo call carrying the user id and token, and both bundle flags go to
                    // UserInfoResolver3. The cache may therefore not be updated yet when the
                    // profile check below runs.
                    boolean isInfinitybundle = paymentDetails.isInfinitybundle();
                    boolean isHasBundle = paymentDetails.isHasBundle();
                    CommonParams.Builder v2 = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
                    v2.addIfNotNull(courseSubFragment.userCacheManager.getUserId(), "userid");
                    CommonParams build = androidx.activity.m.buildWithToken(courseSubFragment.userCacheManager, v2, "token", v2);
                    RestClient.getNewApiInterface().getUserInfo(build.getMap())
                            .enqueue(new UserInfoResolver3(courseSubFragment.requireActivity(), courseSubFragment, build.toString(), isInfinitybundle, isHasBundle));
                }
                Bundle bundle = new Bundle();
                bundle.putString("CatName", courseSubFragment.catName);
                courseSubFragment.firebaseAnalytics.logEvent("Success_Screen_Visit", bundle);
                // With no cached profile, no phone prompt appears. An incomplete profile opens the
                // Truecaller flow when it is usable, and otherwise PhoneVerifyActivity with the
                // bundle title and icon.
                UserProfile2 userProfile = courseSubFragment.userCacheManager.getUserProfile();
                if (userProfile != null && !userProfile.isProfileComplete()) {
                    if (TruecallerSDK.getInstance().isUsable()) {
                        courseSubFragment.firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                        TruecallerSDK.getInstance().getUserProfile(courseSubFragment.requireActivity());
                    } else {
                        Intent intent = new Intent(courseSubFragment.requireActivity(), PhoneVerifyActivity.class);
                        intent.putExtra("isSuccess", true);
                        intent.putExtra("header", "Please share your contact details to receive the confirmation message");
                        intent.putExtra("BundleTitle", bundletitle);
                        intent.putExtra("BundleIcon", bundleiconpath);
                        courseSubFragment.startActivity(intent);
                    }
                }
            }
        }
    }

    public PaymentDetailsResolver(CourseSubFragment courseSubFragment, FragmentActivity fragmentActivity, String str, String amount, String str2) {
        // Passes the request label and params to the base resolver with the flags true and false.
        super(fragmentActivity, true, false, "GetTransactionDetailsAfterPayment", str);
        this.fragment = courseSubFragment;
        this.amount = amount;
        this.failed = false;
        this.bundleTitle = str2;
    }
}
