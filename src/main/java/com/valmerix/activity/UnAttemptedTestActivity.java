/*
 * Shows the user's courses that have tests and, when one is picked, asks the server for that
 * course's unattempted tests, with loading, error, retry and no-internet states around the course
 * request. The same screen drives a Razorpay subscription checkout: startSubscriptionPayment
 * creates the order on the server, stores the transaction id in shared preferences and starts a
 * UPI intent flow. Razorpay then calls onPaymentSuccess or onPaymentError, which read that stored
 * id back and call completePayment. A separate result path for request code 101 rebuilds the
 * purchase details from preferences, logs Firebase and Facebook purchase events, and then either
 * fetches transaction details or records a failure. Helper dialogs show gift-code details, a
 * full-screen progress overlay and a bottom-anchored chapter picker sized from testsByChapter.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.ActionClickListener3;
import com.valmerix.Course.ShareClickListener;
import com.valmerix.R;
import com.valmerix.adapter.ChapterTitleAdapter;
import com.valmerix.adapter.CourseRadioAdapter;
import com.valmerix.adapter.UnattemptedTestAdapter;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ChaptersDialogBinding;
import com.valmerix.databinding.ExpandableWebViewBinding;
import com.valmerix.databinding.GiftSuccessBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.PaymentResponse;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.facebook.appevents.AppEventsConstants;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.razorpay.PaymentMethodsCallback;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.TruecallerSDK;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements PaymentResultListener so Razorpay reports checkout outcomes to onPaymentSuccess and
 * onPaymentError. Fields are public, and several helper objects (observers, resolvers, listeners)
 * are constructed with this activity as an argument.
 */
public class UnAttemptedTestActivity extends BaseActivity implements PaymentResultListener {

    public static final int DEFAULT_POSITION = 0;

    /**
     * The course list and the tests list share the screen. Back navigation hides testsList and
     * shows coursesListView again, and the back arrow finishes the activity only when testsList is
     * not visible.
     */
    public ExpandableListView testsList;
    public ListView coursesListView;

    public WebView paymentWebView;
    /**
     * Firebase parameters for purchase and failure events. They are filled in onActivityResult for
     * request 101 and reused by handlePaymentFailure. The bundle is final and is never cleared in
     * this class, so keys from an earlier result stay until they are overwritten.
     */
    public final Bundle eventBundle = new Bundle();

    /**
     * Facebook counterpart of eventBundle, filled alongside it and sent under the same event
     * names.
     */
    public final Bundle fbBundle = new Bundle();
    public LinearLayout noInternetLayout;
    /**
     * Purchase details restored from preferences in onActivityResult. transactionId is also set
     * from the order response in startSubscriptionPayment, and the Razorpay callbacks read it back
     * from preferences.
     */
    public String courseId, transactionId, catName, currencyType, finalAmount, inviteToken, bundleTitle, bundleIcon;
    public String selectedCategoryId;
    public Dialog progressDialog;
    public Razorpay razorpay;
    public SharedPreferences prefs;
    public com.facebook.appevents.AppEventsLogger facebookLogger;
    /**
     * purchasedType 1, 2 and 3 map to the Monthly, Annual and Biennial variants in the analytics
     * bundles, and the same values choose the share message in showGiftDialog.
     */
    public int bundleId, purchasedType;

    public RelativeLayout placeholderLayout;
    public TextView placeholderText;
    public Button okButton;
    public ArrayList<Test> tests;
    public UserCacheManager userCache;
    public CardView retryCard;
    public TextView retryText;
    /**
     * Its size sets the chapter dialog height and bounds the scroll position in showPopupWindow.
     */
    public HashMap<String, ArrayList<Test>> testsByChapter;
    public UnattemptedTestAdapter unattemptedAdapter;
    public ArrayList<Course> courses;
    public CourseRadioAdapter courseAdapter;
    public ProgressWheel progressWheel;
    public FirebaseAnalytics analytics;
    public ExpandableWebViewBinding binding;

    /**
     * Starts empty and is replaced only by a non-empty order id from the order response. It is
     * sent as order_id in the checkout options and passed to completePayment from both Razorpay
     * callbacks.
     */
    public String orderId = "";

