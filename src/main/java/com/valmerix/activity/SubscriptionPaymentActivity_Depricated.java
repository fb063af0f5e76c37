/*
 * Loads purchase plans for the category or bundle named in the extras, shows them, and carries a
 * purchase through checkout to the server's verdict. onCreate reads catId, catName and bundleId,
 * wires the plan list and scroll listener, and calls loadPlans. Applying a coupon, a referral or
 * an expired offer reloads the plans, and each reload sends the saved valid_coupon_code. A
 * gateway's answer, whether a Razorpay callback, a Paytm bundle or a raw response, leads on
 * success only to a server call. markPaymentSuccessful, the success flow or setFailedView then
 * follow from what the server returns. Several fields are aliases set to one shared object.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.TruecallerSDK;
import com.valmerix.adapter.BuyTogetherAdapter;
import com.valmerix.adapter.CourseCategoryAdapter;
import com.valmerix.adapter.ViewMorePlansAdapter;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivitySubscriptionPaymentBinding;
import com.valmerix.datamodels.BundleCourse;
import com.valmerix.datamodels.PackageDetails;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The older subscription screen: plans of a category or bundle, coupons and referral codes, the
 * Razorpay / UPI / Paytm checkout and the payment status that the server reports afterwards.
 */
public class SubscriptionPaymentActivity_Depricated extends BaseHiltActivityWithInjectedFlag implements PaymentResultListener {
    public MainRepository mainRepository;
    public ActivitySubscriptionPaymentBinding binding;
    public UserCacheManager userCache;
    public SharedPreferences preferences;
    /**
     * Set to the same instance as preferences in onCreate.
     */
    public SharedPreferences sharedPreferences;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Set to the same instance as firebaseAnalytics in onCreate.
     */
    public FirebaseAnalytics analytics;
    public AppEventsLogger appEventsLogger;
    /**
     * onActivityResult forwards results to it only when it is non-null.
     */
    public Razorpay razorpay;
    public TruecallerSDK truecallerClient;
    public PaymentData paymentData;
    public SubscriptionPaymentData faqData;
    public PackageDetails bundle;

    /**
     * "0" when the intent has no extras; categoryId is set to the same value in onCreate.
     */
    public String catId = "0";
    public String categoryId = "0";
    public String categoryName = "";
    /**
     * 0 when not passed; loadPlans sends it as text.
     */
    public int bundleId;
    public String bundleTitle = "";
    /**
     * Handed to ViewMorePlansAdapter for showing plan prices.
     */
    public String currency = "INR";
    public String currencyCode = "INR";
    /**
     * onPaymentSuccess sends orderId and transactionId to the server next to the Razorpay payment
     * id, so both must be set before checkout.
     */
    public String orderId = "";
    public String couponCode = "";
    public String transactionId = "";
    public String txnId = "";
    public String paymentOptionInString = "";
    public String finalAmount = "";
    public String finalPrice = "";
    public String remainingText = "";
    public String cachedExpiryDate = "";
    public String videoId;
    public String videoUrl;
    /**
     * Sent as String.valueOf(amount), so 499.0 goes out as "499.0".
     */
    public double amount;
    public double payableAmount;
    /**
     * -1 until plans load; setupPlans sets it to 0 or to the requested position.
     */
    public int selectedPlanPosition = -1;
    public int lastExpandedGroup = -1;
    public int retryCount;
    /**
     * Reset to 0 each time onPaymentStatusReceived runs.
     */
    public int statusRetryCount;
    public boolean planChanged;
    public boolean paymentSuccessful;
    public boolean problemReported;
    public boolean isCued;
    public boolean isExpandVisible;
    public boolean isExpandable;
    public boolean scroll25Logged;
    public boolean scroll50Logged;
    public boolean scroll100Logged;
    public boolean packageFeatureLogged;
    public boolean coursesForYouLogged;
    public NestedScrollView scrollView;
    public Object youTubePlayer;
    public Bundle purchaseEventBundle = new Bundle();
    public Bundle purchaseParameters = new Bundle();
    /**
     * exitPopupTitles and feedbackOptions point to this same array, so changing an element through
     * one changes all three.
     */
    public String[] exitPopupOptions = {"I am not able to afford this", "I have a question", "I am facing a problem"};
    public String[] exitPopupTitles = exitPopupOptions;
    public String[] feedbackOptions = exitPopupOptions;

