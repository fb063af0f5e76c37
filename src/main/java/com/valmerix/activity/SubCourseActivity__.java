/*
 * An Android screen that shows one sub-course's content as tabbed fragment pages and also hosts
 * the payment and sign-in results started from that screen. onCreate reads the launch extras and
 * observes the locally stored course details. When nothing is stored it fetches from the server
 * with a loader; otherwise it draws the stored copy at once and refreshes quietly in the
 * background. setCourseData turns a CourseDetailsObject into progress stats and a pager of
 * per-type fragments, and local broadcasts trigger a redraw or a refetch. The payment paths share
 * the razorpay, transactionId, orderId and progressDialog fields. They converge on verifyPayment
 * or completeRazorPayPayment, using amounts and titles that onResume restores from default shared
 * preferences.
 */
package com.valmerix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.asynctask.GoogleTokenTask;
import com.valmerix.callback.PaymentEventListener;
import com.valmerix.commondialog.PaymentOptionsDialogFragment;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivitySubCourseBinding;
import com.valmerix.databinding.AttemptAgainDialogBinding;
import com.valmerix.databinding.GiftSuccessBinding;
import com.valmerix.datamodels.ContentItem;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.fragment.ContentOrderComparator;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.GiftDetails;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.PaymentResponse;
import com.valmerix.datamodels.SubscribedCourse;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.DocumentFragment;
import com.valmerix.fragment.LiveClassFragment;
import com.valmerix.fragment.SubCourseFragment;
import com.valmerix.fragment.TestFragment;
import com.valmerix.fragment.VideoFragment;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager;
import com.valmerix.sqlite.ClassContract;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PayUtilUseCases;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.CourseDetailsViewModel;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.valmerix.viewmodels.SubscriptionViewModel;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.razorpay.PaymentMethodsCallback;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.razorpay.ValidateVpaCallback;
import com.truecaller.android.sdk.TruecallerSDK;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONObject;

import retrofit2.Call;
import com.valmerix.util.LocaleHelper;
import android.graphics.drawable.ColorDrawable;

/**
 * Acts as its own click listener for the buy-now and continue buttons, and as the Razorpay result
 * listener for payments started directly with the SDK. The listener built in showPaymentOptions
 * handles the dialog-driven payments instead.
 */
public class SubCourseActivity__ extends HiltBaseActivity implements View.OnClickListener, PaymentResultListener {

    public static final int ZERO_VALUE = 0;

    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so
     * nothing here may touch views before onCreate has run.
     */
    public ActivitySubCourseBinding binding;
    public PayUtilUseCases payUtilUseCases;

    /**
     * Razorpay SDK instance, set either in paySubscriptionWithRazorPay's success callback or by
     * the payment dialog listener; it stays null until one of them runs, which is why the
     * permission forwarding and the dialog's error callback check it first.
     */
    public Razorpay razorpay;

    /**
     * Read by refreshContentStatus, which marks a content item in its list and then redraws the
     * screen from this object.
     */
    public CourseDetailsObject courseDetailsObject;

    /**
     * isEnrolled and isInfinity come from the launch extras (isInfinity defaults to true) and are
     * passed to every fragment; isAlreadyEnrolled is computed in onCreate from the cached
     * subscriptions; isSubTopic only decides whether the stats row shows when there is a single
     * page.
     */
    public boolean isEnrolled, isAlreadyEnrolled, isSubTopic, isInfinity;

    /**
     * Content-provider URI of this course's stored row, built from courseId in onCreate;
     * saveCourseDetails updates through it once a row already exists.
     */
    public Uri contentUri;

    /**
     * Locally stored details of this course; its last-update time is sent to the server as
     * lastUpdateDateTime, and null here means no stored copy, which makes saveCourseDetails insert
     * instead of update.
     */
    public CourseDetailsObject courseDetails;

    /**
     * Both default to an empty string when the launch extras omit them; a user counts as enrolled
     * if a subscribed course matches either one.
     */
    public String courseId, baseCourseId;

    /**
     * Full-screen translucent loader created on each paySubscriptionWithRazorPay call;
     * dismissProgressDialog closes only this dialog, not the one managed by ProgressDialogHelper.
     */
    public Dialog progressDialog;

    /**
     * Injected repository, read in onCreate to build the SubscriptionViewModel for
     * payUtilUseCases, so it must already be injected by the time that line runs.
     */
    @Inject
    public MainRepository mainRepository;
    /**
     * Loads the stored "courseId_list" entry; its list is observed in onCreate by
     * SubCourseListObserver.
     */
    public DiscussTabViewModel discussTabViewModel;
    public SharedPreferences prefs;
    public FirebaseAnalytics analytics;
    /**
     * Self reference assigned in onCreate; the static helpers and the inner listeners use it as
     * their Context, so it is null until onCreate runs.
     */
    public SubCourseActivity__ activity;

    public final ArrayList<String> courseIds = new ArrayList<>();
    public UserCacheManager userCacheManager;
    /**
     * oneTapCancelCount mirrors the "one_tap_cancel_count" preference and grows on each cancelled
     * one-tap sign-in; bundleId comes from the launch extras with 0 as the default.
     */
    public int oneTapCancelCount, bundleId;
    /**
     * Id of the content item most recently reported as viewed, delivered by attemptReceiver; -1
     * when the broadcast carries no id.
     */
    public long viewedContentId;
    /**
     * attemptedTestId is matched against quiz ids in refreshContentStatus; sourceUrl is forwarded
     * to the course-details API unchanged.
     */
    public String attemptedTestId, sourceUrl, upNextMainCourseTitle;

    /**
     * lastPosition holds the pager page to restore after a redraw; -1 means none was saved, so
     * setCourseData leaves the pager on its first page.
     */
    public int defaultTab = 1, lastPosition = -1;
    public int retryCount;
    public static int counter;

    /**
     * Payment context restored from preferences in onResume and read by logPurchaseEvent;
     * purchasedType 1, 2 and 3 select the plan wording there and in the gift dialog.
     */
    public String courseIdPayment, catIdPayment, catNamePayment, currencyType, couponCode;
    public int purchasedType;
    public WebView webView;

    /**
     * finalAmount is kept as text; verifyPayment receives it through String.valueOf, so a null
     * here reaches that call as the text "null".
     */
    public String finalAmount, currencySymbol, discountValue;

    public String supportContact;

    //---------------- Payment Sdk Variable -------------->
    public int paymentBundleId;
    /**
     * Title and icon of the bundle being paid for, restored in onResume and passed to the
     * phone-verify screen when a payment fails.
     */
    public String bundleTitle, bundleIcon;
    //----------------------------------------------------->

    //---------------- Analytics variables ---------------->
    public com.facebook.appevents.AppEventsLogger facebookLogger;
    /**
     * Both bundles are created once and never cleared, so keys written by logPurchaseEvent stay in
     * them and are sent again by any later handlePaymentFailure call.
     */
    public final Bundle analyticsBundle = new Bundle();
    public final Bundle fbBundle = new Bundle();
    /**
     * Shared by every payment path; each callback overwrites them, so whichever flow wrote last
     * decides which ids verifyPayment and completeRazorPayPayment send.
     */
    public String transactionId = "", orderId = "";
    //-----------------------------------------------------------//
    public CardView cardBuyNow;

