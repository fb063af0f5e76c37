/*
 * Keeps the state of one plan checkout and runs the steps that follow a payment. onCreate reads
 * the user id and token from the user cache, and reads the category, course and bundle from the
 * intent extras. showPlans trims the plans into billingPlans, and updatePaymentDetails keeps the
 * chosen plan and its amount. A Razorpay success callback, or a Paytm status of TXN_SUCCESS, makes
 * the server look up the transaction by the transactionId field. handleTransactionResult then
 * either finishes with RESULT_OK or shows a retry message. The progress dialog is dismissed
 * through hideProgress before each toast or finish.
 */
package com.valmerix.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.razorpay.PaymentData;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.TruecallerSDK;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.BundleCourse;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.ViewMorePlansModel;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.SubscriptionViewModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Subscription screen base: the plans of a category, the bundles bought with it, the checkout
 * through Razorpay, Paytm or PhonePe and the transaction details that the server reports.
 */
public class SubscriptionPaymentBaseClass extends InjectableComponentActivity implements com.razorpay.PaymentResultListener {
    public static int counter;

    public SubscriptionViewModel viewModel;
    public SubscriptionViewModel paymentViewModel;
    public UserCacheManager userCacheManager;
    public SharedPreferences prefs;
    /**
     * onCreate sets this to the same default preferences object as prefs, so writes through either
     * one land in a single store.
     */
    public SharedPreferences sharedPreferences;
    public FirebaseAnalytics firebaseAnalytics;
    public AppEventsLogger facebookLogger;
    public Razorpay paymentService;
    public TruecallerSDK truecallerSdk;
    public PaymentData paymentData;
    public Dialog dialog;
    public Dialog couponDialog;
    /**
     * Prints at most two decimals and drops trailing zeros, so 199.0 prints as "199" and 12.5
     * prints as "12.5".
     */
    public final DecimalFormat numberFormat = new DecimalFormat("#.##");
    public Dialog referralDialog;

    public String userId;
    public String token;
    /**
     * An empty string means no coupon is applied; applyCoupon replaces it and also saves it to
     * preferences.
     */
    public String couponCode = "";
    public ViewMorePlansModel.PlanItem selectedPlan;
    public double planAmount;
    /**
     * "0", "" and "0" stay as they are when the screen is started without extras.
     */
    public String catId = "0";
    public String catName = "";
    public String courseId = "0";
    public int bundleId;
    public String failedBundleTitle = "";
    public String currencyCode = "INR";
    public String orderId = "";
    /**
     * checkPaymentStatus, onPaymentSuccess and handlePaytmResponse all send this field as the
     * transaction id; it stays empty until something assigns it.
     */
    public String transactionId = "";
    public String txnId = "";
    public String paymentThrough = "";
    public String paymentOptionInString = "";
    public String cachedExpiryDate = "";
    public double amount;
    /**
     * -1 stands for no plan position chosen.
     */
    public int selectedPlanPosition = -1;
    public int retryCount;
    /**
     * The four-argument fetchTransactionDetails adds one to this before each status check.
     */
    public int statusCheckCount;
    public boolean planChanged;
    public boolean isSuccessful;
    public boolean autoPlay;
    public Object youTubePlayer;
    public Bundle firebaseBundle = new Bundle();
    public Bundle facebookBundle = new Bundle();

    /**
     * Final and refilled only by showPlans, which clears it first, so a second plan load replaces
     * the first instead of adding to it.
     */
    public final List<ViewMorePlansModel.PlanItem> billingPlans = new ArrayList<>();
    public List<ViewMorePlansModel.PlanItem> productList = new ArrayList<>();
    public final List<BundleCourse> bundleList = new ArrayList<>();
    public final List<BundleCourse> courseList = new ArrayList<>();
    public final List courses = new ArrayList<>();

    /**
     * Holds only a reference to the activity it was created for.
     */
    public static final class DismissListener {
        public final SubscriptionPaymentBaseClass outer;

