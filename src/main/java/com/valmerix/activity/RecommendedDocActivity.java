package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.wonderslate.appinapp.views.ActionClickListener;
import com.android.wonderslate.appinapp.views.DispatchingClickListener;
import com.valmerix.Course.DispatchClickListener;
import com.valmerix.Course.MultiTargetClickListener;
import com.valmerix.R;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.callback.ActionCallback;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.GiftSuccessBinding;
import com.valmerix.databinding.RecommendedDocBinding;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.PaymentDetails2;
import com.valmerix.datamodels.PaymentResponse;
import com.valmerix.datamodels.SearchResult;
import com.valmerix.datamodels.UserAnalyticsCounts;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.RecommendedDocFragment;
import com.valmerix.fragment.UnAttemptedTestFragment;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.facebook.appevents.AppEventsConstants;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.razorpay.PaymentMethodsCallback;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.razorpay.ValidateVpaCallback;
import com.truecaller.android.sdk.TruecallerSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing PaymentResultListener is how Razorpay reports the checkout outcome, through
 * onPaymentSuccess and onPaymentError. The fields are public, and the static helpers in this
 * class, such as updateHeaderForTab, showGiftDialog and fetchUserInfo, read them through an
 * activity reference instead of through this.
 */
public class RecommendedDocActivity extends AppCompatActivity implements PaymentResultListener {

    /**
     * docsViewed and learningTime stay 0 until fetchUserAnalyticsCounts succeeds. The header
     * prints learningTime followed by " min", so it is shown as minutes.
     */
    public int docsViewed = 0;
    public int learningTime = 0;
    /**
     * Intent flags that choose the starting tab in the pager setup that onCreate posts.
     */
    public boolean isViewed = false;
    public boolean isRecommended = false;
    public boolean showAll = false;
    /**
     * Both bundles are final and are never cleared. A later payment result overwrites only the
     * keys it sets again, and handleTransactionFailure logs whatever the bundles hold at that
     * moment.
     */
    public final Bundle analyticsBundle = new Bundle();
    public final Bundle facebookBundle = new Bundle();
    public FirebaseAnalytics analytics;
    public com.facebook.appevents.AppEventsLogger facebookLogger;
    public RecommendedDocBinding binding;
    public UserCacheManager userCache;
    /**
     * Set only when fetchRecommendations receives a non-empty list. It then holds the Gson JSON of
     * the same list that is stored in contents.
     */
    public String recommendationsJson;
    public ArrayList<Content> contents;
    /**
     * The purchase fields from here to currencySymbol are filled from preferences in
     * onActivityResult for request code 101. They are not filled by startSubscriptionPayment,
     * whose parameters of the same names shadow them.
     */
    public int bundleId;
    public String bundleTitle;
    public String catName;
    public String courseId;
    public String inviteToken;
    public String currencyType;
    public String finalAmount;
    public String supportContactNumber;
    public String bundleImage;
    /**
     * A value of 1, 2 or 3 maps to Monthly, Annual or Biennial in the analytics, and picks the
     * validity string in showGiftDialog. Any other value, including the -1 preference default,
     * matches no case.
     */
    public int purchasedType;
    public String currencySymbol;
    public boolean attempted = false;
    /**
     * Tab index of the Docs page. It matches the order in which fragments are added to the
     * adapter, and it is the first case in updateHeaderForTab.
     */
    public static final int DOCS_TAB = 0;
    public TruecallerSDK truecallerSdk;
    public Razorpay razorpay;
    public SharedPreferences prefs;
    /**
     * onCreate sets this to true because it already requests the counts. The first onResume then
     * only clears it, and every later resume fetches the counts again.
     */
    public boolean skipNextRefresh;
    public int videosViewed = 0;
    /**
     * Razorpay checkout runs inside this view. onResume and both payment callbacks hide it.
     */
    public WebView paymentWebView;
    public UnAttemptedTestFragment testFragment;
    public int testsAttempted;
    /**
     * transactionId is issued by the server in startSubscriptionPayment and also saved under
     * "payment_transactionId", so the Razorpay callbacks can read it back. orderId is kept only in
     * memory.
     */
    public String transactionId = "";
    public String orderId = "";
    /**
     * JSON of the enrolled courses from preferences. When the key is absent it falls back to the
     * Gson form of an empty list.
     */
    public String enrolledCourses;
    /**
     * Replaced by the intent's list when one is supplied; its first element is then removed.
     */
    public ArrayList<CourseDictionary.UserCategoriesOfInterest> categories = new ArrayList<>();
    /**
     * Only this activity's own progress dialog. The loading dialog from ProgressDialogHelper is
     * tracked separately, and each must be dismissed on its own.
     */
    public Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the shared activity setup before the layout is inflated and set.
        CommonUtil.Companion.setupActivity(this);
        binding = RecommendedDocBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        userCache = new UserCacheManager(this);
        facebookLogger = com.facebook.appevents.AppEventsLogger.newLogger(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("LearnScr_headerDocVidScr_AllDoc_view", null);
        skipNextRefresh = true;
        Gson gson = new Gson();
        // Gson writes an empty list as "[]", so when no extras arrive, contents is parsed as an
        // empty list and not as null.
        String value = gson.toJson(new ArrayList<>());
        String trendingContent = gson.toJson(new ArrayList<>());
        paymentWebView = binding.paymentWebview;
        enrolledCourses = gson.toJson(new ArrayList<>());
        // The preference value wins over the empty-list default whenever the key exists.
        enrolledCourses = prefs.getString("enrolled_course", enrolledCourses);

        if (getIntent().getExtras() != null) {
            // getString returns the default only when the key is missing. If the key maps to null,
            // value becomes null, Gson's fromJson then returns null, and the empty check below
            // handles that case.
            value = getIntent().getExtras().getString("recommended_content", gson.toJson(new ArrayList<>()));
            trendingContent = getIntent().getExtras().getString("trending_content", gson.toJson(new ArrayList<>()));
            isViewed = getIntent().getExtras().getBoolean("viewed", false);
            boolean isSaved = getIntent().getExtras().getBoolean("saved", false);
            isRecommended = getIntent().getExtras().getBoolean("recommended", false);
            showAll = getIntent().getExtras().getBoolean("ShowAll", false);
        }
        if (getIntent() != null) {
            boolean isFromRecommendedCourse = getIntent().getBooleanExtra("isFromRecommendedCourse", false);
        }

        if (getIntent() != null) {
            attempted = getIntent().getBooleanExtra("attempted", false);
        }

        // The first category is removed only when the list is non-null and non-empty, so an empty
        // or absent extra leaves categories unchanged.
        if (getIntent().hasExtra("ARRAYLIST")) {
            categories = getIntent().getParcelableArrayListExtra("ARRAYLIST");
            if (categories != null && categories.size()>0) {
                categories.remove(0);
            }
        }

        // The anonymous TypeToken subclass keeps the generic type, so Gson builds Content objects
        // instead of maps.
        contents = gson.fromJson(value, new TypeToken<ArrayList<Content>>() {
        }.getType());
        // A null or empty list starts the network request. Its result lands in contents later,
        // after the pager task has already run.
        if (contents == null || contents.size() == 0) {
            fetchRecommendations();
        }

        ImageView ivBackButton = findViewById(R.id.ivBackButton);
        ivBackButton.setVisibility(View.VISIBLE);
        // The back arrow only finishes this activity; it does not set a result.
        ivBackButton.setOnClickListener(v -> {
            finish();
        });
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.docs_amp_videos);
        binding.llPlaceHolder.tvTryAgain.setOnClickListener(new MultiTargetClickListener(this,3));
        fetchUserAnalyticsCounts();
        // A Handler created without a Looper here uses the main thread's queue, so this runs after
        // onCreate returns. It therefore runs after setupWithViewPager and after the page listener
        // registration below.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // These static fields are shared by every UnAttemptedTestFragment. They are
                // assigned before this screen creates and adds its fragment, so a fragment opened
                // from another screen sees the values last set here.
                UnAttemptedTestFragment.sharedCallback = new ActionCallback() {
                    @Override
                    public void onToggle() {
                    }

                    @Override
                    public void onHide() {
                    }
                };
                UnAttemptedTestFragment.sourceScreen = "DOCSCREEN";
                testFragment = new UnAttemptedTestFragment();