    /**
     * Receives the local "test_attempted" broadcast, registered in onCreate and unregistered in
     * onDestroy, and redraws the screen with the reported item marked.
     */
    public final BroadcastReceiver attemptReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long mViewedContentId = intent.getLongExtra("ViewedContentID", -1);
            viewedContentId = mViewedContentId;
            // The test id is replaced only when the extra is present, so a broadcast about viewed
            // content keeps the previously attempted test id.
            if (intent.getStringExtra("AttemptedTestID") != null) {
                attemptedTestId = intent.getStringExtra("AttemptedTestID");
            }
            // Clearing the stored timestamp makes the next fetchCourseDetails send an empty
            // lastUpdateDateTime instead of the cached one.
            if (courseDetails != null) {
                courseDetails.setLastUpdateTime("");
            }
            // Saves the visible page before the redraw, because setCourseData installs a new
            // adapter and would otherwise reset the pager to the first page.
            lastPosition = binding.viewPager.getCurrentItem();
            refreshContentStatus();
        }
    };

    /**
     * Receives the local "content_purchased" broadcast and refetches the course with the
     * full-screen loader, so the screen reflects the new purchase.
     */
    public final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            fetchCourseDetails(SubCourseActivity__.this, true, "");
        }
    };

    public final DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
        int newyear = dayOfMonth % 100;
        binding.llCardRazorPay.etExpiry.setText(monthOfYear + "/" + newyear);
    };
    public final com.payu.payuui.Widget.MonthYearPickerDialog datePicker = new com.payu.payuui.Widget.MonthYearPickerDialog();

    /**
     * Static so that resolvers and receivers can start a fetch with only the activity reference;
     * the response goes to CourseDetailsResolver together with the showLoader flag.
     */
    public static void fetchCourseDetails(SubCourseActivity__ subCourseActivity, boolean showLoader, String msg) {
        // With showLoader the placeholder covers the screen with a spinning wheel and hides the
        // retry button and the offline option; without it the request runs with no visible change.
        if (showLoader) {
            subCourseActivity.binding.placeHolder.rlPlaceholder.setVisibility(View.VISIBLE);
            subCourseActivity.binding.placeHolder.btnRetry.setVisibility(View.GONE);
            subCourseActivity.binding.placeHolder.progressWheel.setVisibility(View.VISIBLE);
            subCourseActivity.binding.placeHolder.progressWheel.spin();
            // An empty msg falls back to the shared loading message, so callers pass "" for the
            // default text.
            subCourseActivity.binding.placeHolder.tvPlaceholder.setText(TextUtils.isEmpty(msg)
                    ? CommonUtil.Companion.getLoadingMessage(subCourseActivity.activity) : msg);
            subCourseActivity.binding.placeHolder.llOfflineOption.setVisibility(View.GONE);

        }

        // With no stored copy the timestamp is sent as an empty string; otherwise the stored
        // copy's last-update time goes with the request.
        String lastUpdateDate = subCourseActivity.courseDetails == null ? "" : subCourseActivity.courseDetails.getLastUpdateTime();
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(subCourseActivity.userCacheManager.getToken(), "token");
        builder.addIfNotNull(subCourseActivity.courseId, "courseId");
        builder.addIfNotNull(lastUpdateDate, "lastUpdateDateTime");
        // Background and broadcast-driven fetches always report userTriggered as false here.
        builder.addIfNotNull(false, "userTriggered");

        builder.addIfNotNull(subCourseActivity.sourceUrl, "sourceUrl");

        CommonParams commonParams = new CommonParams(builder);

        Call<CourseDetailsObject> callSyncCourseDetails;
        // A non-empty token selects the logged-in endpoint; without one the logged-out variant is
        // called with the same parameter map.
        if (!TextUtils.isEmpty(subCourseActivity.userCacheManager.getToken())) {
            callSyncCourseDetails = RestClient.getNewApiInterface().getAllCourseDetails(commonParams.getMap());
        } else {
            callSyncCourseDetails = RestClient.getNewApiInterface().getCourseDetailsLogout(commonParams.getMap());
        }
        commonParams.getMap().toString();
        callSyncCourseDetails.enqueue(new CourseDetailsResolver(subCourseActivity, subCourseActivity, commonParams.toString(), showLoader));
    }

    /**
     * Builds and shows the gift-confirmation dialog from the gift details and the bundle title;
     * the continue button dismisses it and finishes this activity, while the close icon only
     * dismisses it.
     */
    public static void showGiftSuccessDialog(SubCourseActivity__ subCourseActivity, PaymentDetails2 giftDetails, String bundleTitle) {
        Dialog dialog = new Dialog(subCourseActivity);
        GiftSuccessBinding giftBinding = GiftSuccessBinding.inflate(subCourseActivity.getLayoutInflater());
        dialog.setCancelable(true);
        dialog.setContentView(giftBinding.getRoot());
        // A missing or empty title switches every text below to the variant that does not name the
        // bundle.
        boolean hasTitle = bundleTitle != null && !bundleTitle.isEmpty();
        if (hasTitle) {
            ((TextView) giftBinding.subscriptionText).setText(CommonUtil.Companion.fromHtml(String.format(
                    subCourseActivity.getString(StringResources.gift_success) + "<b>\u201c%s\u201d</b> to %s!",
                    bundleTitle, giftDetails.getGiftSubName())));
        } else {
            ((TextView) giftBinding.subscriptionText).setText(String.format(
                    subCourseActivity.getString(StringResources.gifted) + " %s!", giftDetails.getGiftSubName()));
        }
        giftBinding.emailText.setText(String.format(
                subCourseActivity.getString(StringResources.email) + ": %s", giftDetails.getGiftSubEmailId()));
        ((TextView) giftBinding.phoneText).setText(String.format(
                subCourseActivity.getString(StringResources.ph) + ": %s", giftDetails.getGiftSubphn()));
        ((TextView) giftBinding.useCodeText).setText(String.format(
                subCourseActivity.getString(StringResources.gifting_code) + ": %s ", giftDetails.getGiftSubCoupon()));

        // Text for the share buttons, worded by the purchased plan type
        String shareText;
        // purchasedType 1, 2 and 3 pick the validity text for the share message when a title
        // exists; without a title all three use the same validity text; any other type leaves the
        // share text empty.
        switch (subCourseActivity.purchasedType) {
            case 1:
                shareText = hasTitle
                        ? String.format(subCourseActivity.getString(StringResources.i_gift) + " %s "
                        + subCourseActivity.getString(StringResources.ur_understanding) + " %s "
                        + subCourseActivity.getString(StringResources.validity) + "  %s",
                        bundleTitle, giftDetails.getGiftSubCoupon(), giftDetails.getSubscriptionPageLink())
                        : String.format(subCourseActivity.getString(StringResources.i_gift_edu)
                        + subCourseActivity.getString(StringResources.ur_understanding) + " %s "
                        + subCourseActivity.getString(StringResources.validity) + "  %s",
                        giftDetails.getGiftSubCoupon(), giftDetails.getSubscriptionPageLink());
                break;
            case 2:
                shareText = hasTitle
                        ? String.format(subCourseActivity.getString(StringResources.i_gift) + " %s "
                        + subCourseActivity.getString(StringResources.ur_understanding) + " %s "
                        + subCourseActivity.getString(StringResources.validity2) + "  %s",
                        bundleTitle, giftDetails.getGiftSubCoupon(), giftDetails.getSubscriptionPageLink())
                        : String.format(subCourseActivity.getString(StringResources.i_gift_edu)
                        + subCourseActivity.getString(StringResources.ur_understanding) + " %s "
                        + subCourseActivity.getString(StringResources.validity) + "  %s",
                        giftDetails.getGiftSubCoupon(), giftDetails.getSubscriptionPageLink());
                break;
            case 3:
                shareText = hasTitle
                        ? String.format(subCourseActivity.getString(StringResources.i_gift) + " %s "
                        + subCourseActivity.getString(StringResources.ur_understanding) + " %s "
                        + subCourseActivity.getString(StringResources.validity3) + "  %s",
                        bundleTitle, giftDetails.getGiftSubCoupon(), giftDetails.getSubscriptionPageLink())
                        : String.format(subCourseActivity.getString(StringResources.i_gift_edu)
                        + subCourseActivity.getString(StringResources.ur_understanding) + " %s "
                        + subCourseActivity.getString(StringResources.validity) + "  %s",
                        giftDetails.getGiftSubCoupon(), giftDetails.getSubscriptionPageLink());
                break;
            default:
                shareText = "";
                break;
        }
        ((TextView) giftBinding.shareCodeText).setText(String.format(
                subCourseActivity.getString(StringResources.share_code) + " %s ", giftDetails.getGiftSubName()));
        ((TextView) giftBinding.loginText).setText(String.format(subCourseActivity.getString(StringResources.tell1) + " %s "
                + subCourseActivity.getString(StringResources.login_email), giftDetails.getGiftSubName()));
        // The link text is formed from two string resources around the subscription page link.
        String openText = String.format(subCourseActivity.getString(StringResources.open2) + " %s "
                + subCourseActivity.getString(StringResources.go_subs), giftDetails.getSubscriptionPageLink());
        SpannableString spannable = new SpannableString(openText);
        // The link span runs from just after the first ':' up to the first "or"; for example, in
        // "Open: X or Y" it covers " X ", the part that holds the link.
        spannable.setSpan(new SubCourseLinkSpan(subCourseActivity, giftDetails), openText.indexOf(":") + 1,
                openText.indexOf("or"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvOpen = (TextView) giftBinding.visitAppText;
        tvOpen.setText(spannable);
        tvOpen.setMovementMethod(LinkMovementMethod.getInstance());
        tvOpen.setHighlightColor(Color.TRANSPARENT);
        // Shares the message to one fixed messaging-app package.
        giftBinding.whatsappIcon.setOnClickListener(view -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            shareIntent.setPackage("com.whatsapp");
            // When that app is not installed, startActivity throws; the catch clears the package
            // and falls back to the system chooser with the same text.
            try {
                subCourseActivity.startActivity(shareIntent);
            } catch (Exception e) {
                shareIntent.setPackage(null);
                subCourseActivity.startActivity(Intent.createChooser(shareIntent, null));
            }
        });
        giftBinding.shareIcon.setOnClickListener(view -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            subCourseActivity.startActivity(Intent.createChooser(shareIntent, null));
        });
        ((View) giftBinding.continueButton).setOnClickListener(view -> {
            dialog.dismiss();
            subCourseActivity.finish();
        });
        giftBinding.closeIcon.setOnClickListener(view -> dialog.dismiss());
        // The window background is made transparent so that only the dialog layout's own
        // background shows.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * Requests the user profile with the cached user id and token; SubCourseUserInfoResolver
     * receives the response together with the showLoader and fromPayment flags.
     */
    public static void fetchUserInfo(SubCourseActivity__ subCourseActivity, boolean showLoader, boolean fromPayment) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(subCourseActivity.userCacheManager.getUserId(), "userid");
        builder.addIfNotNull(subCourseActivity.userCacheManager.getToken(), "token");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getNewApiInterface()
                .getUserInfo(commonParams.getMap())
                .enqueue(new SubCourseUserInfoResolver(subCourseActivity.activity, subCourseActivity, commonParams.toString(),
                        showLoader, fromPayment));
    }

    /**
     * Handles two buttons: continue on the payment-success view returns RESULT_OK and closes, and
     * buy-now opens the payment screen for this bundle.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btnContinue) {
            setResult(RESULT_OK);
            finish();
        } else if (v.getId() == ViewIds.cvBuyNow) {
            analytics.logEvent("SubCourseScr_buyNow_btn_click", null);
            int bundleId = this.bundleId;
            // Without a network the payment screen is never opened; only a no-internet toast is
            // shown.
            if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(activity);
            } else {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                // Category id and name come from default preferences with "0" as the fallback;
                // courseId is always sent as "0" because this path buys the bundle identified by
                // bundleId.
                String catId = prefs.getString("catId", "0");
                String catName = prefs.getString("catName", "0");
                Bundle bundle = new Bundle();
                bundle.putString("catId", catId);
                bundle.putString("catName", catName);
                bundle.putInt("bundleId", bundleId);
                bundle.putString("courseId", "0");

                Intent goToPaymentScr2 = new Intent(activity, PaymentBaseActivity.class);
                goToPaymentScr2.putExtras(bundle);
                // When REORDER_TASKS is granted, an existing payment screen in the task is brought
                // to the front instead of a new one being stacked.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.REORDER_TASKS) == PackageManager.PERMISSION_GRANTED) {
                    goToPaymentScr2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                }
                startActivity(goToPaymentScr2);
                analytics.logEvent("PackageScr_BuyPackage", null);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters here: the binding must exist before any view is touched, and
        // mainRepository must be injected before payUtilUseCases is built on it.
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.prepareActivity(this);
        binding = ActivitySubCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        payUtilUseCases = new PayUtilUseCases(this, new SubscriptionViewModel(mainRepository), this);
        userCacheManager = new UserCacheManager(this);
        activity = this;

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Restores the one-tap cancel counter that the 3338 result branch increments and saves
        // back.
        oneTapCancelCount = prefs.getInt("one_tap_cancel_count", 0);

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("SubCourse_Screen_View", null);

        getSharedPreferences("show_demo", Context.MODE_PRIVATE);

        /* Payment Section -> Views and code that need to run when activity created */
        facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(this);
        cardBuyNow = binding.cvBuyNow;
        webView = binding.paymentWebview;
        /* Payment Section End -> */

        if (discussTabViewModel == null) {
            discussTabViewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);
        }
        // Asks the view model to load the "courseId_list" entry, the same key insertIntoDB writes;
        // the observer below receives the list.
        discussTabViewModel.loadData("courseId_list");
        discussTabViewModel.getCourseIdList().observe(this, new SubCourseListObserver(this));

        // All launch values default when absent: ids to "", flags to false except isInfinity to
        // true, and bundleId to 0.
        if (getIntent().getExtras() != null) {
            courseId = getIntent().getExtras().getString("courseId", "");
            baseCourseId = getIntent().getExtras().getString("baseCourseId", "");
            isEnrolled = getIntent().getExtras().getBoolean("isEnrolled", false);

            int itemPosition = getIntent().getExtras().getInt("itemPosition");
            isSubTopic = getIntent().getBooleanExtra("isSubTopic", false);
            bundleId = getIntent().getExtras().getInt("bundleId", 0);
            isInfinity = getIntent().getExtras().getBoolean("isInfinity", true);
            sourceUrl = getIntent().getExtras().getString("sourceUrl", "");
            upNextMainCourseTitle = getIntent().getExtras().getString("upNextMainCourseTitle", "");
        }

        // Only a cached, subscribed user is checked; a subscribed course whose id, turned into
        // text, equals either courseId or baseCourseId marks the user as already enrolled, and the
        // loop stops at the first match.
        if (userCacheManager.getUserData() != null) {
            ArrayList<String> courseIds = new ArrayList<>();
            if (userCacheManager.isSubscribed()) {
                List<SubscribedCourse> bundles = userCacheManager.getUserData().getSubscribedCourses();
                for (int i = 0; i < bundles.size(); i++) {
                    if (String.valueOf(bundles.get(i).getCourseId()).equals(courseId) ||
                            String.valueOf(bundles.get(i).getCourseId()).equals(baseCourseId)) {
                        isAlreadyEnrolled = true;
                        break;
                    }
                }
            }
        }

        // The course row URI is the provider's courses URI with courseId appended, so an empty
        // courseId yields the bare collection path.
        contentUri = Uri.withAppendedPath(ClassContract.Courses.CONTENT_URI, courseId);

        binding.paymentSuccess.btnContinue.setOnClickListener(this);

        binding.cvBuyNow.setOnClickListener(this);

        // Stored-first loading: with no stored copy the server is fetched with a loader; otherwise
        // the stored copy is drawn at once and a silent fetch follows, so courseDetails is set
        // before the fetch and its timestamp is sent.
        new CourseDetailsViewModel(this, courseId).courseDetailsLiveData.observe(this, courseDetailsObject -> {
            if (courseDetailsObject == null) {
                fetchCourseDetails(SubCourseActivity__.this, true, "");

                Log.d("SubCourseActivity__", "onChanged: ..courseDetailsObject....apicall");

            } else {
                this.courseDetails = courseDetailsObject;

                setCourseData(courseDetailsObject);

                fetchCourseDetails(SubCourseActivity__.this, false, "");
            }
        });

        // Logs a tab-view event per page; pages after the first vary by content, so the event is
        // chosen from the tab's lower-cased label rather than its position, while page 0 is always
        // "All".
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                try {
                    switch (position) {
                        case 0:
                            analytics.logEvent("SubCourseScr_allTab_view", null);
                            break;
                        case 1:
                            TabLayout.Tab tabAt1 = binding.tabs.getTabAt(1);
                            // A missing tab throws here, and the surrounding catch only prints it,
                            // so no event is logged for that page.
                            Objects.requireNonNull(tabAt1);
                            String tabName1 = String.valueOf(tabAt1.getText()).toLowerCase();
                            if (tabName1.contains("tests")) {
                                analytics.logEvent("SubCourseScr_testsTab_view", null);
                            } else if (tabName1.contains("docs")) {
                                analytics.logEvent("SubCourseScr_docsTab_view", null);
                            } else if (tabName1.contains("videos")) {
                                analytics.logEvent("SubCourseScr_videoTab_view", null);
                            }
                            break;
                        case 2:
                            TabLayout.Tab tabAt2 = binding.tabs.getTabAt(2);
                            Objects.requireNonNull(tabAt2);
                            String tabName2 = String.valueOf(tabAt2.getText()).toLowerCase();
                            if (tabName2.contains("docs")) {
                                analytics.logEvent("SubCourseScr_docsTab_view", null);
                            } else if (tabName2.contains("videos")) {
                                analytics.logEvent("SubCourseScr_videoTab_view", null);
                            } else if (tabName2.contains("tests")) {
                                analytics.logEvent("SubCourseScr_testsTab_view", null);
                            }
                            break;
                        case 3:
                            TabLayout.Tab tabAt3 = binding.tabs.getTabAt(3);
                            Objects.requireNonNull(tabAt3);
                            String tabName3 = String.valueOf(tabAt3.getText()).toLowerCase();
                            if (tabName3.contains("tests")) {
                                analytics.logEvent("SubCourseScr_testsTab_view", null);
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // These receivers must be unregistered in onDestroy with the same manager, or they would
        // keep this finished activity reachable.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(purchaseReceiver, new IntentFilter("content_purchased"));
        broadcastManager.registerReceiver(attemptReceiver, new IntentFilter("test_attempted"));
        // The offline-content card in the placeholder opens the offline content screen.
        binding.placeHolder.cvOfflineContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, OfflineContentActivity.class));

            }
        });
    }

    /**
     * Runs after returning from payment apps and screens: it hides the payment web view, closes
     * the loader and reloads the payment context written to preferences by the payment flow.
     */
    @Override
    public final void onResume() {
        super.onResume();

        /* Payment Section -> Views and code that need to run when activity resumed */
        webView.setVisibility(View.GONE);
        dismissProgressDialog();

        // Restore information after payment in pref
        if (prefs != null) {
            // Fields default to 0, -1 or an empty string when no payment has been stored; several
            // values are read and discarded, and only the ones assigned here feed verifyPayment,
            // logPurchaseEvent and handlePaymentFailure.
            paymentBundleId = prefs.getInt("payment_bundle_id", 0);
            bundleTitle = prefs.getString("payment_bundle_title", "");
            bundleIcon = prefs.getString("payment_bundle_image", "");

            prefs.getInt("payment_default_payment_gateway_phonepe", -1);
            prefs.getInt("payment_default_payment_gateway_gpay", -1);

            courseIdPayment = prefs.getString("payment_courseid", "");
            catIdPayment = prefs.getString("payment_catid", "");
            catNamePayment = prefs.getString("payment_cat_name", "");
            purchasedType = prefs.getInt("payment_purchased_type", -1);
            currencyType = prefs.getString("payment_currency_type", "");
            prefs.getString("payment_bundle_end_date", "");
            prefs.getString("payment_actual_amount", "");
            couponCode = prefs.getString("payment_invite_token", "");
            finalAmount = prefs.getString("payment_final_amount", "");
            prefs.getString("payment_gift_name", "");
            prefs.getString("payment_gift_email", "");
            prefs.getString("payment_gift_phone", "");
            currencySymbol = prefs.getString("payment_currency_symbol", "");
            supportContact = prefs.getString("support_contact_number", "");
        }
        /* Payment Section End -> */

        if (!isFinishing() && !isDestroyed()) {
            if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public final void onDestroy() {
        // Unregisters both receivers registered in onCreate before the activity goes away, then
        // closes the shared progress dialog.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.unregisterReceiver(purchaseReceiver);
        broadcastManager.unregisterReceiver(attemptReceiver);
        /* Payment Section -> Views and code that need to run when activity destroyed */
        ProgressDialogHelper.dismissProgressDialog();
        /* Payment Section End -> */
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dispatches results in two stages: first the payment branches keyed on the request or result
     * code, then the sign-in switch below, which runs for every result whichever payment branch
     * ran.
     */
    @Override
    @SuppressLint("ApplySharedPref")
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 777 is the request code used for UPI intents from the payment dialog; a result code of
        // 777 is also accepted, and with no data nothing happens in this branch.
        if (requestCode == 777 || resultCode == 777) {
            if (data != null && data.getExtras() != null) {
                // Prefers a non-empty "txnId_Edu" extra and otherwise keeps the current id; if the
                // id is still empty, the plain "txnId" extra is used.
                transactionId = (data.getExtras().getString("txnId_Edu", "") != null
                        && !androidx.activity.i0.isStringExtraEmpty(data, "txnId_Edu", "")) ?
                        data.getExtras().getString("txnId_Edu", "") : transactionId;
                if (TextUtils.isEmpty(transactionId)) {
                    transactionId = data.getExtras().getString("txnId", "");
                }
                String selectedPaymentOptionInString = (data.getExtras().getString("paymentOptionInString", "") != null
                        && !androidx.activity.i0.isStringExtraEmpty(data, "paymentOptionInString", "")) ?
                        data.getExtras().getString("paymentOptionInString", "") : "";
                String GIFT_EMAIL = (data.getExtras().getString("GiftEmail", "") != null
                        && !androidx.activity.i0.isStringExtraEmpty(data, "GiftEmail", "")) ?
                        data.getExtras().getString("GiftEmail", "") : "";
                String GIFT_NAME = (data.getExtras().getString("GiftName", "") != null
                        && !androidx.activity.i0.isStringExtraEmpty(data, "GiftName", "")) ?
                        data.getExtras().getString("GiftName", "") : "";
                String GIFT_PHONE = (data.getExtras().getString("GiftPhn", "") != null
                        && !androidx.activity.i0.isStringExtraEmpty(data, "GiftPhn", "")) ?
                        data.getExtras().getString("GiftPhn", "") : "";
                // Verifies the payment with the amount restored in onResume.
                verifyPayment(transactionId, String.valueOf(finalAmount), false);
            }
        } else if (requestCode == 101 || requestCode == 100) {
            if (requestCode == 101) {
                if (data != null && data.getExtras() != null) {
                    transactionId = (data.getExtras().getString("txnId_Edu", "") != null
                            && !androidx.activity.i0.isStringExtraEmpty(data, "txnId_Edu", "")) ?
                            data.getExtras().getString("txnId_Edu", "") : transactionId;
                    String selectedPaymentOptionInString = (data.getExtras().getString("paymentOptionInString", "") != null
                            && !androidx.activity.i0.isStringExtraEmpty(data, "paymentOptionInString", "")) ?
                            data.getExtras().getString("paymentOptionInString", "") : "";
                    String GIFT_EMAIL = (data.getExtras().getString("GiftEmail", "") != null
                            && !androidx.activity.i0.isStringExtraEmpty(data, "GiftEmail", "")) ?
                            data.getExtras().getString("GiftEmail", "") : "";
                    String GIFT_NAME = (data.getExtras().getString("GiftName", "") != null
                            && !androidx.activity.i0.isStringExtraEmpty(data, "GiftName", "")) ?
                            data.getExtras().getString("GiftName", "") : "";
                    String GIFT_PHONE = (data.getExtras().getString("GiftPhn", "") != null
                            && !androidx.activity.i0.isStringExtraEmpty(data, "GiftPhn", "")) ?
                            data.getExtras().getString("GiftPhn", "") : "";
                }
                // On API level 30 and above verification starts at once; on older versions the
                // placeholder loader is shown and verification is posted 5000 ms later on the main
                // looper.
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        verifyPayment(transactionId, String.valueOf(finalAmount), false);
                    } else {
                        binding.placeHolder.llPlaceholder.setVisibility(View.VISIBLE);
                        binding.placeHolder.tvPlaceholder.setText(CommonUtil.Companion.getLoadingMessage(activity));
                        binding.placeHolder.progressWheel.setVisibility(View.VISIBLE);
                        binding.placeHolder.progressWheel.spin();

                        new Handler().postDelayed(() -> verifyPayment(transactionId, String.valueOf(finalAmount), false), 5000);
                    }
                } else if (resultCode == 3) {
                    handlePaymentFailure("Transaction Failed");
                } else if (resultCode == RESULT_CANCELED) {
                    handlePaymentFailure("Transaction Cancelled");
                }
            }
        } else {
            // Every other request code, including 810 and 3338, is first passed to the payment use
            // cases and then still reaches the switch below.
            if (payUtilUseCases != null) {
                payUtilUseCases.handleActivityResult(requestCode, resultCode, data);
            }
        }
        switch (requestCode) {
            case 810: { //normal google login
                // Normal Google sign-in; with null data the result can be null, and then nothing
                // at all is done.
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result != null) {
                    if (result.isSuccess()) {
                        GoogleSignInAccount acct = result.getSignInAccount();
                        if (acct != null) {
                            String fName = acct.getFamilyName();
                            String gName = acct.getGivenName();
                            String mail = acct.getEmail();
                            // The photo URL is optional, so an empty string is passed when the
                            // account has none.
                            String pic = acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : "";
                            String uid = acct.getId();
                            CommonUtil.Companion.loginWithGoogle(this, mail, gName, fName, uid, pic, false);
                        } else {
                            Toast.makeText(this, getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    } else if (result.getStatus().getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                        Toast.makeText(this, StringResources.google_login_cancelled, Toast.LENGTH_LONG).show();
                        // Both failure paths close the shared progress dialog, which the success
                        // path leaves open for the login call.
                        ProgressDialogHelper.dismissProgressDialog();
                    } else {
                        Toast.makeText(this, getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show();
                        ProgressDialogHelper.dismissProgressDialog();
                    }
                }
                break;
            }

            case 100:   //PHONE
                TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
                break;

            // One-tap sign-in prefers a Google ID token, exchanged through GoogleTokenTask; a
            // saved password is used only when no token came back.
            case 3338:  //ONE Tap SignInCredential
                try {
                    SignInCredential googleCredential = Identity.getSignInClient(this).getSignInCredentialFromIntent(data);
                    String idToken = googleCredential.getGoogleIdToken();
                    String username = googleCredential.getId();
                    String password = googleCredential.getPassword();
                    if (idToken != null) {
                        GoogleTokenTask googleTokenTask = new GoogleTokenTask(this, idToken);
                        googleTokenTask.execute();
                    } else if (password != null) {
                        CommonUtil.Companion.loginWithPassword(this, username, password);
                    }
                } catch (ApiException e) {
                    // A cancel bumps the saved counter with a synchronous commit, which is why the
                    // method carries the ApplySharedPref suppression; network and other errors
                    // only show a toast.
                    switch (e.getStatusCode()) {
                        case CommonStatusCodes.CANCELED:
                            CommonUtil.Companion.onOneTapCancelled(this);
                            oneTapCancelCount++;
                            prefs.edit().putInt("one_tap_cancel_count", oneTapCancelCount).commit();
                            break;
                        case CommonStatusCodes.NETWORK_ERROR:
                            Toast.makeText(this, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            e.getLocalizedMessage();
                            Toast.makeText(this, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Stamps the object with the current time as "MM/dd/yyyy hh:mm:ss a" in the US locale (12-hour
     * clock with an AM/PM marker), then stores it as Gson JSON keyed by courseId; the stamp is
     * also written onto the passed object.
     */
    public final void saveCourseDetails(CourseDetailsObject coursedata) {
        Date date = new Date(System.currentTimeMillis());
        String lastUpdateDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(date);
        coursedata.setLastUpdateTime(lastUpdateDate);
        String courseDetailsJson = new Gson().toJson(coursedata);
        ContentValues values = new ContentValues();
        values.put("course_id", courseId);
        values.put("course_string", courseDetailsJson);
        values.put("course_date", lastUpdateDate);
        // With no stored copy yet a new row is inserted and this object becomes the stored copy,
        // so later calls update the row at contentUri instead.
        if (this.courseDetails == null) {
            getContentResolver().insert(ClassContract.Courses.CONTENT_URI, values);
            this.courseDetails = coursedata;
        } else {
            this.getContentResolver().update(contentUri, values, null, null);
        }
    }

    /**
     * Draws the whole screen from one details object: progress stats, the title, and a pager whose
     * pages depend on which kinds of content exist.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setCourseData(CourseDetailsObject courseDetailsObject) {
        // A null object or missing course details turns the placeholder into an error state with a
        // retry button and stops here.
        if (courseDetailsObject == null || courseDetailsObject.getCourseDetails() == null) {
            binding.placeHolder.progressWheel.setVisibility(View.GONE);
            binding.placeHolder.progressWheel.stopSpinning();
            binding.placeHolder.tvPlaceholder.setText(getString(StringResources.something_went_wrong));
            binding.placeHolder.btnRetry.setText(getString(StringResources.retry));
            binding.placeHolder.btnRetry.setVisibility(View.VISIBLE);
            return;
        }
        courseDetailsObject.toString();
        // The stats loop counts viewed items ("1") of any type, docs as item types 1 and 4, and
        // tests as type 2; totalVideosCount actually counts items whose isAttempted() is true.
        if (courseDetailsObject.getCourseContentList().size() != 0) {
            binding.llContentDoneStats.setVisibility(View.VISIBLE);
            int totalDocsCount = 0, totalVideosCount = 0, totalTestsCount = 0, totalDocsDone = 0;
            for (int i = 0; i < courseDetailsObject.getCourseContentList().size(); i++) {
                if (!TextUtils.isEmpty(courseDetailsObject.getCourseContentList().get(i).getViewed())
                        && courseDetailsObject.getCourseContentList().get(i).getViewed().equals("1"))
                    totalDocsDone++;
                if (courseDetailsObject.getCourseContentList().get(i).getItemType() == 1 ||
                        courseDetailsObject.getCourseContentList().get(i).getItemType() == 4)
                    totalDocsCount++;
                if (courseDetailsObject.getCourseContentList().get(i).getItemType() == 2)
                    totalTestsCount++;
                if (courseDetailsObject.getCourseContentList().get(i).isAttempted()) {
                    totalVideosCount++;
                }

            }

            //CALCULATE
            float percentage = (totalDocsDone + totalVideosCount) * 100 / ((float) totalDocsCount + totalTestsCount);
            // percentage is (viewed + attempted) * 100 divided by (docs + tests) as a float; for
            // example, 3 viewed and 2 attempted out of 8 docs and 2 tests give 500 / 10 = 50.0,
            // shown as "50" plus the completed text, while 66.7 would show as 66.
            binding.tvPercentage.setText((int) percentage + getString(StringResources.completed));
            if (percentage == 0) {
                binding.tvPercentage.setVisibility(View.GONE);
            } else {
                binding.tvPercentage.setVisibility(View.VISIBLE);
            }

            // The count label uses a longer wording while nothing is done yet and a shorter one
            // once progress exists; it is hidden when there are no docs.
            if (totalDocsCount != 0) {
                if (percentage == 0) {
                    binding.tvContentDone.setText(String.format("%s/%s " + getString(StringResources.content_viewed), totalDocsDone, totalDocsCount));
                } else {
                    binding.tvContentDone.setText(String.format("%s/%s " + getString(StringResources.content), totalDocsDone, totalDocsCount));

                }
                binding.tvContentDone.setVisibility(View.VISIBLE);
            } else {
                binding.tvContentDone.setVisibility(View.GONE);
            }

            if (totalTestsCount != 0) {
                binding.tvTestsAttempted.setVisibility(View.VISIBLE);
                if (percentage == 0) {
                    binding.tvTestsAttempted.setText(String.format("%s/%s " + getString(StringResources.tests_attempted_n), totalVideosCount, totalTestsCount));
                } else {
                    binding.tvTestsAttempted.setText(String.format("%s/%s " + getString(StringResources.tests1), totalVideosCount, totalTestsCount));

                }
            } else {
                binding.tvTestsAttempted.setVisibility(View.GONE);
            }
            // With neither docs nor tests the whole stats row is hidden, even if other item types
            // exist.
            if (totalTestsCount == 0 && totalDocsCount == 0) {
                binding.llContentDoneStats.setVisibility(View.GONE);
            }
        } else {
            binding.llContentDoneStats.setVisibility(View.GONE);
        }

        Course course = courseDetailsObject.getCourseDetails();
        binding.tvTitle.setText(CommonUtil.Companion.fromHtml(course.getTitle()));
        CommonUtil.Companion.logScreenName(activity, "SubCourse: " + course.getTitle());
        // Sorts a copy of the list with ContentOrderComparator, so the list held by
        // courseDetailsObject keeps its server order.
        ArrayList<ContentItem4> listCourseContent = new ArrayList<>(courseDetailsObject.getCourseContentList());
        if (listCourseContent.size() != 0) {
            Collections.sort(listCourseContent, new ContentOrderComparator());
        }
        Gson gson = new Gson();
        String courseContentList = gson.toJson(listCourseContent);
        ArrayList<ContentItem4> listDocData = new ArrayList<>();
        ArrayList<ContentItem4> listVideoData = new ArrayList<>();
        ArrayList<ContentItem4> listLiveData = new ArrayList<>();
        ArrayList<ContentItem4> listTestData = new ArrayList<>();
        // Type 1 items are split by content type: "t" or "p" go to docs, "v" or "c" go to videos,
        // and any other type is left out of both; type 2 goes to tests, type 4 to live, and other
        // item types to no list.
        for (ContentItem4 contentItem : listCourseContent) {
            if (contentItem.getItemType() == 1) {
                if (contentItem.getContentType().equals("t") || contentItem.getContentType().equals("p")) {
                    listDocData.add(contentItem);
                } else if (contentItem.getContentType().equals("v") || contentItem.getContentType().equals("c")) {
                    listVideoData.add(contentItem);
                }
            } else if (contentItem.getItemType() == 2) {
                listTestData.add(contentItem);
            } else if (contentItem.getItemType() == 4) {
                listLiveData.add(contentItem);
            }
        }
        String docResult = gson.toJson(listDocData), videoResult = gson.toJson(listVideoData);
        String testResult = gson.toJson(listTestData), liveResult = gson.toJson(listLiveData);

        // Sub-course groups are sorted with SubCourseComparator before being turned into JSON for
        // the "All" page.
        ArrayList subCourseGroupsItems = courseDetailsObject.getSubCourses();
        if (subCourseGroupsItems != null && subCourseGroupsItems.size() != 0) {
            Collections.sort(subCourseGroupsItems, new SubCourseComparator());
        }
        String subCoursesList = gson.toJson(courseDetailsObject.getSubCourses());

        // count is the number of non-empty categories, from 0 to 4; it decides whether
        // per-category tabs appear and which tab mode is used.
        int count = 0;
        if (listDocData.size() != 0) count++;
        if (listVideoData.size() != 0) count++;
        if (listTestData.size() != 0) count++;
        if (listLiveData.size() != 0) count++;

        Log.d("SubCourseActivity__", "setCourseData: -----courseId--" + course.getId());

        // The "All" page is always added first and receives the full sorted list plus the
        // sub-course JSON; the category pages receive only their own filtered list.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        Bundle arg = new Bundle();
        arg.putParcelable("courseDetailsObject", courseDetailsObject);
        arg.putString("course_content", courseContentList);
        arg.putString("subcourse", subCoursesList);
        arg.putString("courseId", course.getId());
        arg.putString("baseCourseId", baseCourseId);
        arg.putBoolean("isEnrolled", isEnrolled);
        arg.putString("catId", course.getCatId());
        arg.putString("catName", course.getCatName());
        arg.putString("hierarchy", course.getTitle());
        arg.putInt("bundleId", bundleId);
        arg.putBoolean("isInfinity", isInfinity);
        SubCourseFragment courseContentFragment = new SubCourseFragment();
        courseContentFragment.setArguments(arg);
        adapter.addFragment(courseContentFragment, "All");
        // Category pages are added only when two or more categories have items, in the fixed order
        // Docs, Videos, Live, Tests, each labelled with its count, for example "Docs (3)".
        if (count > 1) {
            if (listDocData.size() != 0) {
                arg = new Bundle();
                arg.putParcelable("courseDetailsObject", courseDetailsObject);
                arg.putString("course_content", docResult);
                arg.putString("courseId", course.getId());
                arg.putString("baseCourseId", baseCourseId);
                arg.putString("catId", course.getCatId());
                arg.putString("catName", course.getCatName());
                arg.putString("hierarchy", course.getTitle());
                arg.putInt("bundleId", bundleId);
                arg.putBoolean("isInfinity", isInfinity);
                DocumentFragment documentFragment = new DocumentFragment();
                documentFragment.setArguments(arg);
                adapter.addFragment(documentFragment, "Docs (" + listDocData.size() + ")");
            }

            if (listVideoData.size() != 0) {
                arg = new Bundle();
                arg.putParcelable("courseDetailsObject", courseDetailsObject);
                arg.putString("course_content", videoResult);
                arg.putString("courseId", course.getId());
                arg.putString("baseCourseId", baseCourseId);
                arg.putString("catId", course.getCatId());
                arg.putString("catName", course.getCatName());
                arg.putString("hierarchy", course.getTitle());
                arg.putInt("bundleId", bundleId);
                arg.putBoolean("isInfinity", isInfinity);
                VideoFragment videoFragment = new VideoFragment();
                videoFragment.setArguments(arg);
                adapter.addFragment(videoFragment, "Videos (" + listVideoData.size() + ")");
            }
            if (listLiveData.size() != 0) {
                arg = new Bundle();
                arg.putParcelable("courseDetailsObject", courseDetailsObject);
                arg.putString("course_content", liveResult);
                arg.putString("courseId", course.getId());
                arg.putString("baseCourseId", baseCourseId);
                arg.putString("catId", course.getCatId());
                arg.putString("catName", course.getCatName());
                arg.putString("hierarchy", course.getTitle());
                arg.putInt("bundleId", bundleId);
                arg.putBoolean("isInfinity", isInfinity);
                LiveClassFragment liveFragment = new LiveClassFragment();
                liveFragment.setArguments(arg);
                adapter.addFragment(liveFragment, "Live (" + listLiveData.size() + ")");
            }
            if (listTestData.size() != 0) {
                arg = new Bundle();
                arg.putParcelable("courseDetailsObject", courseDetailsObject);
                arg.putString("course_content", testResult);
                arg.putString("courseId", course.getId());
                arg.putString("baseCourseId", baseCourseId);
                arg.putString("catId", course.getCatId());
                arg.putString("catName", course.getCatName());
                arg.putString("hierarchy", course.getTitle());
                arg.putInt("bundleId", bundleId);
                arg.putBoolean("isInfinity", isInfinity);
                TestFragment testFragment = new TestFragment();
                testFragment.setArguments(arg);
                adapter.addFragment(testFragment, "Tests (" + listTestData.size() + ")");
            }
            // All four categories mean five tabs, so the tab strip scrolls; with fewer it stays
            // fixed width.
            if (count >= 4) {
                binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                binding.tabs.setTabMode(TabLayout.MODE_FIXED);
            }
            binding.tabs.setVisibility(View.VISIBLE);
        } else {
            binding.tabSeparator.setVisibility(View.GONE);
            if (isSubTopic) {
                binding.llContentDoneStats.setVisibility(View.GONE);
            } else {
                binding.llContentDoneStats.setVisibility(View.VISIBLE);
            }
            binding.tabs.setVisibility(View.GONE);
        }
        binding.viewPager.setAdapter(adapter);
        // Keeping three pages on each side alive means that, with at most five pages, no page
        // fragment is recreated while swiping.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabs.setupWithViewPager(binding.viewPager);
        binding.viewPager.setVisibility(View.VISIBLE);


        // The saved page is restored only when there is more than one tab and attemptReceiver
        // recorded one.
        if (binding.tabs.getTabCount() > 1) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            if (lastPosition != -1)
                binding.viewPager.setCurrentItem(lastPosition);
        }
        // Content and sub-courses both empty replace the pager with the "will be uploaded"
        // placeholder; a null sub-course list does not trigger this.
        if (listCourseContent.size() == 0 && (courseDetailsObject.getSubCourses() != null && courseDetailsObject.getSubCourses().size() == 0)) {
            binding.placeHolder.rlPlaceholder.setVisibility(View.VISIBLE);
            binding.placeHolder.tvPlaceholder.setText(getString(StringResources.will_be_uploaded));
            binding.placeHolder.progressWheel.setVisibility(View.GONE);
            binding.placeHolder.progressWheel.stopSpinning();
            binding.viewPager.setVisibility(View.GONE);
            binding.llContentDoneStats.setVisibility(View.GONE);
            binding.tabs.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the single item reported by attemptReceiver and redraws; if the held object is null,
     * the setCourseData call at the end shows the retry placeholder.
     */
    public final void refreshContentStatus() {
        Objects.toString(this.courseDetailsObject);
        if (this.courseDetailsObject != null && this.courseDetailsObject.getCourseContentList() != null && !this.courseDetailsObject.getCourseContentList().isEmpty()) {
            for (int i = 0; i < this.courseDetailsObject.getCourseContentList().size(); i++) {
                // Type 1 items match on content id and become viewed; any other item matches on a
                // non-null quiz id equal to the attempted test id and becomes attempted; the loop
                // stops at the first match.
                if (this.courseDetailsObject.getCourseContentList().get(i).getItemType() == 1) {
                    if (this.courseDetailsObject.getCourseContentList().get(i).getContentId() == viewedContentId) {
                        this.courseDetailsObject.getCourseContentList().get(i).markViewed();
                        break;
                    }
                } else if (this.courseDetailsObject.getCourseContentList().get(i).getQuizId() != null
                        && this.courseDetailsObject.getCourseContentList().get(i).getQuizId().equals(attemptedTestId)) {
                    this.courseDetailsObject.getCourseContentList().get(i).markAttempted();
                    break;
                }
            }
            // For enrolled users, SubCourseRefreshRunnable is posted to the current thread's
            // looper, so it runs only after this method, including the redraw below, has finished.
            if (isEnrolled) {
                new Handler().post(new SubCourseRefreshRunnable(this));
            }
        }

        setCourseData(courseDetailsObject);
    }

    /**
     * Opens the payment-options dialog for a course id and code, wiring a listener that stores the
     * SDK instance and ids the dialog produces into this activity's shared payment fields.
     */
    public final void showPaymentOptions(int courseId, String code) {

        // The IP flag defaults to true when never stored and reaches the dialog through its
        // arguments; the open counter is reset before the dialog shows.
        boolean isIndianIP = prefs.getBoolean("failed_payment_ip", true);

        prefs.edit().putInt("infinityOpenCount", 0).apply();
        PaymentOptionsDialogFragment fragment = new PaymentOptionsDialogFragment(courseId, code, payUtilUseCases, this, binding.paymentWebview, new PaymentEventListener() {
            @Override
            public void onPaymentError(int code, String errorDescription) {
                // Errors are handled only after a Razorpay instance has been handed over; with a
                // known transaction id, completion is reported with an empty payment id so the
                // server records the failed attempt.
                if (razorpay != null) {
                    binding.paymentWebview.setVisibility(View.GONE);
                    try {
                        if (!isFinishing() && !isDestroyed()) {
                            if (ProgressDialogHelper.isDialogShowing()) {
                                ProgressDialogHelper.dismissProgressDialog();
                            }
                        }
                        if (!TextUtils.isEmpty(transactionId))
                            completeRazorPayPayment("", orderId);
                        String errorMessage = String.valueOf(code);
                    } catch (Exception e) {
                        String msg = e.toString();
                    }
                }
            }

            @Override
            public void onPaymentSuccess(String razorpayPaymentId) {
                binding.paymentWebview.setVisibility(View.GONE);
                if (!isFinishing() && !isDestroyed()) {
                    if (ProgressDialogHelper.isDialogShowing()) {
                        ProgressDialogHelper.dismissProgressDialog();
                    }
                }
                // Success sends the SDK's payment id with the current order id to
                // completeRazorPayPayment.
                completeRazorPayPayment(razorpayPaymentId, orderId);
            }

            @Override
            public void startRazorpayPayment(Razorpay razorpay, String amount, String razorpayOrderId, String paymentMethod, String currency, String transactionId, String orderId) {
                // The card flow keeps the SDK instance and ids here so that PaymentClickListener2
                // and onRequestPermissionsResult can use them.
                SubCourseActivity__.this.razorpay = razorpay;
                // The card flow stores the ids first, then clears all four card fields and
                // attaches new expiry, card-number and pay listeners each time it starts.
                SubCourseActivity__.this.transactionId = transactionId;
                SubCourseActivity__.this.orderId = orderId;
                binding.llCardRazorPay.cardLayout.setVisibility(View.VISIBLE);
                ProgressDialogHelper.dismissProgressDialog();
                TextInputEditText etcard = binding.llCardRazorPay.etCardNumber;
                binding.llCardRazorPay.etCardName.getText().clear();
                binding.llCardRazorPay.etExpiry.getText().clear();
                etcard.getText().clear();
                binding.llCardRazorPay.etCvv.getText().clear();
                binding.llCardRazorPay.etExpiry.setOnKeyListener(null);
                binding.llCardRazorPay.etExpiry.setOnFocusChangeListener(new DatePickerFocusListener3(SubCourseActivity__.this));
                binding.llCardRazorPay.etExpiry.setOnClickListener(new DatePickerClickListener2(SubCourseActivity__.this));

                PaymentUtil paymentUtil = new PaymentUtil(activity);
                etcard.addTextChangedListener(new CardNumberWatcher2(SubCourseActivity__.this, paymentUtil, etcard));

                binding.llCardRazorPay.btnPay.setOnClickListener(new PaymentClickListener2(SubCourseActivity__.this, amount, currency, paymentMethod));
            }

            @Override
            public void startUpiPayment(Razorpay razorpay, String amount, String paymentMethod, String transactionId, String orderId) {
                // UPI only records the SDK instance and ids; the payment itself continues through
                // the dialog's own callbacks.
                SubCourseActivity__.this.razorpay = razorpay;
                SubCourseActivity__.this.transactionId = transactionId;
                SubCourseActivity__.this.orderId = orderId;
            }

            @Override
            public void onPaymentSubmit(String transactionId, String orderId, boolean showLoader) {
                // A submit records the ids and closes this activity's own loader.
                SubCourseActivity__.this.transactionId = transactionId;
                SubCourseActivity__.this.orderId = orderId;
                dismissProgressDialog();
            }

            @Override
            public void onTransactionCreated(String transactionId) {
                SubCourseActivity__.this.transactionId = transactionId;
            }

            @Override
            public void onUpiIntent(Intent paymentIntent, String transactionId) {
                SubCourseActivity__.this.transactionId = transactionId;
                // Request code 777 routes the UPI app's result to the first branch of
                // onActivityResult, which verifies the payment.
                startActivityForResult(paymentIntent, 777);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putBoolean("isIndianIP", isIndianIP);
        fragment.setArguments(bundle);
        // The dialog is not shown once the activity is finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        }
    }

    /**
     * Bottom sheet for an already attempted test: "attempt again" either checks one-time-attempt
     * eligibility or sends a non-enrolled user to payment, and "view result" opens the result
     * screen.
     */
    public final void showAttemptAgainSheet(ContentItem4 item) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        String catId = prefs.getString("catId", "0");
        String catName = prefs.getString("catName", "0");
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        AttemptAgainDialogBinding sheetBinding = AttemptAgainDialogBinding.inflate(LayoutInflater.from(activity));
        sheet.setContentView(sheetBinding.getRoot());
        // Enrolled users see the attempt-again row with all its compound drawables removed.
        if (isAlreadyEnrolled) {
            sheetBinding.tvAttemptAgain.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        sheetBinding.tvAttemptAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                if (!CommonUtil.Companion.isNetworkAvailable(activity)) {
                    androidx.compose.foundation.text.o1.showNoInternetToast(activity);
                } else if (isAlreadyEnrolled) {
                    String quizId = item.getQuizId();
                    String guid = item.getQuizGuid();
                    String baseCourseId = SubCourseActivity__.this.baseCourseId;
                    String subCourseId = courseId;
                    CommonParams.Builder builder = new CommonParams.Builder();
                    builder.addIfNotNull("YOUR_API_KEY", "apiKey");
                    builder.addIfNotNull(userCacheManager.getToken(), "token");
                    builder.addIfNotNull(quizId, "quizId");
                    CommonParams commonParams = new CommonParams(builder);
                    RestClient.getNewApiInterface()
                            .checkForOneTimeAttempt(commonParams.getMap())
                            .enqueue(new OneTimeAttemptResolver(SubCourseActivity__.this, activity, commonParams.toString(), guid, baseCourseId, subCourseId, quizId));
                } else {
                    // Non-enrolled users are sent to the payment screen with request code 200,
                    // after the payment source is saved for that screen.
                    if (activity != null) {
                        String source = "Attempted Tests attempt again";
                        CommonUtil.Companion.savePaymentSource(activity, source);
                        Bundle bundle = new Bundle();
                        bundle.putString("courseId", baseCourseId);
                        bundle.putString("catId", catId);
                        bundle.putString("catName", catName);
                        bundle.putString("source", "Attempted Tests");
                        bundle.putString("id", "qid=" + item.getQuizId());
                        bundle.putInt("bundleId", bundleId);
                        bundle.putBoolean("isInfinity", isInfinity);
                        bundle.putString("loader", "Attempt Again \nFeature of StudyHub Infinity Package");
                        bundle.putBoolean("loader_icon_Invisible", true);
                        Intent intent = new Intent(activity, PaymentBaseActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 200);
                    }
                }
            }
        });
        sheetBinding.cvViewResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
                // The result screen needs both a quiz id and a title; otherwise only an error
                // toast is shown, and an empty baseCourseId is sent as "-1".
                if (TextUtils.isEmpty(item.getQuizId()) || TextUtils.isEmpty(item.getTitle())) {
                    Toast.makeText(activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", !TextUtils.isEmpty(baseCourseId) ? baseCourseId : "-1");
                    bundle.putString("subCourseId", courseId);
                    bundle.putString("quizId", item.getQuizId());
                    bundle.putString("quizName", item.getTitle());
                    bundle.putString("quizGuid", item.getQuizGuid());
                    Intent intent = new Intent(activity, TestResultActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        });
        // The sheet is shown only while the activity is alive; any exception thrown by show is
        // swallowed.
        try {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                sheet.show();
            }
        } catch (Exception e) {
        }

    }

    /*-----------------------------Payment Sdk Section------------------------------>*/

    /**
     * called to create new record on backend and open razrpay sdk to get payment from user via choosen mode.
     */
    public final void paySubscriptionWithRazorPay(int paymentThroughIndex, String courseId, String catId, String catName, int purchasedTypep, String couponCode, String currencyType, int bundleId, String giftName, String giftEmail, String giftPhone) {
        // Shows a non-cancelable dimmed loader, creates the order on the server, and then starts
        // the Razorpay SDK on the payment web view; the loader stays up until a callback dismisses
        // it.
        progressDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        progressDialog.setContentView(LayoutRes.dialog_progress);
        TextView tvProgress = progressDialog.findViewById(ViewIds.tvProgress);
        TextView tvWait = progressDialog.findViewById(ViewIds.progress);
        ProgressWheel progressWheel = progressDialog.findViewById(ViewIds.progress_wheel);
        tvProgress.setText(StringResources.loading_);
        tvWait.setText("");
        progressWheel.spin();
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = .6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing())
            progressDialog.show();
        PaymentUtil util = new PaymentUtil(activity);
        // Removes the scheduled payment worker before a new order is created.
        util.paymentRemoveWorker();
        String paymentThrough = "";
        // Maps the chosen option index (0 to 6) to the label sent as PaymentThrough; any other
        // index sends an empty label.
        switch (paymentThroughIndex) {
            case 0: //Card
                paymentThrough = "Credit/Debit card";
                break;
            case 1: //Net Banking
                paymentThrough = "Netbanking";
                break;
            case 2: //default Upi
                paymentThrough = "UPI";
                break;
            case 3: //Gpay
                paymentThrough = "Google Pay";
                break;
            case 4: //PhonePe
                paymentThrough = "PhonePe";
                break;
            case 5: //Wallet
                paymentThrough = "Wallets";
                break;
            case 6: //Paytm
                paymentThrough = "Paytm";
                break;
        }

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull(courseId, "CourseId");
        builder.addIfNotNull("", "contentType");
        builder.addIfNotNull("", "ContentId");

        builder.addIfNotNull(catId, "CatId");
        builder.addIfNotNull(catName, "CatName");
        builder.addIfNotNull(purchasedTypep, "PurchasedType");
        builder.addIfNotNull(couponCode, "ReferralCode");
        builder.addIfNotNull(currencyType, "currencyType");
        // The country code is always sent as "IN", whatever currency is chosen.
        builder.addIfNotNull("IN", "counteryCode");

        builder.addIfNotNull(giftName, "GiftName");
        builder.addIfNotNull(giftEmail, "GiftEmail");
        builder.addIfNotNull(giftPhone, "GiftPhn");
        builder.addIfNotNull(bundleId, "bundleid");
        builder.addIfNotNull(paymentThrough, "PaymentThrough");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getNewApiInterface()
                .paySubscriptionWithRazorPay(commonParams.getMap())
                .enqueue(new ResponseResolver<PaymentResponse>(activity, true, true, "Subscription_RazorPay", commonParams.toString()) {
                    @Override
                    public void success(PaymentResponse subscriptionResponse) {
                        // An empty amount or "0" aborts with a toast and closes the loader, so no
                        // SDK instance is created for that order.
                        if (TextUtils.isEmpty(subscriptionResponse.getAmount()) || subscriptionResponse.getAmount().equals("0")) {
                            Toast.makeText(activity, "data is null", Toast.LENGTH_SHORT).show();
                            dismissProgressDialog();
                            return;
                        }

                        if (!TextUtils.isEmpty(subscriptionResponse.getTransactionId()))
                            transactionId = subscriptionResponse.getTransactionId();
                        // The transaction id is also saved to preferences, where onPaymentError
                        // reads it back.
                        prefs.edit().putString("payment_transactionId", transactionId).apply();
                        if (!TextUtils.isEmpty(subscriptionResponse.getOrderId()))
                            orderId = subscriptionResponse.getOrderId();
                        String razorpayID = !TextUtils.isEmpty(subscriptionResponse.getKeyId()) ? subscriptionResponse.getKeyId() : "";
                        // The SDK is created with the key id from the response and bound to the
                        // payment web view that onResume and the result callbacks hide again.
                        razorpay = new Razorpay(activity, razorpayID);
                        razorpay.setWebView(webView);
                        razorpay.setWebviewClient(new SubCoursePaymentWebViewClient(SubCourseActivity__.this, razorpay));
                        razorpay.getPaymentMethods(new PaymentMethodsCallback() {
                            @Override
                            public void onPaymentMethodsReceived(String paymentMethods) {
                            }

                            @Override
                            public void onError(String error) {
                            }
                        });
                        razorpay.isValidVpa("demouser@okhdfcbank", new ValidateVpaCallback() {
                            @Override
                            public void onResponse(boolean b) {

                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                        String description = !TextUtils.isEmpty(subscriptionResponse.getDescription()) ? subscriptionResponse.getDescription() : "";
                        String orderAmount = !TextUtils.isEmpty(subscriptionResponse.getAmount()) ? subscriptionResponse.getAmount() : "";
                        String userMail = !TextUtils.isEmpty(subscriptionResponse.getEmail()) ? subscriptionResponse.getEmail() : "";
                        String userPhone = !TextUtils.isEmpty(subscriptionResponse.getPhone()) ? subscriptionResponse.getPhone() : "";
                        // Only the three UPI-app indices (3, 4 and 6) continue to an intent
                        // payment here; the other options stop after the SDK is set up.
                        if (paymentThroughIndex == 4 || paymentThroughIndex == 3 || paymentThroughIndex == 6) {
                            try {
                                String currency = currencyType;
                                String contact = userPhone;
                                String email = userMail;
                                // The SDK takes the amount in the currency's smallest unit, so the
                                // text is multiplied by 100 and truncated to int; for example,
                                // "499.5" becomes 49950.
                                double total = Double.parseDouble(orderAmount);
                                total = total * 100;
                                JSONObject options = new JSONObject();
                                if (!TextUtils.isEmpty(currency))
                                    options.put("currency", currency.toUpperCase(Locale.ROOT));
                                options.put("amount", (int) total);
                                options.put("contact", contact);
                                options.put("email", email);
                                // Each of the three indices pins the intent to one fixed UPI app
                                // package.
                                if (paymentThroughIndex == 4) {
                                    options.put("upi_app_package_name", "com.phonepe.app");
                                } else if (paymentThroughIndex == 3) {
                                    options.put("upi_app_package_name", "com.google.android.apps.nbu.paisa.user");
                                } else if (paymentThroughIndex == 6) {
                                    options.put("upi_app_package_name", "net.one97.paytm");
                                }
                                options.put("display_logo", true);
                                options.put("description", description);
                                options.put("key_id", razorpayID);
                                options.put("method", "upi");
                                options.put("_[flow]", "intent");
                                options.put("order_id", orderId);
                                options.toString();
                                // The options are validated by the SDK, and
                                // SubCourseValidationListener continues the payment with them; the
                                // loader closes right after validation is requested.
                                razorpay.validateFields(options, new SubCourseValidationListener(SubCourseActivity__.this, options));
                                dismissProgressDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onApiError(APIError error) {
                        // An API error only closes the loader; the user stays on this screen.
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Runs after a failed or cancelled payment: it collects contact details, marks the failure in
     * preferences, schedules a follow-up, and logs the reason as an event name.
     */
    public final void handlePaymentFailure(String reason) {
        UserProfile2 userData = userCacheManager.getUserData();
        // Because && binds tighter than ||, a verified cached user or the
        // "number_already_verified" preference alone sends the user straight to the phone screen.
        if (userData != null && userData.isPhoneVerified() ||
                prefs.getBoolean("number_already_verified", false)) {
            Intent intent = new Intent(activity, PhoneVerifyActivity.class);
            intent.putExtra("isSuccess", false);
            intent.putExtra("header", "Please share your contact details so that we can get back to you");
            intent.putExtra("BundleTitle", !TextUtils.isEmpty(bundleTitle) ? bundleTitle : "");
            intent.putExtra("BundleIcon", !TextUtils.isEmpty(bundleIcon) ? bundleIcon : "");
            startActivity(intent);
        } else {
            // Unverified users get the Truecaller profile flow when it is usable, and otherwise
            // the same phone screen.
            TruecallerSDK trueSdk = TruecallerSdkManager.getTruecallerSdk(activity);
            if (trueSdk.isUsable()) {
                analytics.logEvent("Phone_truecaller_view", null);
                trueSdk.getUserProfile(this);
            } else {
                Intent intent = new Intent(activity, PhoneVerifyActivity.class);
                intent.putExtra("isSuccess", false);
                intent.putExtra("header", "Please share your contact details so that we can get back to you");
                intent.putExtra("BundleTitle", !TextUtils.isEmpty(bundleTitle) ? bundleTitle : "");
                intent.putExtra("BundleIcon", !TextUtils.isEmpty(bundleIcon) ? bundleIcon : "");
                startActivity(intent);
            }
        }
        // The failure flag, the alarm for this bundle and the cancellation notice are applied on
        // every path, after the contact screen has been started.
        prefs.edit().putBoolean("failed_status", true).apply();
        PaymentUtil util = new PaymentUtil(activity);
        util.scheduleFailureAlarm(paymentBundleId, bundleTitle);
        util.notifyPaymentCancelled(reason, transactionId);
        facebookLogger.logEvent(reason, fbBundle);
        analytics.logEvent(reason, analyticsBundle);
    }

    /**
     * Make APi call to verify payment after paying via Payment.
     */
    public final void verifyPayment(String primaryTxnId, String amount, boolean isNoLoading) {
        // Asks the server for the transaction's details, marked as paid inside the app;
        // PaymentTransactionResolver receives the primary transaction id to act on the result.
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(primaryTxnId, "transactionId");
        builder.addIfNotNull("true", "ispaymentdoneatapp");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getNewApiInterface()
                .getTransactionDetailsAfterPayment(commonParams.getMap())
                .enqueue(new PaymentTransactionResolver(this, activity, commonParams.toString(), primaryTxnId));
    }

    public final void logPurchaseEvent() {
        // Builds the purchase event from the restored payment fields; value, currency and coupon
        // are added only when their text is non-empty.
        if (!TextUtils.isEmpty(finalAmount)) {
            analyticsBundle.putDouble("value", Double.parseDouble(finalAmount));
        }
        if (!TextUtils.isEmpty(currencyType)) {
            analyticsBundle.putString("currency", currencyType.toUpperCase());
        }
        analyticsBundle.putString("transaction_id", transactionId);
        if (!TextUtils.isEmpty(couponCode)) {
            analyticsBundle.putString("coupon", couponCode);
        }
        analyticsBundle.putString("item_name", bundleTitle);
        fbBundle.putString("fb_content", bundleTitle);

        // purchasedType 1, 2 and 3 map to Monthly, Annual and Biennial in both bundles; any other
        // type adds no variant.
        switch (purchasedType) {
            case 1:
                analyticsBundle.putString("item_variant", "Monthly");
                fbBundle.putString("fb_content_type", "Monthly");
                break;
            case 2:
                analyticsBundle.putString("item_variant", "Annual");
                fbBundle.putString("fb_content_type", "Annual");
                break;
            case 3:
                analyticsBundle.putString("item_variant", "Biennial");
                fbBundle.putString("fb_content_type", "Biennial");
                break;
        }
        analyticsBundle.putString("CatName", catNamePayment);
        fbBundle.putString("CatName", catIdPayment);
        // The app-events purchase parses finalAmount and takes the currency code from currencyType
        // in upper case.
        facebookLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(finalAmount)),
                Currency.getInstance(currencyType.toUpperCase()), fbBundle);
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, analyticsBundle);
    }

    /**
     * Razorpay's direct success callback closes the shared loader if the activity is alive, hides
     * the web view, and completes the order with the current order id.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        if (!isFinishing() && !isDestroyed()) {
            if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        }
        webView.setVisibility(View.GONE);
        completeRazorPayPayment(razorpayPaymentId, orderId);
    }

    /**
     * Razorpay's direct error callback restores the transaction id saved when the order was
     * created; if one exists, the failure is reported through completion with an empty payment id,
     * and any exception is swallowed.
     */
    @Override
    public void onPaymentError(int code, String errorDescription) {
        webView.setVisibility(View.GONE);
        try {
            transactionId = prefs.getString("payment_transactionId", "");
            if (!isFinishing() && !isDestroyed()) {
                if (ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismissProgressDialog();
                }
            }
            if (!TextUtils.isEmpty(transactionId))
                completeRazorPayPayment("", orderId);

            String errorMessage = String.valueOf(code);
        } catch (Exception e) {
            String msg = e.toString();
        }
    }

    /**
     * Reports the outcome of an SDK payment to the server with an empty signature; an empty
     * payment id means the attempt failed, and SubCoursePaymentResolver handles the response.
     */
    public final void completeRazorPayPayment(String razorpayPaymentId, String orderId) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull(razorpayPaymentId, "paymentId");
        builder.addIfNotNull(orderId, "orderId");
        builder.addIfNotNull("", "signature");
        builder.addIfNotNull(transactionId, "transactionId");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getNewApiInterface()
                .razorPayCompletePaymentApi(commonParams.getMap())
                .enqueue(new SubCoursePaymentResolver(this, this, commonParams.toString()));
    }

    /**
     * Upserts the list under the fixed key "courseId_list": a null or empty query result leads to
     * an insert, otherwise the row is updated; the cursor is closed on both paths and any
     * exception is only printed.
     */
    public final void insertIntoDB(String listName, String arrayList) {
        try {
            ContentValues values = new ContentValues();
            values.put("list_name", "courseId_list");
            values.put("list_data", arrayList);
            String[] projection = new String[]{"list_name"};
            Uri discussionOfflineCheckUri = Uri.withAppendedPath(ContentPageContract.DiscussOffline.CONTENT_URI, "courseId_list");
            //Check if exists
            Cursor check = getContentResolver().query(discussionOfflineCheckUri, projection, null, null, null);
            if (check == null || check.getCount() == 0) {
                if (check != null) check.close();
                getContentResolver().insert(ContentPageContract.DiscussOffline.CONTENT_URI, values);
            } else {
                check.close();
                getContentResolver().update(discussionOfflineCheckUri, values, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Permission results are forwarded to the SDK only after an instance exists, since the SDK may
     * have requested them during a payment.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (razorpay != null) {
            razorpay.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Closes only this activity's own loader and skips the call while finishing;
     * ProgressDialogHelper's dialog is closed separately.
     */
    public final void dismissProgressDialog() {
        if ((progressDialog != null) && isFinishing() == false) {
            progressDialog.dismiss();
        }
    }
    /*-----------------------Payment Section------------------------------*/
}