        public DismissListener(SubscriptionPaymentBaseClass outer) {
            this.outer = outer;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userCacheManager = new UserCacheManager(this);
        userId = userCacheManager.getUserId();
        token = userCacheManager.getToken();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences = prefs;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        facebookLogger = AppEventsLogger.newLogger(this);
        truecallerSdk = TruecallerSDK.getInstance();
        // When there are no extras, every field read below keeps the default it was declared with.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            catId = extras.getString("catId", "0");
            catName = extras.getString("catName", "");
            courseId = extras.getString("courseId", "0");
            // Read as an int, with 0 when the key is absent.
            bundleId = extras.getInt("bundleId", 0);
        }
    }

    /**
     * Static, so code holding only the activity can hide the progress and show the empty-plans
     * message.
     */
    public static void showNoSubscription(SubscriptionPaymentBaseClass activity) {
        activity.hideProgress();
        Toast.makeText(activity, "No plans available", Toast.LENGTH_SHORT).show();
    }

    public void showPlans(int count, List<ViewMorePlansModel.PlanItem> plans) {
        hideProgress();
        billingPlans.clear();
        // Keeps the first count plans, capped at the list size: a count of 3 with 5 plans keeps 3,
        // and a count of 10 with 4 plans keeps 4; count must be zero or more for subList to accept
        // it.
        billingPlans.addAll(plans.subList(0, Math.min(count, plans.size())));
        updatePlanViews(billingPlans);
    }

    /**
     * Here this only resets planChanged; the raw List parameter accepts any list.
     */
    public void updatePlanViews(List plans) {
        planChanged = false;
    }

    public void applyReferralCode(String referralCode) {
        // Saved under "referral_code" with apply(), so the write to disk happens in the
        // background.
        prefs.edit().putString("referral_code", referralCode).apply();
    }

    /**
     * Takes plan as the plan to pay for, at amount.
     */
    public void updatePaymentDetails(ViewMorePlansModel.PlanItem plan, String amount, boolean planChanged) {
        selectedPlan = plan;
        // The amount arrives as text and is parsed, so "199.00" becomes 199.0; text that is not a
        // number makes parseDouble throw.
        this.amount = Double.parseDouble(amount);
        this.planChanged = planChanged;
    }

    /**
     * Keeps the chosen coupon; the plans requested next carry it.
     */
    public void applyCoupon(String couponCode) {
        this.couponCode = couponCode;
        // Also saved under "valid_coupon_code", so the code can still be read after this screen
        // has closed.
        prefs.edit().putString("valid_coupon_code", couponCode).apply();
    }

    public void onOptionSelected(String option) {
        Bundle bundle = new Bundle();
        bundle.putString("Option_Name", option);
        // Logs the chosen exit-popup option as a Firebase event under "Option_Name".
        firebaseAnalytics.logEvent("Sub_Exitpopup_click", bundle);
    }

    /**
     * source and retryEnabled are not sent to the server; they are handed to
     * TransactionDetailsObserver along with orderId and the transactionId field.
     */
    public void checkPaymentStatus(String orderId, String source, boolean retryEnabled) {
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.add(orderId, "orderId");
        builder.add(transactionId, "transactionId");
        CommonParams params = new CommonParams(builder);
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the observer can update views.
        RestClient.getApiInterfaceWithRxJava().getTransactionDetailsAfterPayment(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TransactionDetailsObserver(this, orderId, transactionId, source, retryEnabled));
    }

    /**
     * Counts one more status check, then calls checkPaymentStatus with orderId and with paymentRef
     * as the source; the transaction sent is the transactionId field, not the parameter of the
     * same name.
     */
    public void fetchTransactionDetails(String orderId, String transactionId, String paymentRef, boolean retryEnabled) {
        statusCheckCount++;
        checkPaymentStatus(orderId, paymentRef, retryEnabled);
    }

    /**
     * This is the Retrofit Call path: it shows a loading dialog, marks the payment as made in the
     * app, and passes the second argument to TransactionDetailsResolver3. The callers here pass
     * the amount as text in that second argument.
     */
    public void fetchTransactionDetails(String pgTxnId, String percentage, boolean isRetry) {
        ProgressDialogHelper.showLoadingDialog(this);
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.add(pgTxnId, "transactionId");
        builder.add("true", "ispaymentdoneatapp");
        CommonParams params = new CommonParams(builder);
        RestClient.getNewApiInterface().getTransactionDetailsAfterPayment(params.getMap())
                .enqueue(new TransactionDetailsResolver3(this, this, params.toString(), isRetry, percentage));
    }