                Gson gson = new Gson();
                Bundle bundle = new Bundle();
                bundle.putString("recommended_content", gson.toJson(contents));
                bundle.putString("trending_content", gson.toJson(null));

                // The order in which fragments are added fixes the tab indexes: 0 Docs, 1 Videos,
                // 2 Tests, 3 Recommended. updateHeaderForTab and the header row click listeners
                // rely on these indexes.
                FragmentTabAdapter firstAdapter = new FragmentTabAdapter(getSupportFragmentManager());
                firstAdapter.addFragment(new AllDocsOfCourses(), "Docs");
                firstAdapter.addFragment(new AllVediosOfCourses(), "Videos");
                firstAdapter.addFragment(testFragment, "Tests");
                firstAdapter.addFragment(new RecommendedDocFragment(), "Recommended");

                binding.viewPager.setAdapter(firstAdapter);
                // Keeps one page on each side of the current page alive, so the Docs and Videos
                // fragments survive a move between them.
                binding.viewPager.setOffscreenPageLimit(1);
                // Later calls win. If isViewed and attempted are both true, the pager ends on
                // index 2 (Tests). isRecommended and showAll both select index 0, the same as
                // DOCS_TAB.
                binding.viewPager.setCurrentItem(DOCS_TAB);

                if (isRecommended) {
                    binding.viewPager.setCurrentItem(0);
                }
                if (showAll) {
                    binding.viewPager.setCurrentItem(0);
                }