    public final List<ViewMorePlansModel.PlanItem> billingPlans = new ArrayList<>();
    public List<ViewMorePlansModel.PlanItem> productList = new ArrayList<>();
    public final List<ViewMorePlansModel.Filterforcourse> courseFilters = new ArrayList<>();
    public final List<PackageDetails.CourseItem> courseList = new ArrayList<>();
    public final List courses = new ArrayList<>();
    public final List<BundleCourse> bundleList = new ArrayList<>();
    /**
     * Same list object as bundleList.
     */
    public final List<BundleCourse> bundles = bundleList;
    public BuyTogetherAdapter bundleAdapter;
    public CourseCategoryAdapter courseAdapter;
    public RecyclerView.Adapter plansAdapter;

    public Dialog dialog;
    public AlertDialog alertDialog;
    public AlertDialog exitDialog;
    public AlertDialog faqDialog;
    public Dialog feedbackDialog;
    public Dialog facingProblemDialog;
    public Dialog supportDialog;
    public Dialog offerDialog;
    public Dialog couponsDialog;
    public Dialog referralDialog;
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros: 499.50 formats as "499.5" and
     * 499.0 as "499".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public static final class PaymentCallback {
        public final SubscriptionPaymentActivity_Depricated activity;

        public PaymentCallback(SubscriptionPaymentActivity_Depricated activity) {
            this.activity = activity;
        }
    }

    public static final class ReferralCodeResolver {
        public final SubscriptionPaymentActivity_Depricated activity;

        public ReferralCodeResolver(SubscriptionPaymentActivity_Depricated activity) {
            this.activity = activity;
        }
    }

    public static final class InnerCallback {
        public final SubscriptionPaymentActivity_Depricated outer;

        public InnerCallback(SubscriptionPaymentActivity_Depricated outer) {
            this.outer = outer;
        }
    }

    /**
     * The bottom bar's buy button takes the user back up to the plans to pick one.
     */
    public static final class PurchaseClickListener implements View.OnClickListener {
        public final SubscriptionPaymentActivity_Depricated activity;

        public PurchaseClickListener(SubscriptionPaymentActivity_Depricated activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Posted to the scroll view's queue instead of run now, so it runs on the main thread
            // after the click handling has returned.
            activity.scrollView.post(new androidx.activity.e(activity, 7));
        }
    }

    public static final class OfferAppliedCallback {
        public final SubscriptionPaymentActivity_Depricated outer;

        public OfferAppliedCallback(SubscriptionPaymentActivity_Depricated outer) {
            this.outer = outer;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubscriptionPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userCache = new UserCacheManager(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences = preferences;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        analytics = firebaseAnalytics;
        appEventsLogger = AppEventsLogger.newLogger(this);
        truecallerClient = TruecallerSDK.getInstance();
        // Without extras, catId stays "0", categoryName stays empty and bundleId stays 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            catId = extras.getString("catId", "0");
            categoryId = catId;
            categoryName = extras.getString("catName", "");
            bundleId = extras.getInt("bundleId", 0);
        }
        binding.plansLayout.expandableListView.setOnGroupExpandListener(new SubscriptionGroupExpandListener(this));
        scrollView = binding.scrollView;
        // MultiCallbackHandler receives every scroll change of the page.
        scrollView.setOnScrollChangeListener(new MultiCallbackHandler(this));
        // Called last, because loadPlans uses binding, userCache and preferences, which are all
        // set above.
        loadPlans();
    }

    public String getCategoryTitle() {
        // The bundle title wins when set; with bundleTitle "" and catName "Maths" the result is
        // "Maths".
        return TextUtils.isEmpty(bundleTitle) ? categoryName : bundleTitle;
    }

    /**
     * Loads the plans of the category, and of the bundle when one is chosen.
     */
    public void loadPlans() {
        // Each of setupPlans, showNoPlans and updatePlanViews hides this progress bar again.
        binding.progressBar.setVisibility(View.VISIBLE);
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCache, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.add(catId, "catId");
        // Sent as text, "0" when no bundle was passed.
        builder.add(String.valueOf(bundleId), "bundleId");
        // The coupon is read from preferences, not from the couponCode field, so applyCoupon has
        // to save it before reloading.
        builder.add(preferences.getString("valid_coupon_code", ""), "couponCode");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiInterfaceWithRxJava().getViewMorePurchasePlans(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriptionViewMoreObserver(this));
    }