    /**
     * The Razorpay path; it takes the same lookup as a Paytm success.
     */
    public void completeRazorPayPayment(String transactionId, String amount, boolean isRetry) {
        fetchTransactionDetails(transactionId, amount, isRetry);
    }

    public void handleTransactionResult(String transactionId, boolean retryEnabled, PaymentDetails2 details) {
        // A completed payment marks success and ends the screen; anything else goes to the retry
        // message, and retryEnabled chooses its wording.
        if (details.isPaymentComplete()) {
            isSuccessful = true;
            // The toast shows failedBundleTitle, which stays empty unless markFailedBundle has set
            // it.
            showPaymentSuccess(details, failedBundleTitle);
        } else {
            showRetryOption(retryEnabled);
        }
    }

    public void finishPaymentFlow(boolean retryEnabled) {
        hideProgress();
        showRetryOption(retryEnabled);
    }

    public void handlePaymentCancel(boolean showMessage) {
        hideProgress();
        if (showMessage) showFailureMessage("Transaction Cancelled");
    }

    /**
     * The Paytm answer: the server decides whether the payment went through.
     */
    public static void handlePaytmResponse(SubscriptionPaymentBaseClass activity, Bundle bundle) {
        // A bundle without STATUS reads as "" and so takes the failure branch; only the exact text
        // "TXN_SUCCESS" counts as a success.
        if ("TXN_SUCCESS".equals(bundle.getString("STATUS", ""))) {
            // The amount goes through as text, so 499.0 is sent as "499.0", and isRetry is true on
            // this path.
            activity.fetchTransactionDetails(activity.transactionId, String.valueOf(activity.amount), true);
        } else {
            activity.showFailureMessage("Transaction Failed");
        }
    }

    public void showPaymentSuccess(PaymentDetails2 details, String planName) {
        hideProgress();
        isSuccessful = true;
        Toast.makeText(this, planName, Toast.LENGTH_LONG).show();
        // The result is set before finish so that the starting screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    public void showSuccessScreen(PaymentDetails2 details, String currency, String paymentId, boolean isNonInfinityAccount) {
        // currency, paymentId and isNonInfinityAccount are not used; the message shown is the
        // bundle title from details.
        showPaymentSuccess(details, details.getBundletitle());
    }

    public void updateBundleState(boolean isInfinityBundle, boolean hasBundle) {
        prefs.edit().putBoolean("isInfinityUser", isInfinityBundle).putBoolean("has_bundle", hasBundle).apply();
    }

    public void markFailedBundle(String planName) {
        failedBundleTitle = planName;
        // Saves a failed flag together with the plan name, and keeps the name in failedBundleTitle
        // for the success toast.
        prefs.edit().putBoolean("failed_status", true).putString("failed_bundle_title", planName).apply();
    }

    public void showRetryOption(boolean retryEnabled) {
        hideProgress();
        // retryEnabled true shows the pending message; false shows "Transaction Failed".
        showFailureMessage(retryEnabled ? "Payment pending, please retry" : "Transaction Failed");
    }

    public void showErrorDialog(String message) {
        showFailureMessage(message);
    }

    public void showFailureMessage(String message) {
        dismissLoader();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void finishPayment() {
        hideProgress();
        finish();
    }

    public void hideProgress() {
        ProgressDialogHelper.dismissProgressDialog();
    }

    public void dismissLoader() {
        hideProgress();
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId) {
        // The Razorpay payment id is not passed on; the lookup uses the transactionId field and
        // the current amount, with isRetry false.
        completeRazorPayPayment(transactionId, String.valueOf(amount), false);
    }

    @Override
    public void onPaymentError(int code, String description) {
        // Every Razorpay error gives the same "Transaction Failed" message, whatever its code and
        // description.
        showRetryOption(false);
    }
}