                if (isViewed) {
                    binding.viewPager.setCurrentItem(1);
                }
                if(attempted){
                    binding.viewPager.setCurrentItem(2);
                }
                binding.viewPager.setPageTransformer(false, new ScalePageTransformer2());
            }
        });

        // setupWithViewPager also listens for adapter changes, so the tabs appear once the posted
        // task above sets the adapter.
        binding.tabs.setupWithViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
            @Override
            public void onPageSelected(int position) {
                // Each page change rewrites the shared header line and logs that tab's view event.
                updateHeaderForTab(RecommendedDocActivity.this, position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Customize tabs once the runnable posted above has set the adapter
        new Handler().post(() -> {
            // This task is posted after the pager setup task on the same main-thread queue, so the
            // adapter is normally set by the time this runs. The null check only skips the loop if
            // it is not.
            PagerAdapter adapter = binding.viewPager.getAdapter();
            if (adapter != null) {
                for (int i = 0; i < binding.tabs.getTabCount(); i++) {
                    TabLayout.Tab tab = binding.tabs.getTabAt(i);
                    if (tab != null) {
                        // Inflating with a null parent leaves the layout parameters to the tab
                        // once the view is set as its custom view.
                        TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab_textview, null);
                        // Titles come from the adapter, so the custom views show Docs, Videos,
                        // Tests and Recommended in pager order.
                        view.setText(adapter.getPageTitle(i));
                        tab.setCustomView(view);
                    }
                }
            }
        });
        if (showAll) {
            binding.viewPager.setCurrentItem(0);
        }
        if (isViewed) {
            binding.viewPager.setCurrentItem(1);
        }

        if (!(contents == null || contents.size() == 0)) {
            analytics.logEvent("LearnScr_headerDocVidScr_AllDoc_view", null);
        }

        // Tapping the learning time row opens the streak details screen.
        binding.llLearningTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RecommendedDocActivity.this, StreakDetailActivityNew.class));
            }
        });

        // Both the docs row and the videos row jump to index 3, which is the Recommended page in
        // the adapter order above.
        binding.llDocsViewed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(3);
            }
        });

        binding.llVideoViewed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(3);
            }
        });

        // The placeholder's download action opens the offline content screen.
        binding.llPlaceHolder.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RecommendedDocActivity.this, OfflineContentActivity.class));
            }
        });

        binding.llPlaceHolder.tvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry makes a request only while nothing has loaded, so after a successful
                // fetch, taps do nothing.
                if (contents == null || contents.size() == 0) {
                    fetchRecommendations();
                }
            }
        });

        // Hides the success panel, then finishes with no exit animation, because both transition
        // resources are 0.
        binding.paymentSuccess.btnClose.setOnClickListener(v -> {
            binding.paymentSuccess.getRoot().setVisibility(View.GONE);
            finish();
            overridePendingTransition(0, 0);
        });
    }

    /**
     * Sets the header text for a pager index. For tabs 0 to 2 the header is hidden (INVISIBLE, so
     * the space is kept) when both the tab's count and learningTime are 0. It shows the learning
     * time when only the count is 0, and a singular label for a count of 1. Any other count,
     * including a negative one, gets the plural label. For example, docsViewed 0 with learningTime
     * 45 gives the learning-time label, a space, then "45 min".
     */
    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
    public static void updateHeaderForTab(RecommendedDocActivity activity, int position) {
        switch (position) {
            case DOCS_TAB:
                if (activity.docsViewed == 0 && activity.learningTime == 0) {
                    activity.binding.tvDocsViewedDesc.setVisibility(View.INVISIBLE);
                } else if (activity.docsViewed == 0 && activity.learningTime > 0) {
                    // The char ' ' is appended to a String here, so it joins as a space and is not
                    // added as a number.
                    activity.binding.tvDocsViewedDesc.setText(activity.getString(R.string.total_learning_time_small) + ' ' + activity.learningTime + " min");
                    activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                } else if (activity.docsViewed == 1) {
                    activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                    activity.binding.tvDocsViewedDesc.setText(activity.docsViewed + " " + activity.getString(R.string.doc_viewed));
                } else {
                    activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                    activity.binding.tvDocsViewedDesc.setText(activity.docsViewed + " " + activity.getString(R.string.docs_viewed));
                }
                activity.analytics.logEvent("LearnScr_headerDocVidScr_AllDoc_view", null);
                break;
            case 1:
                if (activity.videosViewed == 0 && activity.learningTime == 0) {
                    activity.binding.tvDocsViewedDesc.setVisibility(View.INVISIBLE);
                } else if (activity.videosViewed == 0 && activity.learningTime > 0) {
                    activity.binding.tvDocsViewedDesc.setText(activity.getString(R.string.total_learning_time_small) + ' ' + activity.learningTime + " min");
                    activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                } else if (activity.videosViewed == 1) {
                    activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                    activity.binding.tvDocsViewedDesc.setText(activity.videosViewed + " " + activity.getString(R.string.video_viewed));
                } else {
                    activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                    activity.binding.tvDocsViewedDesc.setText(activity.videosViewed + " " + activity.getString(R.string.videos_viewed));
                }
                activity.analytics.logEvent("LearnScr_headerDocVidScr_AllVideos_view", null);
                break;
            case 2:
                if (activity.testsAttempted == 0 && activity.learningTime == 0) {
                    activity.binding.tvDocsViewedDesc.setVisibility(View.INVISIBLE);
                } else if (activity.testsAttempted == 0 && activity.learningTime > 0) {
                    activity.binding.tvDocsViewedDesc.setText(activity.getString(R.string.total_learning_time_small) + ' ' + activity.learningTime + " min");
                    activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                } else if (activity.testsAttempted == 1) {
                    activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                    activity.binding.tvDocsViewedDesc.setText(activity.testsAttempted + " " + activity.getString(R.string.test_attempted_n));
                } else {
                    activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                    activity.binding.tvDocsViewedDesc.setText(activity.testsAttempted + " " + activity.getString(R.string.tests_attempted_s));
                }
                activity.analytics.logEvent("LearnScr_headerDocVidScr_Test_view", null);
                break;
            // The Recommended tab has no count of its own, so only learningTime decides whether
            // the header shows.
            case 3:
                if (activity.learningTime == 0) {
                    activity.binding.tvDocsViewedDesc.setVisibility(View.INVISIBLE);
                } else {
                    activity.binding.tvDocsViewedDesc.setText(activity.getString(R.string.total_learning_time_small) + ' ' + activity.learningTime + " min");
                    activity.binding.tvDocsViewedDesc.setVisibility(View.VISIBLE);
                }
                activity.analytics.logEvent("LearnScr_headerDocVidScr_rcmd_view", null);
                break;
            // This index only logs an event and leaves the header text as the previous tab set it.
            case 4:
                activity.analytics.logEvent("LearnScr_headerDocVidScr_saved_view", null);
                break;
        }
    }

    /**
     * Requests the user's activity counts with the cached token. On success it stores the counts,
     * shows or hides the options row, and refreshes the header for the current tab.
     */
    public void fetchUserAnalyticsCounts() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(userCache.getToken(), "token");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getNewApiInterface().getUserAnalyticsCounts(commonParams.getMap()).enqueue(new ResponseResolver<UserAnalyticsCounts>(this, "GetOtherProfileBasicCounts", commonParams.toString()) {
            @Override
            public void success(UserAnalyticsCounts data) {
                // The placeholder is hidden on any successful response, even when data is null.
                binding.llPlaceHolder.rlLayout.setVisibility(View.GONE);
                if (data != null) {
                    // Counts are copied only when non-zero, so a zero from the server leaves the
                    // previous value in place.
                    if (data.getTestsAttempted() != 0) {
                        testsAttempted = data.getTestsAttempted();
                    }
                    if (data.getVideosViewed() != 0) {
                        videosViewed = data.getVideosViewed();
                    }

                    if (data.getLearningTime() != null) {
                        // Integer.parseInt accepts only a plain integer string. A value like
                        // "12.5" throws NumberFormatException inside this callback.
                        learningTime = Integer.parseInt(data.getLearningTime());
                    }

                    // The options row and header refresh depend only on docsViewed. When it is 0
                    // the whole row is hidden, even if videos or tests were counted.
                    if (data.getDocsViewed() != 0) {
                        docsViewed = data.getDocsViewed();
                        binding.llOptions.setVisibility(View.VISIBLE);
                        // The header is made INVISIBLE first; updateHeaderForTab then makes it
                        // visible whenever the current tab has something to show.
                        binding.tvDocsViewedDesc.setVisibility(View.INVISIBLE);
                        updateHeaderForTab(RecommendedDocActivity.this, binding.viewPager.getCurrentItem());
                    } else {
                        binding.llOptions.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onApiError(APIError error) {
                // Sends the error details, the request parameters as JSON and this class name to
                // ErrorActivity, then finishes. The user therefore leaves this screen on any API
                // error.
                startActivity(new Intent(RecommendedDocActivity.this, ErrorActivity.class)
                        .putExtra("error_code", error.getErrorCode())
                        .putExtra("error_message", error.getErrorMessage())
                        .putExtra("screen_name", "RecommendedDocActivity")
                        .putExtra("api_name", "GetUserAnalyticsCounts")
                        .putExtra("PARAMS", new JSONObject(commonParams.getMap()).toString())
                        .putExtra("destination_class", RecommendedDocActivity.class.getName())
                );
                finish();
            }
        });
    }

    /**
     * Asks the server for recommendations. A response with content replaces contents and
     * recommendationsJson; an empty response or an API error leaves both unchanged.
     */
    public void fetchRecommendations() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getNewApiInterface().getRecommendations(commonParams.getMap()).enqueue(new ResponseResolver<SearchResult>(this, "Recommendations", commonParams.toString()) {
            @Override
            public void success(SearchResult data) {
                if (!(data.getContent() == null || data.getContent().size() == 0)) {
                    contents = data.getContent();
                    recommendationsJson = new Gson().toJson(contents);
                }
            }

            @Override
            public void onApiError(APIError error) {

            }
        });
    }

    /**
     * Static entry point that requests the user's info with id and token. The refreshUi and
     * showResult flags are passed untouched to RecommendedDocUserInfoResolver, which handles the
     * response for this activity.
     */
    public static void fetchUserInfo(RecommendedDocActivity activity, boolean refreshUi, boolean showResult) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(activity.userCache.getUserId(), "userid");
        builder.addIfNotNull(activity.userCache.getToken(), "token");
        CommonParams commonParams = new CommonParams(builder);
        RestClient.getNewApiInterface().getUserInfo(commonParams.getMap()).enqueue(new RecommendedDocUserInfoResolver(activity, activity, commonParams.toString(), refreshUi, showResult));
    }

    /**
     * Asks the server for the transaction details after an in-app payment, sending transactionId
     * and "ispaymentdoneatapp" set to "true". Both the activity's own dialog and the
     * ProgressDialogHelper dialog are shown first; PaymentSuccessResponseResolver receives the
     * amount and id for the response.
     */
    public void verifyPaymentDetails(final String transactionId, final String finalAmount, final boolean isForAnother) {
        showProgressDialog();
        RecommendedDocActivity context = this;
        ProgressDialogHelper.showLoadingDialog(context);

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(transactionId, "transactionId");
        builder.addIfNotNull("true", "ispaymentdoneatapp");
        CommonParams commonParams = new CommonParams(builder);

        RestClient.getNewApiInterface().getTransactionDetailsAfterPayment(commonParams.getMap()).enqueue(new PaymentSuccessResponseResolver(this,context, commonParams.toString(), finalAmount, transactionId));
    }

    @SuppressLint("SetTextI18n")
    public static void showGiftDialog(final RecommendedDocActivity activity, PaymentDetails2 paymentDetails, String name) {
        Dialog dialog = new Dialog(activity);
        GiftSuccessBinding binding = GiftSuccessBinding.inflate(activity.getLayoutInflater());
        dialog.setCancelable(true);
        dialog.setContentView(binding.getRoot());

        // With a non-empty name the line is built as HTML, with the name in bold quotes, and
        // passed through fromHtml. Without a name a plain string names only the gift recipient.
        if (name != null && !name.isEmpty()) {
            ((TextView) binding.subscriptionText).setText(CommonUtil.Companion.fromHtml(String.format(activity.getString(R.string.gift_success) + "<b>“%s”</b> " + activity.getString(R.string.to) + " %s!", name, paymentDetails.getGiftSubName())));
        } else {
            ((TextView) binding.subscriptionText).setText(String.format(activity.getString(R.string.gifted) + ' ' + "%s!", paymentDetails.getGiftSubName()));
        }

        binding.emailText.setText(String.format(activity.getString(R.string.email) + ": %s", paymentDetails.getGiftSubEmailId()));
        ((TextView) binding.phoneText).setText(String.format(activity.getString(R.string.ph) + ": %s", paymentDetails.getGiftSubphn()));
        ((TextView) binding.useCodeText).setText(String.format(activity.getString(R.string.gifting_code) + ": %s ", paymentDetails.getGiftSubCoupon()));
        // The share message starts empty and keeps that value unless purchasedType matches a case
        // below.
        String text = "";
        // Purchase types 1, 2 and 3 each pick a validity string. Any other type leaves the share
        // message empty.
        switch (activity.purchasedType) {
            case 1:
                if (name != null && !name.isEmpty()) {
                    text = String.format(activity.getString(R.string.i_gift) + ' ' + "%s " + activity.getString(R.string.ur_understanding) + " %s " + activity.getString(R.string.validity) + "  %s", name, paymentDetails.getGiftSubCoupon(), paymentDetails.getSubscriptionPageLink());
                } else {
                    text = String.format(activity.getString(R.string.i_gift_edu) + activity.getString(R.string.ur_understanding) + " %s " + activity.getString(R.string.validity) + "  %s", paymentDetails.getGiftSubCoupon(), paymentDetails.getSubscriptionPageLink());
                }
                break;
            case 2:
                if (name != null && !name.isEmpty()) {
                    text = String.format(activity.getString(R.string.i_gift) + ' ' + "%s " + activity.getString(R.string.ur_understanding) + " %s " + activity.getString(R.string.validity2) + "  %s", name, paymentDetails.getGiftSubCoupon(), paymentDetails.getSubscriptionPageLink());
                } else {
                    text = String.format(activity.getString(R.string.i_gift_edu) + activity.getString(R.string.ur_understanding) + " %s " + activity.getString(R.string.validity2) + "  %s", paymentDetails.getGiftSubCoupon(), paymentDetails.getSubscriptionPageLink());
                }
                break;
            case 3:
                if (name != null && !name.isEmpty()) {
                    text = String.format(activity.getString(R.string.i_gift) + ' ' + "%s " + activity.getString(R.string.ur_understanding) + " %s " + activity.getString(R.string.validity3) + "  %s", name, paymentDetails.getGiftSubCoupon(), paymentDetails.getSubscriptionPageLink());
                } else {
                    text = String.format(activity.getString(R.string.i_gift_edu) + activity.getString(R.string.ur_understanding) + " %s " + activity.getString(R.string.validity3) + "  %s", paymentDetails.getGiftSubCoupon(), paymentDetails.getSubscriptionPageLink());
                }
                break;
        }

        final String message = text;
        ((TextView) binding.shareCodeText).setText(String.format(activity.getString(R.string.share_code) + ' ' + "%s ", paymentDetails.getGiftSubName()));
        ((TextView) binding.loginText).setText(String.format(activity.getString(R.string.tell1) + ' ' + "%s " + activity.getString(R.string.login_email), paymentDetails.getGiftSubName()));

        // The subscription link is substituted into the summary once, so the lookup below finds
        // the same text.
        String summary = String.format(activity.getString(R.string.open2) + ' ' + "%s " + activity.getString(R.string.go_subs), paymentDetails.getSubscriptionPageLink());
        SpannableString sentence = new SpannableString(summary);
        // The link span covers the subscription page link as it appears in the formatted text, so
        // its positions do not depend on the wording of the localized strings.
        String link = String.valueOf(paymentDetails.getSubscriptionPageLink());
        // Because %s and String.valueOf render a value the same way, even a null link appears as
        // "null" in both, so indexOf finds it. For a 20-character link starting at index 6, the
        // span covers 6 to 26.
        int start = summary.indexOf(link);
        int end = start + link.length();
        sentence.setSpan(new RecommendedDocLinkSpan(activity, paymentDetails), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) binding.visitAppText).setText(sentence);
        ((TextView) binding.visitAppText).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) binding.visitAppText).setHighlightColor(Color.TRANSPARENT);

        // The WhatsApp and share icons both receive the same message built above; for an unmatched
        // purchasedType that message is the empty string.
        binding.whatsappIcon.setOnClickListener(new DispatchClickListener(2, activity, message));

        binding.shareIcon.setOnClickListener(new ActionClickListener(7, activity, message));

        ((View) binding.continueButton).setOnClickListener(new DispatchingClickListener(5, activity, dialog));

        // The close icon gets its own listener that holds this dialog, and the continue button
        // gets another.
        binding.closeIcon.setOnClickListener(new DialogDismissClickListener(dialog,0));

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background keeps the default dialog frame from showing around
            // the inflated layout.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    /**
     * Dismisses only the activity's own dialog and skips it while the activity is finishing. The
     * ProgressDialogHelper dialog needs its own dismiss call.
     */
    public void dismissProgress() {
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than PayU (101) and Truecaller (100) go to Razorpay
        if (requestCode != 101 && requestCode != 100 && razorpay != null) {
            razorpay.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 101) {
            // Purchase details are read from preferences rather than from fields, so this path
            // works even when this instance never set them. The defaults are "", 0 or -1 when a
            // key is missing.
            bundleId = prefs.getInt("payment_bundle_id", 0);
            bundleTitle = prefs.getString("payment_bundle_title", "");
            bundleImage = prefs.getString("payment_bundle_image", "");
            int defaultPaymentGatewayPhonePe = prefs.getInt("payment_default_payment_gateway_phonepe", -1);
            int defaultPaymentGatewayGPay = prefs.getInt("payment_default_payment_gateway_gpay", -1);
            courseId = prefs.getString("payment_courseid", "");
            String catId = prefs.getString("payment_catid", "");
            catName = prefs.getString("payment_cat_name", "");
            purchasedType = prefs.getInt("payment_purchased_type", -1);
            currencyType = prefs.getString("payment_currency_type", "");
            String endDate = prefs.getString("payment_bundle_end_date", "");
            String actualPrice = prefs.getString("payment_actual_amount", "");
            inviteToken = prefs.getString("payment_invite_token", "");
            finalAmount = prefs.getString("payment_final_amount", "");
            String giftName = prefs.getString("payment_gift_name", "");
            String giftEmail = prefs.getString("payment_gift_email", "");
            String giftPhone = prefs.getString("payment_gift_phone", "");
            currencySymbol = prefs.getString("payment_currency_symbol", "");
            supportContactNumber = prefs.getString("support_contact_number", "");

            // Handle response for PayU payment
            if (data != null && data.getExtras() != null) {
                // A non-empty "txnId" extra is used directly. Otherwise the "payu_response" JSON
                // is read, and its top-level "txnid" wins over "result.txnid".
                if (data.getExtras().getString("txnId", "") != null && !androidx.activity.i0.isStringExtraEmpty(data, "txnId", "")) {
                    transactionId = data.getExtras().getString("txnId", "");
                } else {
                    try {
                        if (data.getExtras().getString("payu_response")!=null) {
                            JSONObject jsonObject = new JSONObject(data.getExtras().getString("payu_response"));
                            // getJSONObject and getString throw JSONException when a key is
                            // missing. A response without "result" therefore leaves transactionId
                            // unchanged, even if it has a top-level "txnid".
                            JSONObject result = jsonObject.getJSONObject("result");
                            if (!TextUtils.isEmpty(jsonObject.getString("txnid"))) {
                                transactionId = jsonObject.getString("txnid");
                            } else if (!TextUtils.isEmpty(result.getString("txnid"))) {
                                transactionId = result.getString("txnid");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The amount is a string from preferences. "499.50" parses to 499.5; an empty string
            // skips the VALUE entry.
            String value = finalAmount;
            if (!TextUtils.isEmpty(value)) {
                analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(value));
            }
            if (!TextUtils.isEmpty(currencyType)) {
                analyticsBundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyType.toUpperCase());
            }
            // The transaction id is added even when empty, which happens when no id was found
            // above or earlier.
            analyticsBundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
            if (!TextUtils.isEmpty(inviteToken)) {
                analyticsBundle.putString(FirebaseAnalytics.Param.COUPON, inviteToken);
            }
            analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, bundleTitle);
            facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bundleTitle);
            // Types other than 1, 2 and 3 add no variant, so an earlier value in the reused
            // bundles, if any, stays.
            switch (purchasedType) {
                case 1:
                    analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Monthly");
                    facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Monthly");
                    break;
                case 2:
                    analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Annual");
                    facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Annual");
                    break;
                case 3:
                    analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Biennial");
                    facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Biennial");
                    break;
            }
            analyticsBundle.putString("CatName", catName);
            facebookBundle.putString("CatName", catName);
            String currency;
            // On RESULT_OK, an empty finalAmount makes parseDouble throw NumberFormatException,
            // and an empty or unknown currencyType makes Currency.getInstance throw
            // IllegalArgumentException.
            if (resultCode == RESULT_OK) {
                currency = currencyType;
                facebookLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(finalAmount)), Currency.getInstance(currency.toUpperCase()), facebookBundle);
                analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, analyticsBundle);
                // Only on Android 11 (API 30) and newer is the transaction verified with the
                // server. Older releases show the loading dialog and post dismissProgress to run
                // after 5000 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    verifyPaymentDetails(transactionId, finalAmount, false);
                } else {
                    ProgressDialogHelper.showLoadingDialog(RecommendedDocActivity.this);
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        dismissProgress();
                    }, 5 * 1000);
                }
                // On success, PaymentUtil cancels pending alarms; the failure path below schedules
                // its own alarm through the same class.
                new PaymentUtil(RecommendedDocActivity.this).cancelPendingAlarms();
            } else if (resultCode == 3) {
                handleTransactionFailure("Transaction Failed");
            } else if (resultCode == RESULT_CANCELED) {
                handleTransactionFailure("Transaction Cancelled");
            }
        } else if (requestCode == 100) {
            // Result of the Truecaller profile request
            truecallerSdk.onActivityResultObtained(this, requestCode, resultCode, data);
        }
    }

    // Method to handle transaction failure and log necessary analytics
    public void handleTransactionFailure(String result) {
        // A verified number, from the cached profile or the "number_already_verified" preference,
        // leads straight to PhoneVerifyActivity. Otherwise a usable Truecaller SDK is asked for
        // the profile, whose answer returns through request code 100. If neither applies,
        // PhoneVerifyActivity opens as well.
        UserProfile2 userProfile = userCache.getUserProfile();
        if ((userProfile != null && userProfile.isNumberVerified()) || prefs.getBoolean("number_already_verified", false)) {
            Intent intent = new Intent(RecommendedDocActivity.this, PhoneVerifyActivity.class);
            intent.putExtra("isSuccess", false);
            intent.putExtra("header", "Please share your contact details so that we can get back to you");
            intent.putExtra("BundleTitle", bundleTitle != null ? bundleTitle : "");
            intent.putExtra("BundleIcon", bundleImage != null ? bundleImage : "");
            startActivity(intent);
        } else if ((truecallerSdk = TruecallerSdkManager.getTruecallerSdk(this)).isUsable()) {
            analytics.logEvent("Phone_truecaller_view", null);
            truecallerSdk.getUserProfile(this);

        } else {
            Intent intent = new Intent(RecommendedDocActivity.this, PhoneVerifyActivity.class);
            intent.putExtra("isSuccess", false);
            intent.putExtra("header", "Please share your contact details so that we can get back to you");
            intent.putExtra("BundleTitle", bundleTitle != null ? bundleTitle : "");
            intent.putExtra("BundleIcon", bundleImage != null ? bundleImage : "");
            startActivity(intent);
        }
        // Whatever the contact path, the failure flag is saved, a failure alarm is scheduled for
        // this bundle, and the result string is used as the event name for both analytics loggers.
        prefs.edit().putBoolean("failed_status",true).apply();
        PaymentUtil paymentUtil = new PaymentUtil(RecommendedDocActivity.this);
        paymentUtil.scheduleFailureAlarm(bundleId,bundleTitle);
        paymentUtil.notifyPaymentCancelled(result, transactionId);
        facebookLogger.logEvent(result,facebookBundle);
        analytics.logEvent(result,analyticsBundle);
    }

    /**
     * Each call builds a new translucent dialog and stores it in progressDialog, replacing the
     * earlier reference. It dims the screen to 0.6, cannot be cancelled by back or outside taps,
     * and is shown only while the activity is not finishing.
     */
    public void showProgressDialog() {
        progressDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        progressDialog.setContentView(R.layout.dialog_progress);
        TextView tv = progressDialog.findViewById(R.id.tvProgress);
        TextView progressTv = progressDialog.findViewById(R.id.progress);
        tv.setText(R.string.loading_);
        progressTv.setText("");
        ProgressWheel progressWheel = progressDialog.findViewById(R.id.progress_wheel);
        progressWheel.spin();
        Window window = progressDialog.getWindow();
        // getWindow is dereferenced without a null check; a Dialog created with an activity
        // context has a window by this point.
        window.getAttributes().dimAmount = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Asks the server to create a Razorpay order for a subscription, then prepares Razorpay with
     * the returned key. The parameters shadow the fields of the same names, so this method leaves
     * those fields unchanged.
     */
    public void startSubscriptionPayment(int defaultPgType,final String courseId, final String catId, final String catName, final int purchasedType, final String inviteToken, final String currencyType,final int bundleId,String giftName, String giftEmail, String giftPhone) {
        new PaymentUtil(this).logPaymentScreenEvent();
        String pgType="";
        // The code becomes a label for "PaymentThrough". Codes outside 0 to 6 send an empty
        // string.
        switch (defaultPgType){
            case 0:
                pgType="Credit/Debit card";
                break;
            case 1:
                pgType="Netbanking";
                break;
            case 2:
                pgType="UPI";
                break;
            case 4:
                pgType="PhonePe";
                break;
            case 5:
                pgType="Wallets";
                break;
            case 6:
                pgType="Paytm";
                break;
            case 3:
                pgType="Google Pay";
                break;

        }

        CommonParams.Builder builder1 = new CommonParams.Builder();
        builder1.addIfNotNull(userCache.getToken(), "token");
        builder1.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder1.addIfNotNull(courseId, "CourseId");
        builder1.addIfNotNull("", "contentType");
        builder1.addIfNotNull("", "ContentId");
        builder1.addIfNotNull(catId, "CatId");
        builder1.addIfNotNull(catName, "CatName");
        builder1.addIfNotNull(purchasedType, "PurchasedType");
        builder1.addIfNotNull(inviteToken, "ReferralCode");
        builder1.addIfNotNull(currencyType, "currencyType");
        builder1.addIfNotNull("IN", "counteryCode");
        builder1.addIfNotNull(giftName, "GiftName");
        builder1.addIfNotNull(giftEmail, "GiftEmail");
        builder1.addIfNotNull(giftPhone, "GiftPhn");
        builder1.addIfNotNull(bundleId, "bundleid");
        builder1.addIfNotNull(pgType, "PaymentThrough");
        CommonParams commonParam = new CommonParams(builder1);
        // The order response supplies the amount, transaction id, order id, key and contact
        // details used for checkout.
        RestClient.getNewApiInterface().paySubscriptionWithRazorPay(commonParam.getMap()).enqueue(new ResponseResolver<PaymentResponse>(this, true, true, "Subscription_RazorPay", commonParam.toString()) {

            @Override
            public void success(PaymentResponse data) {
                // A missing, empty or "0" amount stops the flow here with a toast, and no Razorpay
                // instance is created.
                if (data == null || TextUtils.isEmpty(data.getAmount()) || data.getAmount().equals("0")) {
                    Toast.makeText(RecommendedDocActivity.this, "data is null", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(data.getTransactionId())) {
                    transactionId = data.getTransactionId();
                }
                // Saved even when the response had no id, in which case the earlier field value is
                // written. onPaymentSuccess and onPaymentError read it back from here.
                prefs.edit().putString("payment_transactionId", transactionId).apply();

                if (!TextUtils.isEmpty(data.getOrderId())) {
                    orderId = data.getOrderId();
                }
                String merchantKey = "";

                if (!TextUtils.isEmpty(data.getKeyId())) {
                    merchantKey = data.getKeyId();
                }

                // A new Razorpay instance is made for each order with the server-supplied key,
                // drawn into the embedded web view, and given a custom client that holds this
                // activity and the instance.
                razorpay = new Razorpay(RecommendedDocActivity.this,merchantKey);
                razorpay.setWebView(paymentWebView);
                razorpay.setWebviewClient(new RecommendedPageClient(RecommendedDocActivity.this,  razorpay));

                razorpay.getPaymentMethods(new PaymentMethodsCallback() {
                    @Override
                    public void onPaymentMethodsReceived(String result) {
                    }

                    @Override
                    public void onError(String error) {
                    }
                });

                String vpa="testuser@okhdfcbank";
                razorpay.isValidVpa(vpa, new ValidateVpaCallback() {
                    @Override
                    public void onResponse(boolean b) {
                    }

                    @Override
                    public void onFailure() {
                    }
                });

                // Each checkout field falls back to "" when the response leaves it empty.
                String name = "";
                if (!TextUtils.isEmpty(data.getDescription())) {
                    name = data.getDescription();
                }

                String amount = "";
                if (!TextUtils.isEmpty(data.getAmount())) {
                    amount = data.getAmount();
                }

                String email = "";
               if(!TextUtils.isEmpty(data.getEmail())){
                   email=data.getEmail();
               }

                String contact = "";
                if(!TextUtils.isEmpty(data.getContact())){
                    contact=data.getContact();
                }

                // 4 = PhonePe, 3 = Google Pay, 6 = Paytm
                if(defaultPgType==AppConstants.PAYMENT_TYPE_PHONEPE || defaultPgType==AppConstants.PAYMENT_TYPE_GPAY || defaultPgType==6) {
                    // Only these three payment types start a checkout here; for any other type the
                    // method ends after preparing Razorpay.
                    String payinrs = amount;
                    // Any exception, such as NumberFormatException from a non-numeric amount, is
                    // caught and printed, so no checkout starts and the user is not told.
                    try {
                        JSONObject upi = new JSONObject();
                        if(!TextUtils.isEmpty(currencyType)){
                            upi.put("currency", currencyType.toUpperCase(Locale.ROOT));
                        }
                        // The amount is scaled then rounded: "499.50" becomes 49950 in the
                        // smallest currency unit.
                        upi.put("amount", (int) Math.round(Double.parseDouble(payinrs) * 100));
                        upi.put("contact", contact);
                        upi.put("email", email);
                        // Exactly one of the three package names is set, matching defaultPgType,
                        // so Razorpay targets that UPI app.
                        if(defaultPgType==AppConstants.PAYMENT_TYPE_PHONEPE){
                            upi.put("upi_app_package_name", "com.phonepe.app");
                        }
                        if(defaultPgType==AppConstants.PAYMENT_TYPE_GPAY){
                            upi.put("upi_app_package_name", "com.google.android.apps.nbu.paisa.user");
                        } else if (defaultPgType==6){
                            upi.put("upi_app_package_name", "net.one97.paytm");
                        }
                        upi.put("display_logo", true);
                        upi.put("description", name);
                        upi.put("key_id", merchantKey);
                        upi.put("method", "upi");
                        // Asks Razorpay for the intent flow of UPI, tied to the order created
                        // above through order_id.
                        upi.put("_[flow]", "intent");
                        upi.put("order_id", orderId);
                        // The same JSON object is passed to RecommendedDocValidationListener,
                        // which receives the outcome of Razorpay's field validation.
                        razorpay.validateFields(upi, new RecommendedDocValidationListener(RecommendedDocActivity.this, upi));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onApiError(APIError error) {

            }
        });
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        // The loading dialog is dismissed only while the activity is alive, which avoids touching
        // a window that is being torn down.
        if (!isFinishing() && !isDestroyed()) {
            if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        }
        paymentWebView.setVisibility(View.GONE);
        // transactionId is reread from preferences, where startSubscriptionPayment saved it, and
        // is sent along with the in-memory orderId.
        transactionId=prefs.getString("payment_transactionId","");
        completeRazorpayPayment(razorpayPaymentID, orderId);
    }

    @Override
    public void onPaymentError(int i, String s) {
        if (!isFinishing() && !isDestroyed()) {
            if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        }
        paymentWebView.setVisibility(View.GONE);
        try {
            transactionId = prefs.getString("payment_transactionId", "");
            if (!TextUtils.isEmpty(transactionId)) {
               completeRazorpayPayment("", orderId);
            }
            String error = String.valueOf(i);
        } catch (Exception e) {
            String msg = e.toString();
        }
    }

    /**
     * Sends the payment id, order id, an empty signature and the current transactionId to the
     * server. Both progress dialogs are shown first, and RecommendedDocPaymentResolver handles the
     * response.
     */
    public void completeRazorpayPayment(String razorpaypaymentId,String razorpayOrderId) {
        showProgressDialog();
        if (!isFinishing() && !isDestroyed()) {
            RecommendedDocActivity context = RecommendedDocActivity.this;
            ProgressDialogHelper.showLoadingDialog(context);
        }
        CommonParams.Builder builder1 = new CommonParams.Builder();
        builder1.addIfNotNull(userCache.getToken(), "token");
        builder1.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder1.addIfNotNull(razorpaypaymentId, "paymentId");
        builder1.addIfNotNull(razorpayOrderId, "orderId");
        builder1.addIfNotNull("", "signature");
        builder1.addIfNotNull(transactionId, "transactionId");
        CommonParams commonParam = new CommonParams(builder1);
        RestClient.getNewApiInterface().razorPayCompletePaymentApi(commonParam.getMap()).enqueue(new RecommendedDocPaymentResolver(RecommendedDocActivity.this, RecommendedDocActivity.this, commonParam.toString()));
    }

    // Handle requestPermission result for RazorPay flows
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Forwarded only after a Razorpay instance exists, that is, after startSubscriptionPayment
        // got a valid order.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (razorpay != null) {
            razorpay.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    @Override
    public void onResume() {
        // On every return to the screen the payment web view is hidden and both progress dialogs
        // are dismissed. The counts are refetched on every resume except the first, which
        // skipNextRefresh skips.
        super.onResume();
        paymentWebView.setVisibility(View.GONE);
        dismissProgress();
        if (!isFinishing() && !isDestroyed()) {
            if (ProgressDialogHelper.isDialogShowing()) {
                ProgressDialogHelper.dismissProgressDialog();
            }
        }
        if (skipNextRefresh) {
            skipNextRefresh = false;
        } else {
            fetchUserAnalyticsCounts();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        // The SDK instance is fetched again on each start, so the field is set before any request
        // code 100 result arrives in onActivityResult.
        super.onStart();
        truecallerSdk = TruecallerSdkManager.getTruecallerSdk(this);
    }
}