    /**
     * Shows the loaded plans; [position] is the plan to select, -1 for the first one.
     */
    public void setupPlans(int position, boolean forceRefresh) {
        binding.progressBar.setVisibility(View.GONE);
        binding.sectionLayout.setVisibility(View.VISIBLE);
        // A new adapter is built on each call around productList, so updatePlanViews can later
        // refresh it in place with notifyDataSetChanged.
        plansAdapter = new ViewMorePlansAdapter(this, productList, currency, new PlanSelectionListener(this, productList));
        binding.plansLayout.plansRecyclerView.setAdapter(plansAdapter);
        // Negative positions fall back to 0: -1 selects the first plan and 2 selects the third.
        selectedPlanPosition = position < 0 ? 0 : position;
    }

    public void showNoPlans() {
        binding.progressBar.setVisibility(View.GONE);
        binding.sectionLayout.setVisibility(View.GONE);
        Toast.makeText(this, "No plans available", Toast.LENGTH_SHORT).show();
    }

    public void updateCourseList(List list) {
        // Does nothing while courseAdapter is still null.
        if (courseAdapter != null) courseAdapter.notifyDataSetChanged();
    }

    public void updatePlanViews(List plans) {
        binding.progressBar.setVisibility(View.GONE);
        binding.sectionLayout.setVisibility(View.VISIBLE);
        // Only refreshes an adapter that setupPlans already created.
        if (plansAdapter != null) plansAdapter.notifyDataSetChanged();
    }

    public void applyCoupon(String couponCode, String referral) {
        this.couponCode = couponCode;
        // Saved before loadPlans because loadPlans reads valid_coupon_code from preferences; the
        // other order would reload with the old coupon.
        preferences.edit().putString("valid_coupon_code", couponCode).apply();
        loadPlans();
    }

    public void applyReferral(String referralCode, String coupon) {
        // Kept in the referral_code preference before the reload.
        preferences.edit().putString("referral_code", referralCode).apply();
        loadPlans();
    }

    public void applyReferralCode() {
        // Re-applies the saved referral code, which is empty when none was saved.
        applyReferral(preferences.getString("referral_code", ""), "0");
    }

    public void handleOfferExpired() {
        // Cleared before the reload so the stale offer text does not remain.
        remainingText = "";
        loadPlans();
    }

    public void submitExitFeedback(String feedback, boolean closeScreen) {
        // The exit dialog is closed only when it exists, and the screen closes only when
        // closeScreen is true.
        firebaseAnalytics.logEvent("Sub_Exitpopup_feedback", null);
        if (exitDialog != null) exitDialog.dismiss();
        if (closeScreen) finish();
    }

    /** Reports a user-entered problem; FacingProblemResolver shows the result. */
    public void submitProblem(String textData, boolean fromPaymentFlow) {
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCache, builder, "token", "YOUR_API_KEY", "apiKey");
        // The fixed step values 4 and 0 go out with each report.
        builder.addIfNotNull(4, "stepOneValue", 0, "stepTwoValue");
        builder.addIfNotNull(textData, "textData");
        CommonParams params = new CommonParams(builder);
        RestClient.getNewApiInterface().submitProblemDuringPayment(params.getMap())
                .enqueue(new FacingProblemResolver(this, this, params.toString(), fromPaymentFlow));
    }

    /**
     * Asks the server for the payment's status; PaymentStatusObserver2 polls while it is pending.
     */
    public void checkPaymentStatus(String orderId, String transactionId, String paymentMode, boolean showSuccess) {
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCache, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.add(transactionId, "transactionId");
        builder.add(orderId, "orderId");
        builder.add(paymentMode, "paymentMode");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiInterfaceWithRxJava().getTransactionDetailsAfterPayment(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentStatusObserver2(this, orderId, transactionId, paymentMode, showSuccess));
    }

    public void onPaymentStatusReceived(String transactionId, boolean showSuccess, PaymentDetails2 details) {
        // Any received status clears the retry counter, whatever it says.
        statusRetryCount = 0;
        // A complete payment is recorded first. With showSuccess set, showPaymentSuccess then
        // calls fetchTransactionDetails with amount as text and checkStatus false.
        if (details.isPaymentComplete()) {
            markPaymentSuccessful();
            if (showSuccess) showPaymentSuccess(transactionId, String.valueOf(amount), false);
        } else {
            // Any other status is shown as a failure.
            setFailedView(true);
        }
    }

    public void onPaymentStatusFailed(boolean showSuccess) {
        // With showSuccess false, this only hides the loading dialog and no toast appears.
        hideLoading();
        setFailedView(showSuccess);
    }