    /**
     * A new dialog is built on every showPopupWindow call, and this field holds the latest one.
     * selectedChapter is handed to the adapter and used as the initial scroll index.
     */
    public AlertDialog chapterDialog = null;
    public int selectedChapter = 0;
    public final ArrayList<String> chapterTitles = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.initActivity(this);
        binding =
                ExpandableWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter below is built around this same list object, so loadCourses refills it in
        // place instead of replacing it.
        courses = new ArrayList<Course>();
        testsByChapter=new HashMap<>();
        analytics = FirebaseAnalytics.getInstance(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(this);

        ImageView ivBackButton = findViewById(R.id.ivBackButton);
        ivBackButton.setVisibility(View.VISIBLE);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow steps from the tests list back to the courses, and leaves the
                // screen only from the course list.
                if(testsList.getVisibility()==View.VISIBLE)
                {
                    testsList.setVisibility(View.GONE);
                    coursesListView.setVisibility(View.VISIBLE);
                }
                else
                    finish();
            }
        });
        TextView title = findViewById(R.id.tvTitle);
        title.setText(getString(R.string.my_unattempted_test));
        // The cache supplies the token for every request here, so it must be created before
        // loadCourses runs at the end of onCreate.
        userCache = new UserCacheManager(this);
        tests = new ArrayList<>();
        okButton = findViewById(R.id.btnOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // okButton is shown with the Retry label after a non-network API error, and it
                // repeats the course request.
                loadCourses();
            }
        });
        testsList=findViewById(R.id.elvTests);
        coursesListView=findViewById(R.id.lvCourses);
        paymentWebView = binding.webView;
        courseAdapter = new CourseRadioAdapter(this, courses, true);
        courseAdapter.listener = new CourseRadioAdapter.OnCourseClickListener() {
            @Override
            public void onCourseSelected(int position) {
                courses.get(position).isInfinity();
                // Only an index inside the current list starts the tests request, which is sent
                // with that course's id string.
                if (-1 < position && position < courses.size())
                    loadTests(UnAttemptedTestActivity.this, courses.get(position).getIdString());

            }
        };
        coursesListView.setAdapter(courseAdapter);
        retryText = findViewById(R.id.tvRetry);
        retryCard = findViewById(R.id.cvRetry);
        // The retry card becomes visible only when the server returns no courses. It opens the
        // course-joining screen with default selection off and all courses shown.
        retryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putBoolean("default_selection", false);
                b.putBoolean("show_all_courses", true);
                Context context = UnAttemptedTestActivity.this;
                context.startActivity(new Intent(context, JoinNewCourseActivity.class).putExtras(b));
            }
        });
        progressWheel = findViewById(R.id.progress_wheel);

        placeholderLayout = findViewById(R.id.rlPlaceholder);
        placeholderText = findViewById(R.id.tvPlaceholder);
        noInternetLayout = findViewById(R.id.llNoInternet);
        TextView tryAgainText = findViewById(R.id.tvTryAgain);
        tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCourses();
            }
        });
        // Called after every view lookup because loadCourses touches the placeholder, progress
        // wheel, OK button and no-internet layout. Called any earlier, those fields would still be
        // null.
        loadCourses();

        // Hides the header, then closes the screen with no exit animation, because both transition
        // resources are 0.
        binding.headerBinding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.headerBinding.getRoot().setVisibility(View.GONE);
                finish();

                overridePendingTransition(0, 0);
            }
        });
        // Tapping the title opens the chapter picker anchored to the title view.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(binding.titleText);
            }
        });
    }

    /**
     * Puts the screen into its loading state, then requests courses with tests using the API key
     * and the user token. On success, a non-empty result replaces the list and hides the
     * placeholder. An empty result keeps the placeholder and shows the join-new-course prompt. On
     * error, the placeholder stays up with either the no-internet layout or the server message and
     * a Retry button.
     */
    public final void loadCourses() {
        placeholderLayout.setVisibility(View.VISIBLE);
        String ErrorMessage =  CommonUtil.Companion.getLoadingMessage(this);
        placeholderText.setText(ErrorMessage);
        progressWheel.startSpinning();
        progressWheel.setVisibility(View.VISIBLE);

        // Earlier error controls are hidden so that only the loading message shows while the
        // request is in flight.
        okButton.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);

        CommonParams.Builder builder = new CommonParams.Builder();
        // In each builder call the value comes first and the key name second.
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(userCache.getToken(), "token");
        CommonParams mParam = new CommonParams(builder);


        RestClient.getNewApiInterface().getCoursesWithTests(mParam.getMap())
                .enqueue(new ResponseResolver<ArrayList<Course>>(this, "Testing_CourseHasTest", mParam.toString()) {
                    @Override
                    public void onApiError(APIError errors) {
                        // The placeholder is forced visible again because a success path may have
                        // hidden it before a later retry failed.
                        placeholderLayout.setVisibility(View.VISIBLE);
                        if (errors.isNoInternet()) {
                            noInternetLayout.setVisibility(View.VISIBLE);
                        } else {
                            placeholderText.setText(errors.getMessage());
                            noInternetLayout.setVisibility(View.GONE);
                            okButton.setText(getString(R.string.retry));
                            okButton.setVisibility(View.VISIBLE);
                        }
                        progressWheel.stopSpinning();
                        progressWheel.setVisibility(View.GONE);
                    }

                    @Override
                    public void success(ArrayList<Course> res) {
                        progressWheel.stopSpinning();
                        progressWheel.setVisibility(View.GONE);
                        // An empty response leaves the earlier list contents in place and shows
                        // the retry card as a link to join courses.
                        if (res.size() != 0) {
                            placeholderLayout.setVisibility(View.GONE);
                            // clear then addAll keeps the adapter's list reference valid before it
                            // is notified.
                            courses.clear();
                            courses.addAll(res);
                            courseAdapter.notifyDataSetChanged();
                        } else {
                            retryCard.setVisibility(View.VISIBLE);
                            retryText.setText(getString(R.string.join_new_courses));
                            placeholderLayout.setVisibility(View.VISIBLE);
                            placeholderText.setText(getString(R.string.join_new_course_message));
                        }
                    }
                });

    }

    /**
     * Static, with the activity passed in explicitly. The method builds the request from the API
     * key, the token and the course id, logs an analytics event naming the API and the user id,
     * and then sends the request. The request runs on the RxJava io scheduler, and its result is
     * delivered on the Android main thread to UnAttemptedTestsObserver, which receives the
     * activity and the course id.
     */
    public static void loadTests(UnAttemptedTestActivity context, String courseId) {
        CommonParams.Builder builder1 = new CommonParams.Builder();
        builder1.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder1.addIfNotNull(context.userCache.getToken(), "token");
        builder1.addIfNotNull(courseId, "courseId");

        CommonParams mParam1 = new CommonParams(builder1);

        Bundle eventBundle = new Bundle();
        eventBundle.putString("apiname", "getUnAttemptedTestWithCourseId");
        // Concatenating with an empty string turns the user id into text for the Bundle.
        eventBundle.putString("useridd", "" + context.userCache.getUserId());
        context.analytics.logEvent("UnattemptedTestActivity", eventBundle);

        RestClient.getApiInterfaceWithRxJava().getUnAttemptedTestWithCourseId(mParam1.getMap()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UnAttemptedTestsObserver(context, courseId));

    }

    @Override
    public final void onBackPressed() {
        // While the placeholder covers the screen for loading, an error or the empty state, back
        // leaves the activity straight away.
        if (placeholderLayout.getVisibility()==View.VISIBLE) {
            super.onBackPressed();
        } else if(testsList.getVisibility()==View.GONE && placeholderLayout.getVisibility()==View.VISIBLE) {
            placeholderLayout.setVisibility(View.GONE);
        } else if (testsList.getVisibility()==View.VISIBLE) {
            testsList.setVisibility(View.GONE);
            coursesListView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends the user id as a string along with the token. Both flags are passed unchanged to
     * UserInfoResponseResolver, which handles the response with this activity.
     */
    public static void fetchUserInfo(UnAttemptedTestActivity activity, boolean isFirstInstallation, boolean isUserPaid) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(String.valueOf(activity.userCache.getUserId()), "userid");
        builder.addIfNotNull(activity.userCache.getToken(), "token");
        CommonParams params = new CommonParams(builder);
        RestClient.getNewApiInterface().getUserInfo(params.getMap()).enqueue(new UserInfoResponseResolver(activity, activity, params.toString(), isFirstInstallation, isUserPaid));
    }

    /**
     * Builds and shows a cancelable gift-confirmation dialog from paymentDetails. With a non-empty
     * courseTitle, the heading is HTML with the title bolded in quotes; otherwise it is plain text
     * naming the recipient. The recipient's email, phone and gift code fill the detail rows. The
     * share text used by the two share icons depends on activity.purchasedType.
     */
    public static void showGiftDialog(UnAttemptedTestActivity activity, PaymentDetails2 paymentDetails, String courseTitle) {
        final Dialog giftDialog = new Dialog(activity);
        GiftSuccessBinding binding = GiftSuccessBinding.inflate(activity.getLayoutInflater());
        giftDialog.setCancelable(true);
        giftDialog.setContentView(binding.rootView);
        if (courseTitle != null && !courseTitle.isEmpty()) {
            String courseContent = String.format(activity.getString(R.string.gift_success) + "<b>“%s”</b> to %s!", courseTitle, paymentDetails.getGiftSubName());
            ((TextView) binding.subscriptionText).setText(CommonUtil.Companion.fromHtml(courseContent));
        } else {
            String courseContent = String.format(activity.getString(R.string.gifted) + " %s!", paymentDetails.getGiftSubName());
            ((TextView) binding.subscriptionText).setText(courseContent);
        }
        String emailContent = String.format(activity.getString(R.string.email) + ": %s", paymentDetails.getGiftSubEmailId());
        binding.emailText.setText(emailContent);
        String phoneContent = String.format(activity.getString(R.string.ph) + ": %s", paymentDetails.getGiftSubphn());
        ((TextView) binding.phoneText).setText(phoneContent);
        String code = String.format(activity.getString(R.string.gifting_code) + ": %s ", paymentDetails.getGiftSubCoupon());
        ((TextView) binding.useCodeText).setText(code);
        String shareMessage = "";
        // Only purchasedType 1, 2 or 3 sets a share message. Any other value leaves it empty, so
        // both share icons pass an empty string.
        switch (activity.purchasedType) {
            case 1:
                if (courseTitle != null && !courseTitle.isEmpty())
                    shareMessage = String.format("I am gifting you %s for your better understanding of concepts. You can use this gift code: %s valid for 1 Month and be a part of LearnPlus Premium.  %s", courseTitle, paymentDetails.getGiftSubCoupon(), paymentDetails.getSubscriptionPageLink());
                else
                    shareMessage = String.format("I am gifting you LearnPlus Premium for your better understanding of concepts. You can use this gift code: %s valid for 1 Month and be a part of LearnPlus Premium.  %s", paymentDetails.getGiftSubCoupon(), paymentDetails.getSubscriptionPageLink());
                break;
            case 2:
                if (courseTitle != null && !courseTitle.isEmpty())
                    shareMessage = String.format("I am gifting you %s for your better understanding of concepts. You can use this gift code: %s valid for 1 Year and be a part of LearnPlus Premium.  %s", courseTitle, paymentDetails.getGiftSubCoupon(), paymentDetails.getSubscriptionPageLink());
                else
                    shareMessage = String.format("I am gifting you LearnPlus Premium for your better understanding of concepts. You can use this gift code: %s valid for 1 Month and be a part of LearnPlus Premium.  %s", paymentDetails.getGiftSubCoupon(), paymentDetails.getSubscriptionPageLink());
                break;
            case 3:
                if (courseTitle != null && !courseTitle.isEmpty())
                    shareMessage = String.format("I am gifting you %s for your better understanding of concepts. You can use this gift code: %s valid for 2 Years and be a part of LearnPlus Premium.  %s", courseTitle, paymentDetails.getGiftSubCoupon(), paymentDetails.getSubscriptionPageLink());
                else
                    shareMessage = String.format("I am gifting you LearnPlus Premium for your better understanding of concepts. You can use this gift code: %s valid for 1 Month and be a part of LearnPlus Premium.  %s", paymentDetails.getGiftSubCoupon(), paymentDetails.getSubscriptionPageLink());
                break;
        }
        String giftShareContent = String.format("Share this code with %s ", paymentDetails.getGiftSubName());
        ((TextView) binding.shareCodeText).setText(giftShareContent);
        String loginContent = String.format("1. Tell %s to Login to LearnPlus with their email id  ", paymentDetails.getGiftSubName());
        ((TextView) binding.loginText).setText(loginContent);
        String visitAppContent = String.format("2. Open the link: %s or go to subscription page on the app", paymentDetails.getSubscriptionPageLink());

        // The link text sits between the colon and the word "or"
        SpannableString spannableString = new SpannableString(visitAppContent);
        UnderlinedLinkSpan underlinedLinkSpan = new UnderlinedLinkSpan(activity, paymentDetails);
        // The +1 starts the span just after the first colon. For the link L, the text is "2. Open
        // the link: L or go to…", the colon is at index 16 and "or" at 20, so the span covers
        // index 17 up to 20, which is " L ".
        int startIndex = visitAppContent.indexOf(":") + 1;
        int endIndex = visitAppContent.indexOf("or");

        spannableString.setSpan(underlinedLinkSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod is what lets the span receive taps, and a transparent highlight
        // colour hides the press highlight on the linked text.
        TextView visitAppText = (TextView) binding.visitAppText;
        visitAppText.setText(spannableString);
        visitAppText.setMovementMethod(LinkMovementMethod.getInstance());
        visitAppText.setHighlightColor(Color.TRANSPARENT);

        // A final copy is taken because the share listeners capture it. The switch assigns the
        // original variable on several paths.
        final String finalShareMessage = shareMessage;
        ((ImageView) binding.shareIcon).setOnClickListener(new ShareClickListener(7, activity, finalShareMessage));

        ((ImageView) binding.whatsappIcon).setOnClickListener(new ShareClickListener(3, activity, finalShareMessage));

        ((Button) binding.continueButton).setOnClickListener(new ActionClickListener3(4, activity, giftDialog));

        ((ImageView) binding.closeIcon).setOnClickListener(new DialogDismissClickListener(giftDialog, 0));

        // A transparent window background leaves only the layout's own background visible around
        // the dialog content.
        if (giftDialog.getWindow() != null) {
            giftDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        giftDialog.show();
    }

    /**
     * Creates a subscription order on the server, then prepares the Razorpay checkout. paymentType
     * 0 to 6 becomes a readable label sent as PaymentThrough, and any other value sends an empty
     * label. The response must carry an amount that is non-empty and not "0"; otherwise a toast
     * reports missing data. Only the UPI app types go on to build and validate checkout options in
     * this method.
     */
    public final void startSubscriptionPayment(int paymentType, String courseId, String catId, String catName, int purchasedType, String inviteToken, String currencyType, int bundleID, String giftName, String giftEmail, String giftPhone) {

        String paymentMode = "";
        PaymentUtil paymentUtil = new PaymentUtil(this);
        paymentUtil.logPaymentScreenEvent();
        switch (paymentType) {
            case 0:
                paymentMode = "Credit/Debit card";
                break;
            case 1:
                paymentMode = "Netbanking";
                break;
            case 2:
                paymentMode = "UPI";
                break;
            case 3:
                paymentMode = "Google Pay";
                break;
            case 4:
                paymentMode = "PhonePe";
                break;
            case 5:
                paymentMode = "Wallets";
                break;
            case 6:
                paymentMode = "Paytm";
                break;
            default:
                break;
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(courseId, "CourseId");
        builder.addIfNotNull("", "contentType");
        builder.addIfNotNull("", "ContentId");
        builder.addIfNotNull(catId, "CatId");
        builder.addIfNotNull(catName, "CatName");
        builder.addIfNotNull(String.valueOf(purchasedType), "PurchasedType");
        builder.addIfNotNull(inviteToken, "ReferralCode");
        builder.addIfNotNull(currencyType, "currencyType");
        builder.addIfNotNull("IN", "counteryCode");
        builder.addIfNotNull(giftName, "GiftName");
        builder.addIfNotNull(giftEmail, "GiftEmail");
        builder.addIfNotNull(giftPhone, "GiftPhn");
        builder.addIfNotNull(String.valueOf(bundleID), "bundleid");
        builder.addIfNotNull(paymentMode, "PaymentThrough");

        CommonParams commonParams = new CommonParams(builder);
        RestClient.getNewApiInterface().paySubscriptionWithRazorPay(commonParams.getMap()).enqueue(new ResponseResolver<PaymentResponse>(this, true, true, "Subscription_RazorPay", commonParams.toString()) {
            @Override
            public void success(PaymentResponse paymentDetails) {
                // Both a null response and a zero amount end in the "data is null" toast, so no
                // checkout is started for them.
                if (paymentDetails != null && !TextUtils.isEmpty(paymentDetails.getAmount()) && !paymentDetails.getAmount().equals("0")) {
                    if (!TextUtils.isEmpty(paymentDetails.getTransactionId())) {
                        UnAttemptedTestActivity.this.transactionId = paymentDetails.getTransactionId();
                    }
                    // The id is stored before checkout because onPaymentSuccess and onPaymentError
                    // read it from preferences, not from the field. If the response has no id,
                    // whatever the field already held is stored.
                    UnAttemptedTestActivity.this.prefs.edit().putString("payment_transactionId", UnAttemptedTestActivity.this.transactionId).apply();
                    if (!TextUtils.isEmpty(paymentDetails.getOrderId()))
                        UnAttemptedTestActivity.this.orderId = paymentDetails.getOrderId();
                    // A missing key becomes an empty string, and the same value is passed to the
                    // Razorpay constructor and to the key_id option.
                    String keyId = TextUtils.isEmpty(paymentDetails.getKeyId()) ? "" : paymentDetails.getKeyId();

                    razorpay = new Razorpay(UnAttemptedTestActivity.this, keyId);

                    // Razorpay renders into the layout's WebView, which the payment callbacks and
                    // onResume hide again.
                    razorpay.setWebView(paymentWebView);
                    razorpay.setWebviewClient(new UnAttemptedWebViewClient(UnAttemptedTestActivity.this, razorpay));
                    // The fetched payment methods are only written to the debug log, and errors
                    // are ignored.
                    razorpay.getPaymentMethods(new PaymentMethodsCallback() {
                        @Override
                        public void onPaymentMethodsReceived(String result) {
                            Log.d("Razorpay", "" + result);
                        }

                        @Override
                        public void onError(String error) {

                        }
                    });

                    String vpa = "payer@okhdfcbank";
                    razorpay.isValidVpa(vpa, new androidx.browser.trusted.e());
                    // Every missing response field becomes an empty string, so none of the option
                    // values below is null.
                    String desc = TextUtils.isEmpty(paymentDetails.getDescription()) ? "" : paymentDetails.getDescription();
                    String amount = TextUtils.isEmpty(paymentDetails.getAmount()) ? "" : paymentDetails.getAmount();
                    String email = TextUtils.isEmpty(paymentDetails.getEmail()) ? "" : paymentDetails.getEmail();
                    String contact = TextUtils.isEmpty(paymentDetails.getContact()) ? "" : paymentDetails.getContact();

                    // PhonePe, Google Pay and Paytm are paid through a UPI intent to the chosen app
                    if (paymentType == AppConstants.PAYMENT_TYPE_PHONEPE || paymentType == AppConstants.PAYMENT_TYPE_GPAY || paymentType == 6) {
                        final String currency = currencyType;

                        try {
                            final JSONObject options = new JSONObject();
                            // Currency is sent upper-cased in the root locale and is left out when
                            // empty.
                            if (!TextUtils.isEmpty(currency))
                                options.put("currency", currency.toUpperCase(Locale.ROOT));
                            // Razorpay takes the amount in the smallest currency unit. The amount
                            // is multiplied and then rounded, so "499.50" becomes 49950.
                            options.put("amount", (int) Math.round(Double.parseDouble(amount) * 100));
                            options.put("contact", contact);
                            options.put("email", email);

                            // The package name tells Razorpay which installed UPI app should
                            // receive the intent.
                            if (paymentType == AppConstants.PAYMENT_TYPE_PHONEPE)
                                options.put("upi_app_package_name", "com.phonepe.app");
                            else if (paymentType == AppConstants.PAYMENT_TYPE_GPAY)
                                options.put("upi_app_package_name", "com.google.android.apps.nbu.paisa.user");
                            else if (paymentType == 6)
                                options.put("upi_app_package_name", "net.one97.paytm");
                            options.put("display_logo", true);

                            options.put("description", desc);
                            options.put("key_id", keyId);
                            // The UPI method together with the intent flow makes Razorpay hand the
                            // payment to the app named above.
                            options.put("method", "upi");
                            options.put("_[flow]", "intent");
                            // Ties the checkout to the order created on the server, and is later
                            // sent back again by completePayment.
                            options.put("order_id", UnAttemptedTestActivity.this.orderId);

                            // The listener receives the same options object, so the checkout
                            // proceeds from inside the validation callback.
                            razorpay.validateFields(options, new UnAttemptedPaymentValidationListener(UnAttemptedTestActivity.this, options));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(UnAttemptedTestActivity.this, "data is null", Toast.LENGTH_SHORT).show();
                }
            }

            // API errors from the order request change nothing on screen in this method.
            @Override
            public void onApiError(APIError error) {
            }
        });

    }

    /**
     * Shows a full-screen translucent, non-cancelable loading overlay with its own spinning wheel.
     * Each call creates a new dialog and overwrites progressDialog, so dismissProgress closes only
     * the one stored last.
     */
    public final void showProgress() {
        progressDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        progressDialog.setContentView(R.layout.dialog_progress);
        TextView tvProgress = progressDialog.findViewById(R.id.tvProgress);
        TextView tvInfo = progressDialog.findViewById(R.id.progress);
        tvProgress.setText(R.string.loading_);
        tvInfo.setText("");

        ProgressWheel progressWheel = progressDialog.findViewById(R.id.progress_wheel);
        progressWheel.startSpinning();

        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Dims the content behind by 60 percent. The dim flag is needed for dimAmount to take
        // effect.
        wlp.dimAmount = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Neither back nor an outside tap closes the overlay; only dismissProgress does.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The overlay is not shown while the activity is finishing.
        if (!isFinishing())
            progressDialog.show();
    }

    @Override
    public void onPaymentError(int i, String s) {
        paymentWebView.setVisibility(View.GONE);
        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing())
            ProgressDialogHelper.dismissProgressDialog();
        try {
            transactionId = prefs.getString("payment_transactionId", "");
            if (!TextUtils.isEmpty(transactionId)) {
                completePayment("", orderId);
            }
            String.valueOf(i);
        } catch (Exception som) {
            som.toString();
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        paymentWebView.setVisibility(View.GONE);
        transactionId = prefs.getString("payment_transactionId", "");
        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing())
            ProgressDialogHelper.dismissProgressDialog();
        completePayment(s, orderId);

    }

    @Override
    public final void onResume() {
        super.onResume();
        paymentWebView.setVisibility(View.GONE);
        dismissProgress();
        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing())
            ProgressDialogHelper.dismissProgressDialog();
    }

    /**
     * Shows both loading overlays, then asks the server for the transaction's details, marking the
     * payment as done in the app. TransactionResolver receives the amount and the id for handling
     * the response.
     */
    public final void fetchTransactionDetails(String transactionId, String amount, boolean isHeroPrice) {

        showProgress();
        ProgressDialogHelper.showLoadingDialog(this);

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(transactionId, "transactionId");
        builder.addIfNotNull("true", "ispaymentdoneatapp");

        CommonParams commonParams = new CommonParams(builder);

        RestClient.getNewApiInterface().getTransactionDetailsAfterPayment(commonParams.getMap())
                .enqueue(new TransactionResolver(UnAttemptedTestActivity.this, UnAttemptedTestActivity.this, commonParams.toString(), amount, transactionId));

    }

    /**
     * The null check covers calls made before showProgress ever ran, such as the one from onResume
     * on first display.
     */
    public final void dismissProgress() {
        if (progressDialog != null && !isFinishing())
            progressDialog.dismiss();
    }


    /**
     * Reports the checkout outcome to the server with the payment id, the order id, an empty
     * signature and the transactionId field. Both callers refresh that field from preferences
     * first. The shared loading dialog is skipped for a finishing or destroyed activity, and
     * showProgress makes its own finishing check.
     */
    public final void completePayment(String s, String orderId) {
        if (!isFinishing() && !isDestroyed()) {
            ProgressDialogHelper.showLoadingDialog(this);
        }
        showProgress();
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(s, "paymentId");
        builder.addIfNotNull(orderId, "orderId");
        builder.addIfNotNull("", "signature");
        builder.addIfNotNull(transactionId, "transactionId");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getNewApiInterface().razorPayCompletePaymentApi(commonParams.getMap()).enqueue(new RazorpayCompleteResolver2(UnAttemptedTestActivity.this, UnAttemptedTestActivity.this, commonParams.toString()));
    }

    /**
     * Users whose profile shows an unverified phone are first sent to phone verification. If the
     * Truecaller SDK is usable, its profile flow is started; otherwise PhoneVerifyActivity opens
     * with a contact prompt and the bundle title and icon. Every failure then sets failed_status,
     * schedules a failure alarm for the bundle, reports the cancellation with the transaction id,
     * and logs eventName to Facebook and Firebase with the bundles built in onActivityResult.
     */
    public final void handlePaymentFailure(String eventName) {
        UserProfile2 userData = userCache.getUserData();
        if (null != userData && !userData.isPhoneVerified()) {
            if (TruecallerSDK.getInstance().isUsable()) {
                analytics.logEvent("Phone_truecaller_view", null);
                TruecallerSDK truecallerSDK = TruecallerSDK.getInstance();
                truecallerSDK.getUserProfile(this);
            } else {
                Intent phoneVerifyIntent = new Intent(this, PhoneVerifyActivity.class);
                phoneVerifyIntent.putExtra("isSuccess", false);
                phoneVerifyIntent.putExtra("header", "Please share your contact details so that we can get back to you");
                // Null titles and icons become empty strings, so the extras are always present.
                phoneVerifyIntent.putExtra("BundleTitle", (bundleTitle != null) ? bundleTitle : "");
                phoneVerifyIntent.putExtra("BundleIcon", (bundleIcon != null) ? bundleIcon : "");
                this.startActivity(phoneVerifyIntent);
            }
        }
        prefs.edit().putBoolean("failed_status", true).apply();
        PaymentUtil paymentUtil = new PaymentUtil(this);
        paymentUtil.scheduleFailureAlarm(bundleId, bundleTitle);
        paymentUtil.notifyPaymentCancelled(eventName, transactionId);

        facebookLogger.logEvent(eventName, fbBundle);
        analytics.logEvent(eventName, eventBundle);
    }

    /**
     * Opens a chapter list dialog near the bottom of the screen. Each call builds a new dialog and
     * adapter from testsByChapter, chapterTitles and selectedChapter.
     */
    public void showPopupWindow(final View anchorView) {
        if (analytics != null) {
            analytics.logEvent("LearnScr_headerTestScr_chapters_click", null);
        }

        AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(this);

        ChaptersDialogBinding chaptersBinding = ChaptersDialogBinding.inflateChapters(LayoutInflater.from(this));
        deleteBuilder.setView(chaptersBinding.getRootLinearLayout());
        ChapterTitleAdapter titleAdapter = new ChapterTitleAdapter(testsByChapter,chapterTitles, this, selectedChapter, new ItemClickDispatcher(this, 2));
        RecyclerView chapterList = (RecyclerView) chaptersBinding.rootView;
        chapterList.setLayoutManager(new LinearLayoutManager(this));
        titleAdapter.setHasStableIds(true);
        chapterList.setAdapter(titleAdapter);
        chapterList.setHasFixedSize(true);

        chapterDialog = deleteBuilder.create();

        Window window = chapterDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // With bottom gravity, y is an offset up from the bottom edge. An anchor pivot of 50 gives
        // 190 pixels.
        layoutParams.y = (int) (anchorView.getPivotY() + 140);
        ViewGroup.LayoutParams params = chapterList.getLayoutParams();
        // Height in pixels follows the chapter count: more than 10 gives 1000, fewer than 5 wraps
        // the content, and 5 to 10 gives 600. For example, 7 chapters give 600.
        if (testsByChapter.size() > 10)
            params.height = 1000;
        else if (testsByChapter.size() < 5)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        else
            params.height = 600;

        chapterList.setLayoutParams(params);


        chapterDialog.setOnDismissListener(new TestChaptersDismissListener(this));
        titleAdapter.notifyDataSetChanged();
        chapterDialog.show();
        // The background is replaced after show. The 70-pixel transparent inset on every side
        // keeps the list off the screen edges, and the dim is lighter than the default.
        if (chapterDialog.getWindow() != null) {
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable inset = new InsetDrawable(back, 70);
            chapterDialog.getWindow().setBackgroundDrawable(inset);
            chapterDialog.getWindow().setDimAmount(0.25f);
        }
        // Scrolling is limited to an index inside the chapter count.
        if(selectedChapter < testsByChapter.size())
            chapterList.scrollToPosition(selectedChapter);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results other than the payment and Truecaller requests belong to Razorpay
        if (requestCode != 101 && requestCode != 100 && razorpay != null) {
            razorpay.onActivityResult(requestCode, resultCode, intent);
            return;
        }

        if (requestCode == 101) {
            {
                // Every value has a default, so missing preferences give 0, -1 or empty strings
                // instead of null.
                bundleId = prefs.getInt("payment_bundle_id", 0);
                bundleTitle = prefs.getString("payment_bundle_title", "");
                bundleIcon = prefs.getString("payment_bundle_image", "");

                int phonePeIndex = prefs.getInt("payment_default_payment_gateway_phonepe", -1);
                int paytmIndex = prefs.getInt("payment_default_payment_gateway_gpay", -1);

                courseId = prefs.getString("payment_courseid", "");
                String catId = prefs.getString("payment_catid", "");
                catName = prefs.getString("payment_cat_name", "");
                purchasedType = prefs.getInt("payment_purchased_type", -1);
                currencyType = prefs.getString("payment_currency_type", "");
                String bundleEndDate = prefs.getString("payment_bundle_end_date", "");
                String actualAmount = prefs.getString("payment_actual_amount", "");
                inviteToken = prefs.getString("payment_invite_token", "");
                finalAmount = prefs.getString("payment_final_amount", "");
                String giftName = prefs.getString("payment_gift_name", "");
                String giftEmail = prefs.getString("payment_gift_email", "");
                String giftPhone = prefs.getString("payment_gift_phone", "");
                String currencySymbol = prefs.getString("payment_currency_symbol", "");

                String contactNumber = prefs.getString("support_contact_number", "");
                // A non-empty txnId extra from the result replaces the current transactionId. An
                // empty or missing one leaves it unchanged.
                if (intent != null && intent.getExtras() != null && intent.getExtras().getString("txnId", "") != null) {
                    if (!intent.getExtras().getString("txnId", "").isEmpty())
                        transactionId = intent.getExtras().getString("txnId", "");
                }

                // Value and currency are added only when present, so an empty preference adds
                // neither key.
                if (!TextUtils.isEmpty(finalAmount))
                    eventBundle.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(finalAmount));
                if (!TextUtils.isEmpty(currencyType))
                    eventBundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyType.toUpperCase());
                eventBundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
                if (!TextUtils.isEmpty(inviteToken))
                    eventBundle.putString(FirebaseAnalytics.Param.COUPON, inviteToken);
                eventBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, bundleTitle);
                fbBundle.putString("fb_content", bundleTitle);
                // A purchase type outside 1 to 3 adds no variant to either bundle.
                switch (purchasedType) {
                    case 1:
                        eventBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Monthly");
                        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Monthly");
                        break;
                    case 2:
                        eventBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Annual");
                        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Annual");
                        break;
                    case 3:
                        eventBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Biennial");
                        fbBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Biennial");
                        break;
                }

                eventBundle.putString("CatName", catName);
                fbBundle.putString("CatName", catName);
            }
            if (resultCode == RESULT_OK) {
                facebookLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(finalAmount)), Currency.getInstance(currencyType.toUpperCase()), fbBundle);
                analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, eventBundle);

                // On Android 11 (API 30) and later, the details are fetched at once. Older
                // versions show the loading dialog and fetch after a 5000 ms delay on a
                // main-thread Handler.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    fetchTransactionDetails(transactionId, finalAmount, false);
                } else {
                    ProgressDialogHelper.showLoadingDialog(this);
                    new Handler().postDelayed(
                            () -> fetchTransactionDetails(transactionId, finalAmount, false), 5000
                    );
                }
                // After a successful purchase, pending alarms are cancelled.
                PaymentUtil paymentUtil = new PaymentUtil(this);
                paymentUtil.cancelPendingAlarms();

            } else if (resultCode == 3) {
                handlePaymentFailure("Transaction Failed");

            } else if (resultCode == RESULT_CANCELED) {
                handlePaymentFailure("Transaction Cancelled");
            }
        }
        else if (requestCode == 100) {
            // Hands the Truecaller result to its SDK, which handles the profile flow started in
            // handlePaymentFailure.
            TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, intent);
        }
    }
}
