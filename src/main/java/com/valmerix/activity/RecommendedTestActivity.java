/*
 * Hosts a four-page test screen (analysis, unattempted, attempted and recommended tests) and runs
 * a subscription checkout through Razorpay inside an embedded WebView. startSubscriptionPayment
 * asks the server for a payment, saves its transaction id to SharedPreferences and keeps the order
 * id, then builds a Razorpay client from the returned key. For the three UPI app types it
 * validates intent options. Razorpay's success and error callbacks reread the saved transaction id
 * and call completePayment. A result with request code 101 restores purchase details from
 * preferences, logs purchase analytics, then verifies the transaction or refreshes user info. A
 * failed or cancelled result goes to handleTransactionStatus. The filter dialogs hand their
 * choices to fragments through the LiveData fields, and progressDialog, transactionId, orderId and
 * the two analytics bundles are shared across these steps.
 */
package com.valmerix.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapterk.FragmentListAdapter;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivityRecommendedTestBinding;
import com.valmerix.databinding.GiftSuccessBinding;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.PaymentResponse;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.datamodels.userInfo.UserAnalysisItem;
import com.valmerix.fragment.AttemptedTestFragment;
import com.valmerix.fragment.RecommendedTestFragment;
import com.valmerix.fragment.UnAttemptedTestFragment;
import com.valmerix.model.FilterCat;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.ui.AnalysisFragNewKot;
import com.valmerix.ui.fragments.CategoryFilterDialog;
import com.valmerix.ui.fragments.TimeFilterBottomSheetFragment;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager;
import com.facebook.appevents.AppEventsConstants;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.TruecallerSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import org.json.JSONObject;

public class RecommendedTestActivity extends HiltInjectedActivity implements PaymentResultListener, CategoryFilterDialog.CategoryCallbacks, TimeFilterBottomSheetFragment.TimeFilterCallbacks {

    public static final int DEFAULT_TAB;
    /**
     * Set from the server's payment response, from preferences, or from the txnId result extra. It
     * is sent by verifyTransaction and completePayment and passed to the failure notification; it
     * stays "" until one of these sets it.
     */
    public String transactionId = "";
    public Razorpay razorpay;
    public FirebaseAnalytics firebaseAnalytics;
    public UserCacheManager userCacheManager;
    /**
     * Firebase event parameters filled in onActivityResult and logged there or by
     * handleTransactionStatus. The bundle is final and never cleared, so a key set by an earlier
     * result stays until the same key is written again.
     */
    public final Bundle itemParams = new Bundle();
    /**
     * Facebook counterpart of itemParams, with the same lifetime; it is logged with the purchase
     * event or with the failure or cancel event.
     */
    public final Bundle contentParams = new Bundle();
    public SharedPreferences prefs;
    public WebView paymentWebView;
    public com.facebook.appevents.AppEventsLogger facebookLogger;
    /**
     * Posted by onTimeSelected. Fragments can observe it to apply the chosen day range.
     */
    public androidx.lifecycle.MutableLiveData<Integer> daysSelected;
    /**
     * Posted by onCategorySelected with the chosen category wrapped in a FilterCat.
     */
    public androidx.lifecycle.MutableLiveData<FilterCat> categorySelected;
    public androidx.lifecycle.MutableLiveData<CourseDictionary> dictionaryData;
    public ActivityRecommendedTestBinding binding;
    /**
     * Set to this in onCreate so that posted lambdas and the Truecaller callback can reach the
     * activity.
     */
    public RecommendedTestActivity self;
    public ViewPager2 viewPager;
    public AttemptedTestFragment attemptedFragment;
    public RecommendedTestFragment recommendedFragment;
    public UnAttemptedTestFragment unattemptedFragment;
    /**
     * The list order fixes the page positions that onPageSelected switches on: 0 analysis, 1
     * unattempted, 2 attempted, 3 recommended.
     */
    public ArrayList<Fragment> tabFragments;
    /**
     * Each showProgress call makes a new dialog and keeps only the newest reference here, so
     * dismissProgress closes only the last one shown.
     */
    public Dialog progressDialog;
    /**
     * orderId comes from the payment response and is sent by completePayment. The purchase fields
     * after it are restored from preferences in onActivityResult before analytics and verification
     * use them.
     */
    public String orderId = "", inviteToken, bundleTitle, bundleImage, courseId, finalAmount, catName, currencySymbol, currencyType, supportContactNumber;
    /**
     * isHeaderHidden decides whether the chapter menu shows on page 1. isAttemptedTab and
     * isFromRecommendedCourse come from the launch intent and pick the first page.
     */
    public boolean isFromRecommendedCourse, isAttemptedTab = false, isHeaderHidden = true;
    /**
     * purchasedType 1, 2 and 3 pick the plan's validity wording in the gift dialog and the
     * Monthly, Annual or Biennial analytics variant.
     */
    public int purchasedType, bundleId;
    public TruecallerSDK truecallerSdk;

    static {
        DEFAULT_TAB = 0;
    }