    public void fetchTransactionDetails(String pgTxnId, String amount, boolean checkStatus) {
        // The loading dialog stays open until hideLoading runs, for example through setFailedView
        // or showGiftSuccess.
        ProgressDialogHelper.showLoadingDialog(this);
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCache, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.add(pgTxnId, "transactionId");
        builder.add("true", "ispaymentdoneatapp");
        CommonParams params = new CommonParams(builder);
        // checkStatus and amount are passed through to TransactionDetailsResolver2.
        RestClient.getNewApiInterface().getTransactionDetailsAfterPayment(params.getMap())
                .enqueue(new TransactionDetailsResolver2(this, this, params.toString(), checkStatus, amount));
    }

    public void showPaymentSuccess(String transactionId, String amount, boolean checkStatus) {
        fetchTransactionDetails(transactionId, amount, checkStatus);
    }

    public void markPaymentSuccessful() {
        paymentSuccessful = true;
        // Also resets the failed_status preference to false.
        preferences.edit().putBoolean("failed_status", false).apply();
    }

    public void onInfinityPurchased() {
        preferences.edit().putBoolean("isInfinityUser", true).apply();
    }

    /**
     * has_bundle is written on every call; isInfinityUser is set to true only when
     * isInfinityBundle is true.
     */
    public void updatePurchaseState(boolean isInfinityBundle, boolean hasBundle) {
        if (isInfinityBundle) onInfinityPurchased();
        preferences.edit().putBoolean("has_bundle", hasBundle).apply();
    }

    public void showGiftSuccess(PaymentDetails2 details, String title) {
        hideLoading();
        Toast.makeText(this, title, Toast.LENGTH_LONG).show();
        // The caller receives RESULT_OK before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    public void showFailedBundle(String title) {
        // The bundle title is saved under failed_bundle_title before the failure is shown.
        preferences.edit().putString("failed_bundle_title", title).apply();
        setFailedView(true);
    }

    public void setFailedView(boolean failed) {
        hideLoading();
        // hideLoading runs in both cases; the "Transaction Failed" toast appears only when failed
        // is true.
        if (failed) showFailureMessage("Transaction Failed");
    }

    public void showFailureMessage(String message) {
        // dismissPaymentProgress only hides the loading dialog, so each failure toast closes that
        // dialog first.
        dismissPaymentProgress();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void logPaymentStatus(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        // Sends Payment_status with status as its only parameter.
        firebaseAnalytics.logEvent("Payment_status", bundle);
    }

    public void onPurchaseTracked() {
        // Empties the stored purchase event parameters so a later purchase starts clean.
        purchaseEventBundle.clear();
    }

    public void hideLoading() {
        ProgressDialogHelper.dismissProgressDialog();
    }

    public void dismissPaymentProgress() {
        hideLoading();
    }

    /**
     * A gateway's answer from path: the server decides whether the payment went through.
     */
    public void processPaymentResponse(String path, String response, boolean checkStatus) {
        // TextUtils.isEmpty is true for both null and "", so either one fails at once without a
        // server call.
        if (TextUtils.isEmpty(response)) {
            showFailureMessage("Transaction Failed");
            return;
        }
        // A non-empty response is checked with the stored transactionId and amount, not with
        // values parsed from response.
        fetchTransactionDetails(transactionId, String.valueOf(amount), checkStatus);
    }

    /**
     * The Paytm answer: the server decides whether the payment went through.
     */
    public static void handlePaytmResponse(SubscriptionPaymentActivity_Depricated activity, Bundle bundle) {
        // A missing STATUS key reads as "" and so falls to the failure branch.
        String status = bundle.getString("STATUS", "");
        // Only TXN_SUCCESS leads to a server check; every other value shows the failure toast.
        if ("TXN_SUCCESS".equals(status)) {
            activity.fetchTransactionDetails(activity.transactionId, String.valueOf(activity.amount), true);
        } else {
            activity.showFailureMessage("Transaction Failed");
        }
    }

    /**
     * Razorpay took the payment: the server checks it with the gateway before the purchase counts.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCache, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.add(orderId, "orderId");
        builder.add(transactionId, "transactionId");
        builder.add(razorpayPaymentId, "paymentId");
        CommonParams params = new CommonParams(builder);
        RestClient.getNewApiInterface().razorPayCompletePaymentApi(params.getMap())
                .enqueue(new RazorpayCompleteResolver(this, this, params.toString(), true));
    }

    @Override
    public void onPaymentError(int code, String description) {
        // The gateway's description is shown when present and the generic text otherwise; the
        // error code is not shown to the user.
        showFailureMessage(TextUtils.isEmpty(description) ? "Transaction Failed" : description);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so Razorpay can finish flows that return through an activity result.
        if (razorpay != null) razorpay.onActivityResult(requestCode, resultCode, data);
    }
}