    /**
     * Static so a delayed runnable can call it with the activity passed in. It posts the API key,
     * user id and token. The two flags are passed unchanged to UserInfoResolver, which handles the
     * reply; onActivityResult calls it with forceCall true, five seconds after a successful
     * payment on devices below Android 11.
     */
    public static void fetchUserInfo(final RecommendedTestActivity activity, boolean forceCall, boolean isMinDurationOver) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(activity.userCacheManager.getUserId(), "userid");
        CommonParams commonParams = androidx.activity.m.buildWithToken(activity.userCacheManager, builder, "token", builder);

        RestClient.getNewApiInterface().getUserInfo(commonParams.getMap())
                .enqueue(new UserInfoResolver(activity, activity, commonParams.toString(), forceCall, isMinDurationOver));
    }

    /**
     * Builds and shows the gift-success dialog from the payment details. With a non-empty gift
     * name the heading is HTML that names the gift in bold quotes; otherwise it is a plain "gifted
     * ... !" line. The same details fill the email, phone and code lines, and the share message is
     * chosen by the activity's purchasedType.
     */
    public static void showGiftDialog(RecommendedTestActivity mActivity, PaymentDetails2 paymentDetails, String giftName) {

        Dialog dialog = new Dialog(mActivity);
        GiftSuccessBinding d = GiftSuccessBinding.inflate(mActivity.getLayoutInflater());
        dialog.setCancelable(true);
        dialog.setContentView(d.getRoot());

        if (giftName != null && !giftName.isEmpty()) {
            ((TextView) d.subscriptionText).setText(CommonUtil.Companion.formatHtml(
                    String.format(mActivity.getString(StringResources.gift_success)
                            + "<b>\u201c%s\u201d</b> "
                            + mActivity.getString(StringResources.to) + " %s!", giftName, paymentDetails.getGiftSubName())));
        } else {
            ((TextView) d.subscriptionText).setText(String.format(mActivity.getString(StringResources.gifted) + " %s!", paymentDetails.getGiftSubName()));
        }

        d.emailText.setText(String.format(mActivity.getString(StringResources.email) + ": %s", paymentDetails.getGiftSubEmailId()));
        ((TextView) d.phoneText).setText(String.format(mActivity.getString(StringResources.ph) + ": %s", paymentDetails.getGiftSubphn()));
        ((TextView) d.useCodeText).setText(String.format(mActivity.getString(StringResources.gifting_code) + ": %s ", paymentDetails.getGiftSubCoupon()));
        String SubscriptionPageLink = paymentDetails.getSubscriptionPageLink();
        String message = "";
        // Plan types 1, 2 and 3 choose validity, validity2 or validity3. Any other value leaves
        // message as "", so both share buttons would share an empty text.
        switch (mActivity.purchasedType) {
            case 1:
                if (giftName != null && !giftName.isEmpty()) {
                    // With a gift name the pattern has three %s slots, filled in order with the
                    // gift name, the coupon and the subscription page link.
                    message = String.format(mActivity.getString(StringResources.i_gift) + " %s "
                                    + mActivity.getString(StringResources.ur_understanding) + " %s "
                                    + mActivity.getString(StringResources.validity) + "  %s",
                            giftName, paymentDetails.getGiftSubCoupon(), SubscriptionPageLink);
                } else {
                    // Without a gift name, i_gift_edu is followed directly by the rest of the
                    // pattern, which has two %s slots: the coupon and the page link.
                    message = String.format(mActivity.getString(StringResources.i_gift_edu)
                                    + mActivity.getString(StringResources.ur_understanding) + " %s "
                                    + mActivity.getString(StringResources.validity) + "  %s",
                            paymentDetails.getGiftSubCoupon(), SubscriptionPageLink);
                }
                break;
            case 2:
                if (giftName != null && !giftName.isEmpty()) {
                    message = String.format(mActivity.getString(StringResources.i_gift) + " %s "
                                    + mActivity.getString(StringResources.ur_understanding) + " %s "
                                    + mActivity.getString(StringResources.validity2) + "  %s",
                            giftName, paymentDetails.getGiftSubCoupon(), SubscriptionPageLink);
                } else {
                    message = String.format(mActivity.getString(StringResources.i_gift_edu)
                                    + mActivity.getString(StringResources.ur_understanding) + " %s "
                                    + mActivity.getString(StringResources.validity2) + "  %s",
                            paymentDetails.getGiftSubCoupon(), SubscriptionPageLink);
                }
                break;

            case 3:
                if (giftName != null && !giftName.isEmpty()) {
                    message = String.format(mActivity.getString(StringResources.i_gift) + " %s "
                                    + mActivity.getString(StringResources.ur_understanding) + " %s "
                                    + mActivity.getString(StringResources.validity3) + "  %s",
                            giftName, paymentDetails.getGiftSubCoupon(), SubscriptionPageLink);
                } else {
                    message = String.format(mActivity.getString(StringResources.i_gift_edu)
                                    + mActivity.getString(StringResources.ur_understanding) + " %s "
                                    + mActivity.getString(StringResources.validity3) + "  %s",
                            paymentDetails.getGiftSubCoupon(), SubscriptionPageLink);
                }
                break;
        }
        ((TextView) d.shareCodeText).setText(String.format(mActivity.getString(StringResources.share_code) + " %s ", paymentDetails.getGiftSubName()));
        ((TextView) d.loginText).setText(String.format(mActivity.getString(StringResources.tell1) + " %s " + mActivity.getString(StringResources.login_email), paymentDetails.getGiftSubName()));


        // The link is formatted into the sentence so the span below can find it by text.
        String textWithLink = String.format(mActivity.getString(StringResources.open2) + " %s " + mActivity.getString(StringResources.go_subs), paymentDetails.getSubscriptionPageLink());
        SpannableString spannableString = new SpannableString(textWithLink);

        // The span covers the subscription page link as it appears in the formatted message, so
        // its positions do not depend on the wording of the localized strings.
        String link = String.valueOf(paymentDetails.getSubscriptionPageLink());
        // String.valueOf turns a null link into "null", the same text %s wrote into the sentence,
        // so indexOf still finds it. For example, with "Open abc go..." and link "abc", startIndex
        // is 5 and endIndex is 8. indexOf returns the first match, so the span lands on the first
        // place the link text appears.
        int startIndex = textWithLink.indexOf(link);
        int endIndex = startIndex + link.length();
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the clickable range. The link
        // works only because LinkMovementMethod is set below.
        spannableString.setSpan(new SubscriptionLinkSpan(mActivity, paymentDetails), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) d.visitAppText).setText(spannableString);
        ((TextView) d.visitAppText).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) d.visitAppText).setHighlightColor(Color.TRANSPARENT);

        // Both share icons get the same message built above and differ only in the listener's mode
        // code.
        d.shareIcon.setOnClickListener(new com.valmerix.Course.ShareClickListener(7, mActivity, message));

        d.whatsappIcon.setOnClickListener(new com.valmerix.Course.ShareClickListener(3, mActivity, message));

        ((View) d.continueButton).setOnClickListener(new com.valmerix.Course.ActionClickListener2(2, mActivity, dialog));

        d.closeIcon.setOnClickListener(new com.valmerix.Course.DialogClickListener(dialog, 3));
        // A transparent window background leaves only the inflated layout visible, with no default
        // dialog frame behind it.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.show();
    }

    /**
     * Called from onResume, so it runs again each time the screen returns to the front. It posts
     * the API key, token and user id and updates the "tests attempted" header from the returned
     * analysis list.
     */
    public final void fetchAnalysis() {
        CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(this.userCacheManager.getToken(), "token");
        builder.addIfNotNull(this.userCacheManager.getUserId(), "userid");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getNewApiInterface().getAnalysis(commonParams.getMap()).enqueue(new ResponseResolver<ArrayList<UserAnalysisItem>>(this, "UserProfile_Analysis", commonParams.toString()) {
            @Override
            public void success(ArrayList<UserAnalysisItem> result) {
                // A reply hides the error placeholder even when the list is empty or null; in that
                // case nothing else changes.
                binding.placeholder.rlLayout.setVisibility(View.GONE);
                if (result == null || result.size() == 0) {
                    return;
                }
                for (UserAnalysisItem analysis : result) {
                    // Only the item titled "Tests Attempted", in any letter case, drives the
                    // header. Other items are skipped.
                    if (analysis.getTitle().equalsIgnoreCase("Tests Attempted")) {
                        binding.attemptedDesc.setVisibility(View.INVISIBLE);
                        // "--" hides the options row. Any other value sets the text to the value
                        // plus attempted_by_u, for example "5 " followed by that string.
                        if (analysis.getValue().equals("--")) {
                            binding.llOptions.setVisibility(View.GONE);
                        } else if (analysis.getValue().equals("1")) {
                            binding.attemptedDesc.setText(analysis.getValue() + " " + getString(StringResources.attempted_by_u));
                        } else {
                            binding.attemptedDesc.setText(analysis.getValue() + " " + getString(StringResources.attempted_by_u));
                        }
                        // The animator is loaded and scheduled for every matching item, including
                        // the "--" case. After 400 ms it slides llOptions and makes the
                        // description visible again, because the description was set INVISIBLE
                        // above.
                        final AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableResources.svg_left_to_right);
                        animator.setTarget(binding.llOptions);
                        new Handler().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        animator.start();
                                        binding.attemptedDesc.setVisibility(View.VISIBLE);
                                    }
                                }, 400);
                    }
                }
            }

            @Override
            public void onApiError(APIError error) {
                // The placeholder shows on every error. A network error also shows the no-internet
                // block and leaves the old message; any other error shows its message and hides
                // that block.
                binding.placeholder.rlLayout.setVisibility(View.VISIBLE);
                if (error.isNetworkError()) {
                    binding.placeholder.llNoInternet.setVisibility(View.VISIBLE);
                    return;
                }
                binding.placeholder.tvPlaceholder.setText(error.getMessage());
                binding.placeholder.llNoInternet.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows both the activity's own progress dialog and the shared loading dialog, then posts the
     * token, API key, transaction id and ispaymentdoneatapp=true. TransactionDetailsResolver
     * receives the amount and id to handle the reply.
     */
    public final void verifyTransaction(String transactionId, String finalAmount, final boolean isPhonePeTxn) {
        showProgress();
        ProgressDialogHelper.showLoadingDialog(this);
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCacheManager.getToken(), "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(transactionId, "transactionId");
        builder.addIfNotNull("true", "ispaymentdoneatapp");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getNewApiInterface().getTransactionDetailsAfterPayment(commonParams.getMap())
                .enqueue(new TransactionDetailsResolver(this, this, commonParams.toString(), finalAmount, transactionId));

    }

    /**
     * Does nothing when no dialog was shown. When the activity is finishing, the dialog is left
     * alone.
     */
    public final void dismissProgress() {
        if (progressDialog != null) {
            if (isFinishing()) {
                return;
            }
            progressDialog.dismiss();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Codes 101 and 100 are handled here. Any other code goes to the Razorpay client, but only
        // once startSubscriptionPayment has created one; otherwise the result is dropped.
        if (requestCode != 101 && requestCode != 100 && razorpay != null)
            razorpay.onActivityResult(requestCode, resultCode, intent);

        else if (requestCode == 101) {
            // Restores the purchase details the payment flow saved before leaving, with "" or -1
            // when a key is absent.
            bundleId = prefs.getInt("payment_bundle_id", 0);
            bundleTitle = prefs.getString("payment_bundle_title", "");
            bundleImage = prefs.getString("payment_bundle_image", "");
            prefs.getInt("payment_default_payment_gateway_phonepe", -1);
            prefs.getInt("payment_default_payment_gateway_gpay", -1);

            courseId = prefs.getString("payment_courseid", "");
            prefs.getString("payment_catid", "");
            catName = prefs.getString("payment_cat_name", "");

            purchasedType = prefs.getInt("payment_purchased_type", -1);
            currencyType = prefs.getString("payment_currency_type", "");
            prefs.getString("payment_bundle_end_date", "");

            prefs.getString("payment_actual_amount", "");
            inviteToken = prefs.getString("payment_invite_token", "");
            finalAmount = prefs.getString("payment_final_amount", "");


            prefs.getString("payment_gift_name", "");
            prefs.getString("payment_gift_email", "");
            prefs.getString("payment_gift_phone", "");
            currencySymbol = prefs.getString("payment_currency_symbol", "");
            supportContactNumber = prefs.getString("support_contact_number", "");


            // The txnId extra replaces transactionId only when it is present and passes the
            // checks; otherwise the value held before the result stays.
            if (intent != null && intent.getExtras() != null && intent.getExtras().getString("txnId", "") != null && !androidx.activity.i0.isStringExtraEmpty(intent, "txnId", ""))
                transactionId = intent.getExtras().getString("txnId", "");

            // Only an empty amount is skipped here. A non-numeric amount makes parseDouble throw.
            if (!TextUtils.isEmpty(finalAmount))
                itemParams.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(finalAmount));

            if (!TextUtils.isEmpty(currencyType))
                itemParams.putString(FirebaseAnalytics.Param.CURRENCY, currencyType.toUpperCase());

            // The transaction id is written even when it is "", so the event always carries the
            // key.
            itemParams.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
            if (!TextUtils.isEmpty(inviteToken))
                itemParams.putString(FirebaseAnalytics.Param.COUPON, inviteToken);

            itemParams.putString(FirebaseAnalytics.Param.ITEM_NAME, bundleTitle);

            contentParams.putString("fb_content", bundleTitle);

            // Types 1 to 3 map to Monthly, Annual and Biennial in both bundles. Any other type
            // writes no variant, so a variant from an earlier result in the reused bundle would
            // remain.
            switch (purchasedType) {
                case 1:
                    itemParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Monthly");
                    contentParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Monthly");
                    break;
                case 2:
                    itemParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Annual");
                    contentParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Annual");
                    break;
                case 3:
                    itemParams.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Biennial");
                    contentParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Biennial");
                    break;
            }

            itemParams.putString("CatName", catName);
            contentParams.putString("CatName", catName);

            final Bundle finalItemParams = itemParams;
            final Bundle finalContentParams = contentParams;
            // RESULT_OK logs the purchase to both analytics services. This path parses finalAmount
            // without the empty check used above, and Currency.getInstance accepts only an ISO
            // 4217 code, so an empty or unknown currencyType throws here.
            if (resultCode == RESULT_OK) {
                facebookLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(finalAmount)), Currency.getInstance(currencyType.toUpperCase()), finalContentParams);
                firebaseAnalytics.logEvent("purchase", finalItemParams);

                // Android 11 and newer verify the transaction right away. Older versions show the
                // loading dialog and, after 5000 ms, refresh user info instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    verifyTransaction(transactionId, finalAmount, false);

                } else {
                    ProgressDialogHelper.showLoadingDialog(this);
                    new Handler().postDelayed(() -> {

                        fetchUserInfo(self,
                                true, false);
                    }, 5000);
                }
                PaymentUtil paymentUtil = new PaymentUtil(this);
                // Success cancels the reminder alarms that handleTransactionStatus schedules after
                // a failure or cancel.
                paymentUtil.cancelPendingAlarms();

            } else if (resultCode == 3) {

                // A result code of 3 counts as a failure and RESULT_CANCELED as a cancel. The
                // status text also becomes the analytics event name.
                handleTransactionStatus("Transaction Failed");

            } else if (resultCode == RESULT_CANCELED) {
                handleTransactionStatus("Transaction Cancelled");
            }

        } else if (requestCode == 100) {
            // Request code 100 is passed to the Truecaller SDK instance fetched in onStart or
            // handleTransactionStatus.
            truecallerSdk.onActivityResultObtained(self, requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onBackPressed() {
        // A weak topic's practice or learn page, on the back stack, closes back to the analysis.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        // With an empty back stack, the default back handling runs and finish() then closes the
        // activity.
        super.onBackPressed();
        finish();
    }

    /**
     * Runs after a failed or cancelled payment. If the profile is phone-verified or the pref says
     * the number was already verified, it opens PhoneVerifyActivity with a contact-details header.
     * Otherwise it tries a Truecaller profile and falls back to the same screen when the SDK is
     * not usable. In every case it then marks failed_status, schedules a failure alarm, sends the
     * cancel notification and logs events.
     */
    public final void handleTransactionStatus(String status) {
        UserProfile2 userProfile = userCacheManager.getUserProfile();

        if ((userProfile != null && userProfile.isPhoneVerified()) || prefs.getBoolean("number_already_verified", false)) {

            Intent i = new Intent(this, PhoneVerifyActivity.class);
            i.putExtra("isSuccess", false);
            i.putExtra("header", "Please share your contact details so that we can get back to you");
            // Null title or icon becomes "" so the extra is always a string.
            i.putExtra("BundleTitle", this.bundleTitle != null ? this.bundleTitle : "");
            i.putExtra("BundleIcon", bundleImage != null ? bundleImage : "");
            startActivity(i);

        } else {
            truecallerSdk = TruecallerSdkManager.getTruecallerSdk(this);

            if (truecallerSdk.isUsable()) {

                // The view event is logged before the profile request so it is counted even if the
                // user dismisses Truecaller.
                firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                truecallerSdk.getUserProfile(this);

            } else {
                Intent i = new Intent(RecommendedTestActivity.this, PhoneVerifyActivity.class);
                i.putExtra("isSuccess", false);
                i.putExtra("header", "Please share your contact details so that we can get back to you");
                i.putExtra("BundleTitle", this.bundleTitle != null ? this.bundleTitle : "");
                i.putExtra("BundleIcon", bundleImage != null ? bundleImage : "");
                startActivity(i);
            }

        }

        prefs.edit().putBoolean("failed_status", true).apply();
        PaymentUtil paymentUtil = new PaymentUtil(this);
        paymentUtil.scheduleFailureAlarm(bundleId, this.bundleTitle);
        paymentUtil.notifyPaymentCancelled(status, transactionId);
        facebookLogger.logEvent(status, contentParams);
        // Firebase gets the status with spaces turned to underscores, so "Transaction Failed"
        // becomes "Transaction_Failed"; Facebook receives the original text.
        firebaseAnalytics.logEvent(status.replace(' ', '_'), itemParams);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtil.Companion.applyStatusBar(this);

        binding = ActivityRecommendedTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        self = this;
        System.currentTimeMillis();
        viewPager = binding.viewPager;
        userCacheManager = new UserCacheManager(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(this);
        daysSelected = new androidx.lifecycle.MutableLiveData<>();
        categorySelected = new androidx.lifecycle.MutableLiveData<>();
        dictionaryData = new androidx.lifecycle.MutableLiveData<>();

        paymentWebView = binding.paymentWebView;

        // "attempted" opens page 2 and "isFromRecommendedCourse" opens page 1; both default to
        // false.
        if (getIntent() != null) {
            isAttemptedTab = getIntent().getBooleanExtra("attempted", false);
            isFromRecommendedCourse = getIntent().getBooleanExtra("isFromRecommendedCourse", false);
        }

        new Gson().toJson(new ArrayList<>());
        if (this.getIntent().getExtras() != null) {
            this.getIntent().getParcelableArrayListExtra("recommended_test");
        }


        binding.placeholder.tvTryAgain.setOnClickListener(new ViewClickListener(this, 4));

        binding.placeholder.cvViewDownloads.setOnClickListener(new ActionClickListener(this, 4));
        // unattemptedFragment is created only in the posted setup below, so the menu needs that
        // runnable to have run before a tap.
        binding.chapterMenu.setOnClickListener(view -> {
            if (!this.isFinishing() && !this.isDestroyed()) {
                unattemptedFragment.showAllChapterTestsDialog(binding.chapterMenu);
            }
        });

        // The payment-success overlay's button hides the overlay and closes the activity with no
        // exit animation.
        binding.paymentSuccess.continueButton.setOnClickListener(view -> {
            binding.paymentSuccess.getRoot().setVisibility(View.GONE);
            finish();
            overridePendingTransition(0, 0);
        });
        ImageView imageView = (ImageView) findViewById(ViewIds.ivBackButton);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new com.valmerix.Course.MultiActionClickListener2(this, 4));
        TextView textView = (TextView) findViewById(ViewIds.tvTitle);
        textView.setText(StringResources.take_a_test);
        new Handler().post(() -> {

            // The static callback and source screen are set on the fragment class before the
            // instance is created, so the new fragment sees them when it starts.
            UnAttemptedTestFragment.sharedCallback = new ChaptersToggleCallback(this);
            UnAttemptedTestFragment.sourceScreen = "TESTACTIVITY";
            unattemptedFragment = new UnAttemptedTestFragment();
            Fragment analysisFrag = new AnalysisFragNewKot();
            Bundle args = new Bundle();
            // IS_NOT_SHOW_TOP is passed to the analysis page because this activity already draws
            // its own title bar.
            args.putBoolean("IS_NOT_SHOW_TOP", true);
            analysisFrag.setArguments(args);

            attemptedFragment = AttemptedTestFragment.newInstance(0);
            recommendedFragment = new RecommendedTestFragment();
            tabFragments = new ArrayList<>();
            tabFragments.add(analysisFrag);
            tabFragments.add(unattemptedFragment);
            tabFragments.add(attemptedFragment);
            tabFragments.add(recommendedFragment);

            FragmentListAdapter adapter = new FragmentListAdapter(tabFragments, getSupportFragmentManager(), getLifecycle());

            binding.viewPager.setAdapter(adapter);
            // A limit of 4 keeps all four pages created, so switching tabs does not recreate them.
            binding.viewPager.setOffscreenPageLimit(4);

            // The attempted flag picks page 2 and otherwise page 0. The isFromRecommendedCourse
            // check after the mediator attaches runs later and overrides both with page 1.
            if (isAttemptedTab)
                binding.viewPager.setCurrentItem(2);
            else
                binding.viewPager.setCurrentItem(0);

            binding.viewPager.setPageTransformer(new DepthPageTransformer());
            binding.llShimmer.setVisibility(View.GONE);

            // The mediator attaches only after the adapter is set, because it reads the page count
            // from the adapter.
            new TabLayoutMediator(binding.tabs, viewPager, new DispatchingListener(this, 0)).attach();
            if (isFromRecommendedCourse) {
                binding.viewPager.setCurrentItem(1);
            }
        });
        // Registered at once, before the posted setup gives the pager an adapter, so it catches
        // the first page selection too.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        binding.chapterMenu.setVisibility(View.GONE);
                        firebaseAnalytics.logEvent("LearnScr_headerTestScr_analysis_view", null);
                        break;
                    case 1:
                        // Page 1 alone can show the chapter menu, and only when isHeaderHidden is
                        // false; every other page hides it. Each page logs its own view event.
                        if (isHeaderHidden)
                            binding.chapterMenu.setVisibility(View.GONE);
                        else
                            binding.chapterMenu.setVisibility(View.VISIBLE);
                        firebaseAnalytics.logEvent("LearnScr_headerTestScr_unattempted_view", null);
                        break;
                    case 2:
                        binding.chapterMenu.setVisibility(View.GONE);
                        firebaseAnalytics.logEvent("LearnScr_headerTestScr_attempted_view", null);
                        break;
                    case 3:
                        binding.chapterMenu.setVisibility(View.GONE);
                        firebaseAnalytics.logEvent("LearnScr_TestHeader_recommended_view", null);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // ViewPager2's first child is its internal RecyclerView. Turning off overscroll
                // there removes the edge glow, and it is reapplied on every scroll callback.
                View v = (RecyclerView) viewPager.getChildAt(0);
                if (v != null) {
                    v.setOverScrollMode(View.OVER_SCROLL_NEVER);
                }
            }
        });

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The 1 ms post lets the cleanup run after the resume finishes. It hides the payment
        // WebView, closes both loaders left from a payment attempt, then reloads the analysis.
        new Handler().postDelayed(() -> {
            paymentWebView.setVisibility(View.GONE);
            dismissProgress();
            if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing())
                ProgressDialogHelper.dismissProgressDialog();
            fetchAnalysis();
        }, 1);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Fetches the Truecaller SDK instance again on every start, so the field is set before a
        // code-100 result is forwarded.
        truecallerSdk = TruecallerSdkManager.getTruecallerSdk(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onTimeSelected(int daySmellected) {
        Log.d("Recommand", "onItemClickOfDays: " + daySmellected);
        // postValue delivers on the main thread. If several values are posted before delivery,
        // observers get only the last one.
        daysSelected.postValue(daySmellected);
    }

    @Override
    public final void onCategorySelected(int categoryId, int position, String catName) {
        Log.d("Recommand", "onItemClickOfCatogary: ");
        // FilterCat takes id, name, position, which differs from this method's parameter order.
        categorySelected.postValue(new FilterCat(categoryId, catName, position));
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        paymentWebView.setVisibility(View.GONE);
        String razorPaymentId = paymentId;
        transactionId = prefs.getString("payment_transactionId", "");

        completePayment(razorPaymentId, orderId);
    }

    @Override
    public void onPaymentError(int i, String s) {
        paymentWebView.setVisibility(View.GONE);
        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing())
            ProgressDialogHelper.dismissProgressDialog();
        // The server is told only when a transaction id was saved. It receives an empty payment id
        // with the order id, and any exception while doing so is caught and dropped.
        try {
            transactionId = prefs.getString("payment_transactionId", "");
            if (!TextUtils.isEmpty(transactionId))
                completePayment("", orderId);

            String.valueOf(i);
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results reach Razorpay only after a checkout has created the client.
        if (razorpay != null) {
            razorpay.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Shows both loaders, then posts the token, API key, payment id, order id, an empty signature
     * and the transaction id. RazorPayCompleteResolver3 handles the reply.
     */
    public final void completePayment(String razorPaymentId, String orderId) {
        showProgress();
        if (!isFinishing() && !isDestroyed()) {
            ProgressDialogHelper.showLoadingDialog(this);
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCacheManager.getToken(), "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(razorPaymentId, "paymentId");
        builder.addIfNotNull(orderId, "orderId");
        builder.addIfNotNull("", "signature");
        final CommonParams commonParams = builder.build(transactionId, "transactionId");

        RestClient.getNewApiInterface().razorPayCompletePaymentApi(commonParams.getMap())
                .enqueue(new RazorPayCompleteResolver3(this, this, commonParams.toString()));
    }

    /**
     * Builds a full-screen translucent dialog with a spinning wheel and a "loading" label. Back
     * presses and outside touches cannot cancel it, and it is shown only while the activity is not
     * finishing.
     */
    public final void showProgress() {
        progressDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        progressDialog.setContentView(LayoutRes.dialog_progress);
        TextView textView = progressDialog.findViewById(ViewIds.tvProgress);
        TextView textView2 = progressDialog.findViewById(ViewIds.progress);
        textView.setText(StringResources.loading_);
        textView2.setText("");
        ((ProgressWheel) progressDialog.findViewById(ViewIds.progress_wheel)).startSpinning();
        Window window = progressDialog.getWindow();
        window.getAttributes().dimAmount = 0.6f;
        // FLAG_DIM_BEHIND lets dimAmount 0.6 take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Asks the server to create a subscription payment for the chosen course, plan and optional
     * gift recipient, then prepares Razorpay with the returned key. The payment type becomes a
     * PaymentThrough label, and only the PhonePe, GPay and Paytm branches below go on to validate
     * checkout options.
     */
    public final void startSubscriptionPayment(int paymentType,
                                               String courseId, String catId, String catName, int purchasedType,
                                               String inviteToken, String currencyType, final int bundleId, String giftName, String giftEmail, String giftPhone) {
        PaymentUtil paymentUtil = new PaymentUtil(this);
        paymentUtil.logPaymentScreenEvent();

        String str1 = "";
        // Types 0 to 6 map to a label; any other value sends "".
        switch (paymentType) {
            case 0:
                str1 = "Credit/Debit card";
                break;
            case 1:
                str1 = "Netbanking";
                break;
            case 2:
                str1 = "UPI";
                break;
            case 3:
                str1 = "Google Pay";
                break;
            case 4:
                str1 = "PhonePe";
                break;
            case 5:
                str1 = "Wallets";
                break;
            case 6:
                str1 = "Paytm";
                break;
        }

        String paymentThroughStr = str1;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCacheManager.getToken(), "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(courseId, "CourseId");
        builder.addIfNotNull("", "contentType");
        builder.addIfNotNull("", "ContentId");
        builder.addIfNotNull(catId, "CatId");
        builder.addIfNotNull(catName, "CatName", purchasedType, "PurchasedType");
        builder.addIfNotNull(inviteToken, "ReferralCode");
        builder.addIfNotNull(currencyType, "currencyType");
        builder.addIfNotNull("IN", "counteryCode");
        builder.addIfNotNull(giftName, "GiftName");
        builder.addIfNotNull(giftEmail, "GiftEmail");
        builder.addIfNotNull(giftPhone, "GiftPhn", bundleId, "bundleid");

        CommonParams commonParams = builder.build(paymentThroughStr, "PaymentThrough");
        RestClient.getNewApiInterface().paySubscriptionWithRazorPay(commonParams.getMap())
                .enqueue(new ResponseResolver<PaymentResponse>(this, true, true, "Subscription_RazorPay", commonParams.toString()) {
                    // An API error changes nothing here: no loader is closed and no message is
                    // shown.
                    @Override
                    public void onApiError(APIError error) {
                    }

                    @Override
                    public void success(final PaymentResponse response) {
                        // A missing response, or an empty or "0" amount, only shows a toast; no
                        // Razorpay client is created.
                        if (response == null || TextUtils.isEmpty(response.getAmount()) || response.getAmount().equals("0")) {
                            Toast.makeText(RecommendedTestActivity.this, "data is null", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!TextUtils.isEmpty(response.getTransactionId()))
                                transactionId = response.getTransactionId();
                            // Saved even when the response had no id, in which case the previous
                            // value is saved again. Both payment callbacks read this key.
                            prefs.edit().putString("payment_transactionId", transactionId).apply();

                            if (!TextUtils.isEmpty(response.getOrderId()))
                                orderId = response.getOrderId();

                            String str1 = !TextUtils.isEmpty(response.getKeyId()) ? response.getKeyId() : "";
                            // The key id falls back to "" when absent. The client is bound to the
                            // embedded WebView and a custom WebView client, so the checkout
                            // renders in this activity.
                            razorpay = new Razorpay(RecommendedTestActivity.this, str1);
                            razorpay.setWebView(paymentWebView);
                            razorpay.setWebviewClient(new RecommendedTestWebViewClient(RecommendedTestActivity.this, razorpay));

                            razorpay.getPaymentMethods(new PaymentMethodsListener());
                            razorpay.isValidVpa("payer@okhdfcbank", new com.razorpay.ValidateVpaCallback() {
                                @Override
                                public void onFailure() {
                                }
                            });
                            String description = !TextUtils.isEmpty(response.getDescription()) ? response.getDescription() : "";
                            String amount = !TextUtils.isEmpty(response.getAmount()) ? response.getAmount() : "";
                            String userEmail = !TextUtils.isEmpty(response.getEmail()) ? response.getEmail() : "";
                            String userContact = !TextUtils.isEmpty(response.getContact()) ? response.getContact() : "";

                            // Each UPI branch builds the same options except the target app
                            // package. The checkout uses method upi with the intent flow, and
                            // validateFields checks the options before RazorpayValidationListener3
                            // receives the same object.
                            if (paymentType == AppConstants.PAYMENT_TYPE_PHONEPE) { // PhonePe
                                try {
                                    JSONObject options = new JSONObject();
                                    if (!TextUtils.isEmpty(currencyType))
                                        options.put("currency", currencyType.toUpperCase(Locale.ROOT));

                                    double amountInRupees = Double.parseDouble(amount);
                                    // The amount is scaled then rounded: "499.50" becomes 49950
                                    // subunits. An amount above about 21474836 overflows the int.
                                    int amountInPaise = (int) Math.round(amountInRupees * 100);

                                    options.put("amount", amountInPaise); //pass amount in currency subunits
                                    options.put("contact", userContact);
                                    options.put("email", userEmail);
                                    // This package name sends the UPI intent to the PhonePe app.
                                    options.put("upi_app_package_name", "com.phonepe.app");

                                    options.put("display_logo", true);
                                    options.put("description", description);
                                    options.put("key_id", str1);
                                    options.put("method", "upi");
                                    options.put("_[flow]", "intent");
                                    options.put("order_id", orderId);
                                    razorpay.validateFields(options, new RazorpayValidationListener3(RecommendedTestActivity.this, options));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (paymentType == AppConstants.PAYMENT_TYPE_GPAY) { // GPay
                                try {
                                    JSONObject options = new JSONObject();
                                    if (!TextUtils.isEmpty(currencyType))
                                        options.put("currency", currencyType.toUpperCase(Locale.ROOT));

                                    double amountInRupees = Double.parseDouble(amount);
                                    // Same scaling as the PhonePe branch: the decimal amount times
                                    // 100, rounded, so "199.99" becomes 19999.
                                    int amountInPaise = (int) Math.round(amountInRupees * 100);

                                    options.put("amount", amountInPaise); //pass amount in currency subunits
                                    options.put("contact", userContact);
                                    options.put("email", userEmail);
                                    // This package name sends the UPI intent to the Google Pay
                                    // app.
                                    options.put("upi_app_package_name", "com.google.android.apps.nbu.paisa.user");

                                    options.put("display_logo", true);
                                    options.put("description", description);
                                    options.put("key_id", str1);
                                    options.put("method", "upi");
                                    options.put("_[flow]", "intent");
                                    options.put("order_id", orderId);
                                    razorpay.validateFields(options, new RazorpayValidationListener3(RecommendedTestActivity.this, options));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (paymentType == 6) { // Paytm
                                try {
                                    JSONObject options = new JSONObject();
                                    if (!TextUtils.isEmpty(currencyType))
                                        options.put("currency", currencyType.toUpperCase(Locale.ROOT));

                                    double amountInRupees = Double.parseDouble(amount);
                                    int amountInPaise = (int) Math.round(amountInRupees * 100);

                                    options.put("amount", amountInPaise); //pass amount in currency subunits
                                    options.put("contact", userContact);
                                    options.put("email", userEmail);
                                    // This package name sends the UPI intent to the Paytm app.
                                    options.put("upi_app_package_name", "net.one97.paytm");

                                    options.put("display_logo", true);
                                    options.put("description", description);
                                    options.put("key_id", str1);
                                    options.put("method", "upi");
                                    options.put("_[flow]", "intent");
                                    options.put("order_id", orderId);
                                    razorpay.validateFields(options, new RazorpayValidationListener3(RecommendedTestActivity.this, options));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                });
    }

}
