/*
 * Runs the app's main screen: a tabbed pager of learn, store, profile and feed fragments, a
 * navigation drawer, toolbar ads, and a set of promotional, permission, level-up and payment
 * popups picked at launch. onCreate reads the launch intent and several SharedPreferences files
 * and starts server calls for user info, currency, level details and the invite token. It then
 * calls init, which wires the drawer and toolbar, builds the pager and schedules local
 * notification alarms. Popups are coordinated through the static homeDialogType field: many call
 * sites show a popup only while it is still null, and the popup sets it once shown, so the order
 * of calls in onCreate decides which popup wins. Broadcast receivers update subscription, level
 * and connectivity state in place. Payment outcomes from the gateway SDKs and from activity
 * results end in completeRazorpayPayment, fetchTransactionDetails or handlePaymentFlowCompletion.
 */
package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.StringIds;
import com.valmerix.StringResources;
import com.valmerix.StyleIds;
import com.valmerix.callback.ResultCallback;
import com.valmerix.datamodels.UserCouponResponse;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.datamodels.AppUpdateResponse;
import com.valmerix.databinding.TimePickerBinding;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.HomePopupType;
import com.valmerix.util.PayUtilUseCases;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.SubscriptionViewModel;
import com.valmerix.wheelview.WheelView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.UserLevel;
import com.valmerix.service.EditProfileReminder;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.ProgressWheel;
import com.facebook.appevents.AppEventsConstants;
import com.google.gson.Gson;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.database.Cursor;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.valmerix.R;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.IncludedToolbarBinding;
import com.valmerix.fragment.FeedFragment;
import com.valmerix.fragment.LearnFragmentNew;
import com.valmerix.fragment.ProfileFragment;
import com.valmerix.fragment.StoreFragment;
import com.valmerix.sqlite.StreakContract;
import com.google.android.material.tabs.TabLayout;
import java.util.Objects;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.valmerix.databinding.CancelSubmitDialogBinding;
import com.valmerix.databinding.ConstraintLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import com.valmerix.callback.PaymentEventListener;
import com.valmerix.commondialog.PaymentFailureDialogFragment;
import com.valmerix.databinding.NotificationPermissionNewBinding;
import com.valmerix.sdkSingletonClasses.TruecallerSdkManager;
import com.valmerix.util.PaymentUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.truecaller.android.sdk.TruecallerSDK;
import android.graphics.Color;
import android.text.Spanned;
import android.webkit.URLUtil;
import android.widget.Toast;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import com.valmerix.Course.CourseActionClickListener2;
import com.valmerix.Course.MultiActionClickListener;
import com.valmerix.Course.MultiTargetClickListener;
import com.valmerix.Course.PageClickListener;
import com.valmerix.Course.ShareAndActionClickListener;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.databinding.DialogInfinityFaqBinding;
import com.valmerix.databinding.DialogNeedHelpDrawerBinding;
import com.valmerix.databinding.DialogStudyReminderBinding;
import com.valmerix.databinding.ReferAndEarnBinding;
import com.valmerix.sqlite.ClassContract;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.sqlite.ActivityFeedContract;
import com.valmerix.ui.FlashCardActivityNew;
import com.valmerix.ui.activities.EditProfileActivityKot;
import com.valmerix.ui.activities.MyPurchasesActivityK;
import com.valmerix.ui.fragments.BaseFragActivity;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import android.content.res.Configuration;
import com.valmerix.retrofit2.CommonResponse;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import java.math.BigDecimal;
import java.util.Currency;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.Manifest;
import android.app.UiModeManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.telephony.TelephonyManager;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.databinding.SevenDayChallengeBinding;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Inject;
import com.valmerix.callback.AlarmReciever;
import com.valmerix.fragment.DelayedVideoTabRunnable;
import com.payu.india.Model.PayuResponse;
import androidx.viewbinding.ViewBindings;
import com.valmerix.util.BundleUtils;
import com.valmerix.util.LocaleHelper;

/**
 * Implements ResultCallback for category selection, two PayU listener interfaces whose methods are
 * left empty, and Razorpay's PaymentResultListener. Nearly all state sits in public fields, and
 * many helper listener classes are constructed with a reference to this activity. The
 * ApplySharedPref suppression covers the places that write preferences with commit(), which is
 * synchronous.
 */
@SuppressLint("ApplySharedPref")
public class HomeActivity extends HiltComponentActivity2 implements ResultCallback, PaymentRelatedDetailsListener,
        com.payu.india.Interfaces.GetStoredCardApiListener, PaymentResultListener {

    /**
     * Lets another component take over the back key. onBackPressed asks canHandleBack only after
     * its overlay, drawer, tab and exit-popup checks have all fallen through, and calls handleBack
     * only when that answer is true. The listener is installed through setBackPressHandler, and
     * the activity holds one listener at a time.
     */
    public interface ActivityListener {
        /**
         * Returning false lets the activity's press-twice-to-exit logic run instead.
         */
        boolean canHandleBack();
        /**
         * Called only right after canHandleBack has returned true in the same back press.
         */
        void handleBack();
    }

    /**
     * What the study reminder dialog's buttons hand to their click handlers.
     */
    public static final class ReminderHandler {
        /**
         * The activity that the reminder buttons act on. It is final and set once by the
         * constructor.
         */
        public final HomeActivity activity;

        public ReminderHandler(HomeActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Reads the Google advertising id. The lookup blocks while it waits on Play services, so it
     * runs in doInBackground; the result is handled back on the UI thread in onPostExecute, which
     * caches the id and uploads it.
     */
    public final class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
        /**
         * Returns the id string, or null when Play services are missing, need repair, or the
         * lookup hits an I/O error. Each of those failures is logged as a single analytics event
         * with no parameters.
         */
        @Override
        public final String doInBackground(Void[] voids) {
            AdvertisingIdClient.Info advertisingIdInfo;
            try {
                advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(homeActivity);
            } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException e) {
                firebaseAnalytics.logEvent("advertising_io_exce", null);
                advertisingIdInfo = null;
            }
            return advertisingIdInfo != null ? advertisingIdInfo.getId() : null;
        }

        /**
         * Runs on the UI thread. A null result leaves both the cached id and the upload timestamp
         * untouched, so a later launch past the refresh interval tries the lookup again.
         */
        @Override
        public final void onPostExecute(String result) {
            if (result != null) {
                // The id is cached before the upload so that the coupon call and the device check
                // can read AndroidAdvertiserId from prefs even when the upload fails.
                prefs.edit().putString("AndroidAdvertiserId", result).apply();
                updateAdvertiserId2(result);
            }
        }
    }

    public static long sessionStartTime;
    public static HomePopupType homePopupType;
    /**
     * Wraps the cached user profile. getUserData, getUserProfile and getUser are each read from it
     * in different places, and its token and user id go into most of the API requests built in
     * this class.
     */
    public UserCacheManager userCacheManager;
    /**
     * Cached profile of the signed-in user. It is loaded in onCreate, reloaded in onResume, and
     * replaced by several receivers. A null value, or a user id of zero or less, makes init show
     * the retry dialog instead of building the screen.
     */
    public UserProfile2 userData;
    /**
     * Set from the isScheduleCallbackRequest launch extra. When true, onCreate opens
     * ScheduleCallBackActivity on top of this screen.
     */
    public boolean isFirstLoad;
    /**
     * Selected category id as a string, read from prefs with "0" as the fallback. The toolbar
     * money button reads it again from prefs before it opens the payment page.
     */
    public String catId;
    /**
     * Facebook app-events logger. It is created in onCreate inside a try block, so it stays null
     * if creation throws.
     */
    public com.facebook.appevents.AppEventsLogger appEventsLogger;
    /**
     * Selected category name. The string "0" is treated like an empty name by the title, banner
     * and promo checks. onResult replaces this field, and buildCategoryTitle writes it back to
     * prefs.
     */
    public String catName;
    /**
     * Read from the IS_FROM_SIGNUP launch extra. fetchUserInfo also sets it to true once the
     * server reports a subscription.
     */
    public boolean isFromSignup;
    /**
     * Registered in onCreate only when ACCESS_NETWORK_STATE is granted. onDestroy unregisters it
     * only when it is non-null, which matches that condition.
     */
    public ConnectivityChangeCallback networkCallback;
    /**
     * The current back-key listener, or null. It is consulted only at the end of onBackPressed.
     */
    public ActivityListener backPressHandler;

    /**
     * Exit-confirmation sheet built by onBackPressed. It is kept in a field so its own buttons can
     * dismiss it and onDestroy can close one that is still showing.
     */
    public BottomSheetDialog bottomSheet;
    public RelativeLayout bannerLayout;
    public Dialog infinityDialog;
    /**
     * Obtained in onCreate, ahead of init and the popup checks that log through it.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Created in onCreate. installStateListener is attached to it only on devices below API 33.
     */
    public com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager;
    /**
     * Default SharedPreferences. It is the main store for the category, e-money, banner rotation,
     * notification-permission and payment-failure keys used across this screen.
     */
    public SharedPreferences prefs;
    /**
     * The "apprater" preferences file. This class reads only launch_count from it; that value
     * drives the banner, popup, exit and notification schedules, and restartApp winds it back.
     */
    public SharedPreferences appPreferences;
    public NotificationManager notificationManager;
    /**
     * The "user_level" preferences file. It holds the level, the content, test and correct-answer
     * counts, and the date and count that limit the level popups.
     */
    public SharedPreferences userPrefs;
    /**
     * The "pref_streak_cache" file. Its streak_date and streak_duration values feed the exit popup
     * in onBackPressed.
     */
    public SharedPreferences streakPrefs;
    public int selectedChallengeTime;
    public HomeTabsManager homeTabsManager;
    public int selectedTabIndex;
    public AppBarLayout appBar;
    /**
     * The most recently built alert dialog: the coupon result, the need-help dialog or the study
     * reminder. Each builder overwrites it. The coupon path dismisses the previous one first,
     * onDestroy dismisses the last one, and styleDialogButtons styles it.
     */
    public AlertDialog alertDialog;
    public AlertDialog dialog;
    /**
     * Constructed directly in onCreate from mainRepository. The failed-payment flow uses it, and
     * the PayU result handler resets its response value.
     */
    public SubscriptionViewModel subscriptionViewModel;
    /**
     * Server transaction id of the payment in progress. The failure-dialog callbacks and the PayU
     * result set it; completeRazorpayPayment sends it, and onPaymentResultOk passes it to
     * fetchTransactionDetails. onPaymentError replaces it with the payment_transactionId pref.
     */
    public String transactionId;
    /**
     * Created on each call to showPaymentFailureDialog. onActivityResult forwards results with
     * unmatched request codes to it whenever it exists.
     */
    public PayUtilUseCases payUseCases;
    /**
     * Final price as a string, loaded from failed_final_amount. trackPurchaseEvent and logPurchase
     * parse it as a double.
     */
    public String amount;
    public Dialog filterDialog;
    /**
     * Coupon used in the failed payment. It is added to the purchase analytics only when
     * non-empty.
     */
    public String couponCode;
    public BottomSheetDialog storeSheet;
    /**
     * Obtained in onCreate before registerReceivers, which depends on it. onDestroy unregisters
     * the same receivers through it.
     */
    public LocalBroadcastManager localBroadcastManager;
    /**
     * The latest level reported by the level_updated broadcast.
     */
    public int userLevel;
    /**
     * Plan type of the failed purchase. In trackPurchaseEvent, 1, 2 and 3 map to Monthly, Annual
     * and Biennial. In the card form, type 1 selects the percent-only discount display.
     */
    public int failedPurchasedType;
    /**
     * Passed to the payment page and to the failure alarm. It is reset to 0 when the toolbar
     * failure strip is tapped.
     */
    public int bundleId;
    /**
     * Read from the scrollTo launch extra. When true, setupViewPager adds scrollTo to the
     * fragments' shared arguments.
     */
    public boolean isPaymentVerified;
    /**
     * Seconds left on the offer countdown. Every tick updates it, and onPause saves it to
     * infinity_time_long so the next countdown resumes from that value.
     */
    public long adCounter;
    public long backgroundTime;
    public ActivityHomeBinding binding;
    public TextView titleView;
    /**
     * Tab to open at start, taken from the tab_index extra; values past the last page fall back to
     * page 0. The home-header setup in setupViewPager also runs only when this is 0.
     */
    public int loadCount;
    /**
     * Running count of onResume calls, stored as homeOnResumeCalledCount. The stored default is
     * -1, so the first resume stores 0.
     */
    public int onResumeCount;
    /**
     * Self reference set in onCreate and used by callbacks and listener constructors. It is null
     * until onCreate runs.
     */
    public HomeActivity homeActivity;
    /**
     * Fields from here on hold a snapshot of the failed purchase. showPaymentFailureDialog loads
     * them from the failed_* prefs, and the card form displays them.
     */
    public String failedCourseId;
    public String failedTransactionId;
    public String failedActualAmount;
    public String failedCurrencySymbol;
    /**
     * Name of the most recent sidebar analytics event. Several click handlers set it and then log
     * it.
     */
    public String eventName;
    /**
     * Read from the analysis extra in onCreate, and again in onNewIntent.
     */
    public int analysisType;
    /**
     * Read by refreshHeader. The value "Profile Tab" makes the header title show the user's name
     * instead of the category.
     */
    public String currentTab;
    public String failedBundleEndDate;
    public boolean topAdDismissed;
    public String bundleTitle;
    public boolean bottomAdDismissed;
    /**
     * Display title derived from catName. buildCategoryTitle and shortCategoryName both overwrite
     * it, so calling either one also changes the title that later header updates show.
     */
    public String categoryLabel;
    /**
     * Set by the purchase receiver and cleared by the subscription-expired receiver; the
     * profile-update receiver refreshes it from the cache. It gates the e-money text after a
     * coupon and the offline-access layout.
     */
    public boolean isSubscribed;
    /**
     * Taken from the sourceUrl launch extra when present. The daily device check sends it.
     */
    public String sourceUrl;
    /**
     * Set on the first failed top-classes call so that the delayed retry happens only once per
     * activity instance.
     */
    public boolean isTopClassesRetried;
    public String actualAmount;
    /**
     * Read from the cached profile. True suppresses the promo banners, and it is forced to true
     * once the user is known to be subscribed.
     */
    public boolean isBannerDismissed;
    public String currency;
    /**
     * Membership flag read from UserCacheManager. It picks the drawer variant in refreshHeader and
     * is passed to the fragments as isSubscribed.
     */
    public boolean isInfinityMember;
    public boolean isDARPage;
    /**
     * How often the failure popup has been shown. showPaymentFailureDialog increments it, caps it
     * at 4 and stores it as failed_popup_shown_count.
     */
    public int failedPopupShownCount;
    /**
     * Read from the isfromstartlearning pref. When true, onResume closes the drawer.
     */
    public boolean isBackgrounded;
    public MainRepository mainRepository;
    public boolean isDeclined;
    public Razorpay razorpay;
    /**
     * Read from the showInfinityPopup extra, which defaults to true. Both the full-screen promos
     * and the top banner require it.
     */
    public boolean hasExam;
    /**
     * Read from the isFromQuizScore extra. When true, onCreate skips its popup block, the
     * full-screen promos are not shown, and a back press finishes the activity.
     */
    public boolean bannerForced;
    public int activeRequests = 0;

    /**
     * Handles subscription_expired. It clears the subscribed flag, hides the drawer's money line
     * and relabels the drawer button as upgrade. It is registered on the local broadcast manager
     * in registerReceivers.
     */
    public final BroadcastReceiver upgradeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isSubscribed = false;
            ((TextView) binding.navLayout.emoneyText).setVisibility(View.GONE);
            binding.navLayout.upgradeText.setText(StringResources.upgrade);
        }
    };
    /**
     * Shared format for stored timestamps such as the profile alarm date and the offer timer date.
     * The US locale keeps the AM/PM text stable. SimpleDateFormat is not thread-safe, so this
     * instance is meant for main-thread use only.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "MM/dd/yyyy hh:mm:ss a", Locale.US);
    /**
     * Formats e-money and prices with at most two decimals and no trailing zeros. For example,
     * 149.5 becomes "149.5" and 99.0 becomes "99".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Handles password_set by refreshing the in-memory profile. A null profile is skipped.
     */
    public final BroadcastReceiver dataRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (userData != null)
                userData.refresh();
        }
    };
    /**
     * Time of the last back press that passed the one-second filter in onBackPressed.
     */
    public Long lastBackClick = 0L;
    /**
     * Firebase parameters for purchase analytics. trackPurchaseEvent fills it; logPurchase and
     * handlePaymentFlowCompletion send it. The same Bundle object is reused, so keys set for one
     * payment remain for later ones unless they are overwritten.
     */
    public final Bundle analyticsBundle = new Bundle();
    /**
     * Facebook counterpart of analyticsBundle. It is filled and reused in the same way.
     */
    public final Bundle eventParams = new Bundle();
    public final com.payu.payuui.Widget.MonthYearPickerDialog datePickerFragment = new com.payu.payuui.Widget.MonthYearPickerDialog();

    // The picker reports month and year in the last two arguments.
    public final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        // Writes the expiry as month/two-digit-year without zero padding. For example, month 7 of
        // 2027 shows as 7/27, and month 3 of 2005 as 3/5.
        public void onDateSet(DatePicker view, int dayOfMonth, int monthOfYear, int year) {
            int y = year % 100;
            binding.homeContent.cardDetails.expiryDateText.setText(monthOfYear + "/" + y);
            if (TextUtils.isEmpty(binding.homeContent.cardDetails.expiryDateText.getText().toString())) {
            }
            if (year == 1 && monthOfYear < 2) {
            }
        }
    };

    /**
     * Handles level_updated. A nonzero level is stored in userLevel, and if it is above the
     * previously stored level the level-up popup shows. The previous level comes from user_level
     * in userPrefs, or from the cached profile when that key is missing. Unlike saveUserStats,
     * this receiver does not check homeDialogType, and it does not write user_level.
     */
    public final BroadcastReceiver levelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("level")) {
                int level = intent.getIntExtra("level", 0);
                if (level != 0) {
                    userLevel = level;
                    int prevLevel = userPrefs.getInt("user_level", -1);
                    if (prevLevel == -1) {
                        if (userCacheManager.getUserData() != null) {
                            prevLevel = userCacheManager.getUserData().getLevel();
                        }
                    }

                    // For example, a stored level of 4 and a broadcast level of 6 show the popup
                    // with a jump of 2. An equal or lower level shows nothing, and so does a
                    // previous level of -1, which means none is known.
                    if (prevLevel > -1 && level > prevLevel) {
                        showLevelUpPopup(userLevel, prevLevel);
                    }
                }
            }
        }
    };
    /**
     * Handles purchased_broadcast, a system-level receiver registered in onResume and unregistered
     * in onPause, so it only hears purchases broadcast while the screen is resumed. It marks the
     * user as a member both in memory and in the cache, hides every upgrade and offer view, shows
     * the member badges, and rebuilds the tab views.
     */
    public final BroadcastReceiver infinityMemberReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isSubscribed = true;

            isBannerDismissed = true;

            // The cached profile is read again, marked, and written back so that the member flag
            // survives a restart.
            userData = userCacheManager.getUserData();
            isInfinityMember = userCacheManager.isInfinityMember();
            userData.markInfinityMember();
            userCacheManager.saveUserData(userData);

            ((RelativeLayout) binding.homeContent.infinityBanner.bannerRoot).setVisibility(View.GONE);
            binding.navLayout.goInfinityLayout.setVisibility(View.GONE);
            binding.navLayout.offerLayout.setVisibility(View.GONE);
            ((TextView) binding.navLayout.emoneyText).setVisibility(View.GONE);
            binding.navLayout.upgradeButton.setVisibility(View.GONE);
            ((TextView) binding.navLayout.infinityBadge).setVisibility(View.VISIBLE);
            binding.navLayout.shareText.setText(StringResources.share_app);
            binding.navLayout.upgradeText.setText(StringResources.infinity_member);
            ((TextView) binding.navLayout.infinityView).setVisibility(View.VISIBLE);
            // setupTabs attaches the tab strip again and inflates the four custom tab views again.
            setupTabs();
        }
    };
    /**
     * Handles partner_course_purchased. It only ever shows the member view, and only when the
     * cache reports membership; it never hides anything.
     */
    public final BroadcastReceiver bannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isInfinityMember = userCacheManager.isInfinityMember();

            if (isInfinityMember) {
                ((TextView) binding.navLayout.infinityView).setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Handles content_purchased. The profile fetch runs asynchronously, while the offer views are
     * hidden and the member view shown immediately, without waiting for it.
     */
    public final BroadcastReceiver userInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fetchUserInfo();
            binding.navLayout.goInfinityLayout.setVisibility(View.GONE);
            binding.navLayout.offerLayout.setVisibility(View.GONE);

            ((TextView) binding.navLayout.infinityView).setVisibility(View.VISIBLE);
        }
    };

    /**
     * Handles profile_updated. For a valid cached user it refreshes the level, the subscription
     * flag and the header. The switchTab extra, which defaults to true, then moves the pager to
     * page 2.
     */
    public final BroadcastReceiver switchTabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            userData = userCacheManager.getUserData();
            if (userData != null && userData.getUserId() > 0) {
                userLevel = userData.getLevel();
                isSubscribed = userCacheManager.isInfinityMember();
                refreshHeader();
            }

            if (intent.getBooleanExtra("switchTab", true)) {
                binding.homeContent.homeViewPager.setCurrentItem(2);
            }
        }
    };

    /**
     * Listens for the app's own CONNECTIVITY_CHANGE action, registered in onResume. When the
     * noConnectivity extra is true, it shows the back-online strip in green and posts a runnable
     * for three seconds later. When the extra is false, it shows the no-connection strip.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("noConnectivity")) {
                // onResume broadcasts this action with false when the network is unavailable at
                // resume time.
                boolean connected = intent.getBooleanExtra("noConnectivity", true);
                if (connected) {
                    binding.homeContent.connectionStatusText.setVisibility(View.VISIBLE);
                    binding.homeContent.connectionStatusText.setText(getString(StringResources.back_online));
                    binding.homeContent.connectionStatusText.setBackgroundColor(androidx.core.content.ContextCompat.getColor(HomeActivity.this, ColorResources.green));
                    binding.homeContent.offlineAccessLayout.setVisibility(View.GONE);
                    new Handler().postDelayed(new androidx.room.a(HomeActivity.this, 4), 3000L);
                } else {
                    binding.homeContent.connectionStatusText.setVisibility(View.VISIBLE);
                    binding.homeContent.connectionStatusText.setBackgroundColor(androidx.core.content.ContextCompat.getColor(HomeActivity.this, ColorResources.black_white));
                    binding.homeContent.connectionStatusText.setText(getString(StringResources.no_connection));
                    // The offline-access layout is offered only to subscribed users and only when
                    // this is the main app.
                    if (CommonUtil.Companion.isMainApp() && isSubscribed)
                        binding.homeContent.offlineAccessLayout.setVisibility(View.VISIBLE);
                    else
                        binding.homeContent.offlineAccessLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Attached to appUpdateManager in onCreate below API 33, and detached in onDestroy.
     */
    public final InstallStateListener installStateListener = new InstallStateListener(this);
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches the STARTED state. The permission result goes to
     * NotifPermissionResultCallback.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new NotifPermissionResultCallback(this));
    public int retryCount = 0;
    public boolean isMapClicked = false;

    /**
     * Builds the time-picker bottom sheet for a study reminder. In edit mode the wheels are
     * preloaded from the stored study_reminder_alarm_time; otherwise they start at the current
     * time. The three mutable selections are handed to the slot and save listeners. The method is
     * static and takes the activity as a parameter, so it does not depend on which instance calls
     * it.
     */
    public static void showPracticeReminderDialog(HomeActivity homeActivity, boolean isEdit) {
        // These are mutable holders because the listener objects receive them by reference, and a
        // captured local variable cannot be reassigned. The one-element array plays the same role
        // for the AM/PM string.
        AtomicInteger hoursSelection = new AtomicInteger();
        AtomicInteger minutesSelection = new AtomicInteger();
        String[] ampmSelection = new String[1];


        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(homeActivity, StyleIds.AppBottomSheetDialogTheme2);
        TimePickerBinding binding1 = TimePickerBinding.inflate(homeActivity.getLayoutInflater());
        bottomSheetDialog.setContentView(binding1.root);
        bottomSheetDialog.setCancelable(true);
        // The sheet can be closed with back, but not by tapping outside it.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        // Opens fully expanded rather than at peek height.
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        WheelView ampmWheel = binding1.whReminderAMPM;
        WheelView hoursWheel = binding1.whReminderHours;
        WheelView minuteWheel = binding1.whReminderMinute;
        TextView studyReminderText = binding1.tvStudyReminder;
        TextView quitText = binding1.tvQuit;
        TextView setReminderText = binding1.tvSetReminder;
        TextView reminderMessageText = binding1.tvReminderMessage;


        if (isEdit) {
            studyReminderText.setText(homeActivity.getString(StringResources.edit_practice_mode));
            setReminderText.setText(homeActivity.getString(StringResources.save_changes));
            quitText.setTextColor(androidx.core.content.ContextCompat.getColor(homeActivity, ColorResources.learn_blue));
            quitText.setBackground(androidx.core.content.ContextCompat.getDrawable(homeActivity, DrawableResources.blue_border_whitecard));
            try {
                // The stored time is parsed with the h:mm a pattern. An empty value leaves the
                // wheels and holders at their defaults, and a parse failure falls into the catch
                // with the same effect.
                String alarmTimeText = homeActivity.prefs.getString("study_reminder_alarm_time", "");
                if (!alarmTimeText.isEmpty()) {
                    Date stringDate = new SimpleDateFormat("h:mm a", Locale.getDefault()).parse(alarmTimeText);
                    String hours = new SimpleDateFormat("h", Locale.getDefault()).format(stringDate);
                    String minutes = new SimpleDateFormat("mm", Locale.getDefault()).format(stringDate);
                    String ampm = new SimpleDateFormat("a", Locale.getDefault()).format(stringDate);
                    hoursSelection.set(Integer.parseInt(hours));
                    minutesSelection.set(Integer.parseInt(minutes));
                    ampmSelection[0] = ampm;
                    // The hour value is 1-based and the wheel index is 0-based, so hour 7 selects
                    // index 6.
                    hoursWheel.setCurrentIndex(Integer.valueOf(hours) - 1);
                    // binarySearch finds the minute only when it appears in the resource array,
                    // and it requires the array to be sorted. A miss returns a negative index.
                    minuteWheel.setCurrentIndex(Arrays.binarySearch(homeActivity.getResources().getStringArray(StringIds.minute_array), minutes));
                    // The same lookup is done for the AM/PM marker against hours_type.
                    ampmWheel.setCurrentIndex(Arrays.binarySearch(homeActivity.getResources().getStringArray(StringIds.hours_type), ampm));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A new reminder starts from the current time. For example, 19:42 preselects 7, 42 and
            // the PM marker.
            studyReminderText.setText(homeActivity.getString(StringResources.practice_reminder));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
            Date date = new Date();

            String hours = new SimpleDateFormat("h", Locale.getDefault()).format(date);
            String minutes = new SimpleDateFormat("mm", Locale.getDefault()).format(date);
            String ampm = new SimpleDateFormat("a", Locale.getDefault()).format(date);
            hoursSelection.set(Integer.parseInt(hours));
            minutesSelection.set(Integer.parseInt(minutes));
            ampmSelection[0] = ampm;
            hoursWheel.setCurrentIndex(Integer.valueOf(hours) - 1);
            minuteWheel.setCurrentIndex(Arrays.binarySearch(homeActivity.getResources().getStringArray(StringIds.minute_array), minutes));
            ampmWheel.setCurrentIndex(Arrays.binarySearch(homeActivity.getResources().getStringArray(StringIds.hours_type), ampm));
        }
        // FROM_HTML_MODE_LEGACY needs API 24. Older devices use the deprecated single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            reminderMessageText.setText(Html.fromHtml(homeActivity.getString(StringResources.practice_reminder_outperform), Html.FROM_HTML_MODE_LEGACY));
        } else {
            reminderMessageText.setText(Html.fromHtml(homeActivity.getString(StringResources.practice_reminder_outperform)));
        }
        binding1.tvWhenWantReminder.setVisibility(View.VISIBLE);
        // The sheet is shown before its listeners are attached. That is harmless because the
        // listeners are set in the same main-thread pass, before any tap can be processed.
        bottomSheetDialog.show();
        // Each child of the suggestion group gets its own listener, which shares the binding and
        // the three holders.
        for (int i = 0; i < ((RelativeLayout) binding1.reminderSuggestion.groupTwo).getChildCount(); i++) {
            ((RelativeLayout) binding1.reminderSuggestion.groupTwo).getChildAt(i).setOnClickListener(new TimeSlotClickListener(homeActivity, binding1, hoursSelection, minutesSelection, ampmSelection));
        }

        quitText.setOnClickListener(new BottomSheetCancelListener(bottomSheetDialog));
        // The save listener receives the same holders the wheels and slots write to, plus the
        // sheet so that it can close it.
        setReminderText.setOnClickListener(new SetReminderClickListener(homeActivity, hoursSelection, binding1, minutesSelection, ampmSelection, bottomSheetDialog));
    }

    /**
     * Refreshes the profile through getUserInfo for the given activity. It does nothing when
     * offline. The refreshUi and afterPurchase flags are passed to HomeUserInfoResolver unchanged.
     */
    public static void loadUserInfo(HomeActivity homeActivity, boolean refreshUi, boolean afterPurchase) {
        if (CommonUtil.Companion.isNetworkAvailable(homeActivity)) {
            CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(homeActivity.userCacheManager.getUserId(), "userid");
            CommonParams params = androidx.activity.m.buildWithToken(homeActivity.userCacheManager, builder, "token", builder);
            RestClient.getApiService().getUserInfo(params.getMap()).enqueue(new HomeUserInfoResolver(homeActivity, homeActivity, params.toString(), refreshUi, afterPurchase));
        }
    }

    /**
     * Opens PaymentBaseActivity on the general plan page, with courseId "0", after logging the
     * payment source. The source and ad text travel in the extras for attribution, and bundleId is
     * whatever the activity holds, 0 when unset. Offline, it only shows the no-internet toast.
     */
    public static void openPaymentPage(HomeActivity homeActivity, String source, String adText) {
        if (!CommonUtil.Companion.isNetworkAvailable(homeActivity)) {
            androidx.compose.foundation.text.o1.showNoInternetToast(homeActivity);
        } else {
            CommonUtil.Companion.logPaymentSource(homeActivity, source);
            String catId = homeActivity.prefs.getString("catId", "0");
            String catName = homeActivity.prefs.getString("catName", "0");
            Bundle extras = new Bundle();
            extras.putString("courseId", "0");
            extras.putString("source", source);
            extras.putString("ad_text", adText);
            extras.putInt("bundleId", homeActivity.bundleId);

            Intent intent = new Intent(homeActivity, PaymentBaseActivity.class);
            intent.putExtras(extras);
            homeActivity.startActivity(intent);
        }
    }

    // Relaunches the app from its launcher intent and winds the launch counter back.
    public static void restartApp(HomeActivity homeActivity) {
        Intent i = homeActivity.getBaseContext().getPackageManager().getLaunchIntentForPackage(homeActivity.getBaseContext().getPackageName());
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeActivity.startActivity(i);
        }
        // Subtracts two from launch_count, so 10 becomes 8. commit() writes synchronously, so the
        // new value is on disk before finish() runs.
        long launchCount = homeActivity.appPreferences.getLong("launch_count", 0);
        launchCount = launchCount - 2;
        homeActivity.appPreferences.edit().putLong("launch_count", launchCount).commit();
        launchCount = homeActivity.appPreferences.getLong("launch_count", 0);
        homeActivity.finish();
    }

    /**
     * Sends a referral or invite code to the server together with the advertising id and the
     * Android id. The server's message is shown in an alert only when showDialog is true. On
     * status 200 it hides the referral entry and, when the response carries e-money, stores and
     * shows the new balance. It returns without a call when offline.
     */
    public final void applyUserSpecificCouponCode(String referralCode, boolean showDialog) {
        if (!CommonUtil.Companion.isNetworkAvailable(this)) {
            return;
        }
        // A full link carries the code in its "referrer" query parameter.
        if (referralCode.startsWith("http")) {
            Uri uri = Uri.parse(referralCode);
            if (!TextUtils.isEmpty(uri.getQueryParameter("referrer"))) {
                referralCode = uri.getQueryParameter("referrer");
                androidx.activity.n.putString(prefs, "install_referrer", referralCode);
            }
        }
        // The Android id from Settings.Secure. It is sent alongside the cached advertising id,
        // which is empty until AdvertisingIdTask has stored one.
        String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        String advertiserId = prefs.getString("AndroidAdvertiserId", "");
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.add(referralCode, "couponCode");
        builder.add(advertiserId, "advertisementId");
        builder.add(androidId, "androidId");
        // The instanceId parameter is always sent as an empty string.
        builder.add("", "instanceId");
        CommonParams params = new CommonParams(builder);
        RestClient.getApiService().applyUserSpecificCouponCode(params.getMap())
                .enqueue(new ResponseResolver<UserCouponResponse>(this, "ApplyUserSpecificCouponCode",
                        params.toString()) {
            @Override
            public void success(UserCouponResponse response) {
                HomeActivity activity = HomeActivity.this;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                        .setTitle(response.getStatusCode() == 200 ? activity.getString(StringResources.success_) : null);
                // referral_applied is set for every response that reaches success, not only for
                // 200. init hides the invite-coupon entry once it is set.
                activity.prefs.edit().putBoolean("referral_applied", true).apply();
                if (response.getStatusCode() == 200) {
                    dialogBuilder.setIcon(response.getStatusCode() == 200 ? DrawableResources.ic_check_green : 0);
                    activity.binding.navLayout.referralLayout.setVisibility(View.GONE);
                    int emoney = response.getEmoney();
                    // A zero balance leaves the stored total as it was.
                    if (emoney != 0) {
                        // Stored as the integer's text; for example, 250 is stored as "250".
                        activity.prefs.edit().putString("total_emoney", "" + emoney).apply();
                        String totalEmoney = activity.prefs.getString("total_emoney", "");
                        String currencySymbol = activity.prefs.getString("total_emoney_currency", "\u20b9");
                        // The balance is shown only when it is nonzero and the user is not
                        // subscribed.
                        if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equalsIgnoreCase("0")
                                && !totalEmoney.equalsIgnoreCase("0.0") && !activity.isSubscribed) {
                            String amountText = totalEmoney.endsWith(".0") ? totalEmoney.substring(0, totalEmoney.length() - 2) : totalEmoney;
                            activity.binding.homeContent.emoneyText.setText(String.format("%s%s", currencySymbol, amountText));
                            ((TextView) activity.binding.navLayout.emoneyText).setText(String.format("Acme Money: %s%s", currencySymbol, amountText));
                            ((TextView) activity.binding.navLayout.emoneyText).setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (!TextUtils.isEmpty(response.getMessage())) {
                    // Any earlier dialog held in alertDialog is dismissed first, so two dialogs
                    // never stack.
                    Dialog dialog = activity.alertDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialogBuilder.setMessage(response.getMessage()).setCancelable(false)
                            .setPositiveButton(activity.getString(StringResources.okay), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            });
                    activity.alertDialog = dialogBuilder.create();
                    try {
                        // Showing a dialog on a finishing or destroyed activity fails with a
                        // window-token error. The check avoids that, and the catch covers the case
                        // where the activity finishes in between.
                        if (!activity.isFinishing() && !activity.isDestroyed() && showDialog) {
                            activity.alertDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // API errors are ignored, so a failed apply leaves the screen unchanged and shows no
            // message.
            @Override
            public void onApiError(APIError error) {
            }
        });
    }
    public int dayOfWeekCount;

    /**
     * Loading dialog created by showProgressDialog. Each call replaces this field, so
     * dismissProgressDialog closes only the latest one.
     */
    public Dialog progressDialog;

    /**
     * Read from a launch extra. When true, fetchTopClasses shows the spinner first and builds the
     * pager and tabs itself once the call succeeds.
     */
    public boolean isFromLeaveActivity;

    /**
     * The order id held for the Razorpay completion call. completeRazorpayPayment sends it as
     * orderId.
     */
    public String className;
    public String selectedCategory;

    /**
     * Static latch naming the popup that has already claimed the screen. Many popup paths check
     * that it is null before showing, and the popup sets it once shown. Nothing in this class sets
     * it back to null, and because it is static it keeps its value across instances for as long as
     * the process lives.
     */
    public static HomePopupType homeDialogType;
    /**
     * Read from the profile's shouldCheckDevice. True hides the upgrade buttons and the failure
     * retry, skips the schedule-call option and the e-money toolbar text, and makes onResume
     * report device details once a day.
     */
    public boolean checkDevice;

    /**
     * Retry counter for updateAdvertiserId2, reset to 0 on a 200. A retry happens only while it is
     * at most 2, which gives at most three retries in total: at counts 0, 1 and 2.
     */
    public int advertiserRetryCount = 0;

    /**
     * Loads level statistics on the io scheduler and handles them on the main thread. It caches
     * both the response JSON and the call time so that onCreate can replay the result on the same
     * day, then passes the response to saveUserStats. Errors are ignored.
     */
    public final void fetchUserLevelDetails() {
        if (!CommonUtil.Companion.isNetworkAvailable(this)) return;

        CommonParams.Builder cp = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
        cp.add(userCacheManager.getToken(), "token");
        cp.add(userCacheManager.getUserId(), "UserId");
        CommonParams params = new CommonParams(cp);

        RestClient.getRxService().getUserLevelDetails(params.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLevel>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserLevel response) {
                        if (response != null) {
                            // The timestamp is stored as yyyy-MM-dd HH:mm. onCreate passes it to
                            // isNotToday to decide whether the cached response is still fresh.
                            String callDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                            androidx.activity.n.putString(prefs, "USER_LEVEL_DETAIL_API_CALL_DATE", callDate);
                            // Serialized with Gson so that onCreate can rebuild a UserLevel
                            // without a network call.
                            prefs.edit().putString("USER_LEVEL_DETAIL_API_RESPONSE", new Gson().toJson(response)).apply();
                            saveUserStats(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the top-classes list and records in partner_courses_available whether it has any
     * entries. When the activity was opened from the leave screen, it shows the progress layout
     * first and builds the pager and tabs after success. In other cases the pager is left as it
     * is.
     */
    public final void fetchTopClasses() {
        if (!CommonUtil.Companion.isNetworkAvailable(this)) return;

        if (isFromLeaveActivity) {
            RelativeLayout rlProgressBar = binding.homeContent.progressLayout.rlProgress;
            rlProgressBar.setVisibility(View.VISIBLE);
            ProgressWheel app_progress_wheel = binding.homeContent.progressLayout.progressWheel;
            TextView tvLoading = binding.homeContent.progressLayout.tvLoading;
            tvLoading.setText(CommonUtil.Companion.getLoadingText(HomeActivity.this));
            app_progress_wheel.spin();
            app_progress_wheel.setVisibility(View.VISIBLE);
            binding.homeContent.progressLayout.emptyView.setVisibility(View.GONE);
        }

        CommonParams.Builder cp = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
        CommonParams params = androidx.activity.m.buildWithToken(userCacheManager, cp, "token", cp);
        params.getMap().toString();
        RestClient.getCourseService().getDataTopClasses(params.getMap()).enqueue(new ResponseResolver<ArrayList<Course>>(this, "TopClasses", params.toString()) {
            @Override
            public void success(ArrayList<Course> topClasses) {
                if (isFromLeaveActivity) {
                    topClasses.size();
                    setupViewPager();
                    setupTabs();
                    ProgressWheel app_progress_wheel = binding.homeContent.progressLayout.progressWheel;
                    app_progress_wheel.stopSpinning();
                    app_progress_wheel.setVisibility(View.GONE);
                    RelativeLayout rlProgressBar = binding.homeContent.progressLayout.rlProgress;
                    rlProgressBar.setVisibility(View.GONE);
                }
                // An empty list stores false; any non-empty list stores true.
                prefs.edit().putBoolean("partner_courses_available", topClasses.size() != 0).apply();
            }

            @Override
            public final void onApiError(APIError error) {
                // Retry once after a short delay
                if (!isTopClassesRetried) {
                    // The flag is set before the retry is scheduled, so a second failure runs only
                    // the cleanup below. It is never cleared, which limits the retry to once per
                    // activity instance.
                    isTopClassesRetried = true;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchTopClasses();
                        }
                    }, 2000L);
                }

                // The cleanup runs on every error, including the first, so the spinner is already
                // hidden while the retry waits.
                ProgressWheel app_progress_wheel = binding.homeContent.progressLayout.progressWheel;
                app_progress_wheel.stopSpinning();
                app_progress_wheel.setVisibility(View.GONE);
                RelativeLayout rlProgressBar = binding.homeContent.progressLayout.rlProgress;
                rlProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks the server for the outcome of a payment made inside the app, identified by the gateway
     * transaction id. PaymentTransactionResolver2 handles the reply and also receives the
     * reference id. Both the activity's own progress dialog and ProgressDialogHelper's loading
     * dialog are shown before the call.
     */
    public final void fetchTransactionDetails(String pgTxnId, String referenceId, boolean isRetry) {
        showProgressDialog();
        ProgressDialogHelper.showLoadingDialog(this);
        CommonParams.Builder cp = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCacheManager, cp, "token", "YOUR_API_KEY", "apiKey");
        cp.add(pgTxnId, "transactionId");
        // The ispaymentdoneatapp parameter is sent as the string "true".
        cp.add("true", "ispaymentdoneatapp");
        CommonParams params = new CommonParams(cp);
        RestClient.getNewApiInterface().getTransactionDetailsAfterPayment(params.getMap())
                .enqueue(new PaymentTransactionResolver2(HomeActivity.this, this, params.toString(), referenceId, pgTxnId));
    }

    /**
     * Refreshes the profile from the user service and saves it to the cache. For a subscribed user
     * it also marks the cached profile subscribed, suppresses the banners, and switches the drawer
     * header to its member state. Errors and non-member responses change nothing else, so a lapsed
     * subscription is not reversed here; the subscription_expired receiver does that.
     */
    public final void fetchUserInfo() {
        if (!CommonUtil.Companion.isNetworkAvailable(this)) return;

        CommonParams.Builder cp = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
        cp.addIfNotNull(userCacheManager.getUserId(), "userid");
        CommonParams params = androidx.activity.m.buildWithToken(userCacheManager, cp, "token", cp);

        RestClient.getUserService().getUserInfo(params.getMap()).enqueue(new ResponseResolver<UserProfile2>(this, "GetUserInfo", params.toString()) {
            @Override
            public void success(UserProfile2 mainUser) {
                if (mainUser != null) {
                    userCacheManager.saveUser(mainUser);

                    // Read after saving, so it reflects the profile that was just stored.
                    isInfinityMember = userCacheManager.isSubscribed();

                    if (mainUser.isSubscribed()) {
                        isFromSignup = true;
                        isBannerDismissed = true;

                        // Read back from the cache after saving, so setSubscribed is applied to
                        // the stored copy and then saved again.
                        UserProfile2 loadedUserData = userCacheManager.getUser();
                        isInfinityMember = userCacheManager.isSubscribed();

                        loadedUserData.setSubscribed();
                        userCacheManager.saveUser(loadedUserData);

                        binding.homeContent.infinityBanner.rlBanner.setVisibility(View.GONE);
                        TextView tvJoinInfinity = binding.navHeader.tvJoinInfinity;

                        tvJoinInfinity.setVisibility(View.GONE);
                        binding.navHeader.joinInfinityButton.setVisibility(View.GONE);

                        TextView explorerstxt = binding.navHeader.tvExplorers;
                        explorerstxt.setVisibility(View.VISIBLE);

                        TextView invite = binding.navHeader.tvInvite;
                        invite.setText(StringResources.share_app);

                        TextView lifetimetxt = binding.navHeader.tvLifetime;
                        lifetimetxt.setText(StringResources.infinity_member);

                        binding.navHeader.upgradeBadge.setVisibility(View.GONE);
                        binding.navHeader.upgradeArrow.setVisibility(View.GONE);

                        TextView infinitytxt = binding.navHeader.tvInfinity;
                        infinitytxt.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public final void onApiError(APIError error) {

            }
        });
    }

    /**
     * Uploads the advertising id with a 10-second timeout. On a 200 it resets the retry count and
     * stamps update_advertizer_id_hit, which onCreate compares against its refresh interval. A
     * non-200 response, or an error that reaches onError, triggers a recursive retry while
     * advertiserRetryCount is at most 2.
     */
    public final void updateAdvertiserId2(final String advertiserId) {
        if (!CommonUtil.Companion.isNetworkAvailable(this)) return;

        CommonParams.Builder cp = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCacheManager, cp, "token", "YOUR_API_KEY", "apiKey");
        CommonParams params = cp.build(advertiserId, "AndroidAdvertiserId");
        RestClient.getRxService().updateAdvertiserId(params.getMap())
                .timeout(10L, TimeUnit.SECONDS)
                .doOnError(throwable -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("error", "" + throwable.getMessage());
                    firebaseAnalytics.logEvent("AdvertiserId_Error", null);
                })
                .onErrorResumeNext(new ErrorMapper(3))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        try {
                            if (response.getStatusCode() == 200) {
                                advertiserRetryCount = 0;
                                // Ids starting with "0000" are uploaded but not stamped, so
                                // onCreate uploads them again on each launch once the interval has
                                // passed since the last stamp.
                                if (!advertiserId.startsWith("0000"))
                                    prefs.edit().putLong("update_advertizer_id_hit", System.currentTimeMillis()).apply();
                            } else if (advertiserRetryCount <= 2) {
                                advertiserRetryCount++;
                                updateAdvertiserId2(advertiserId);
                            }
                        } catch (Exception e) {
                            firebaseAnalytics.logEvent("advertisin_response_crash", null);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (advertiserRetryCount <= 2) {
                            advertiserRetryCount++;
                            updateAdvertiserId2(advertiserId);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * On API 33 and later, launches the runtime POST_NOTIFICATIONS request when the permission is
     * not granted, and records the system prompt in the popup latch. When a rationale is due, it
     * also sets NOTIF_PERMISSION_DECLINED, which stops onCreate from calling this method again.
     * Below 33, it checks whether notifications are enabled and drives the app's own dialog
     * through NOTIF_PERMISSION_COUNT.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                    // The latch is set before the launch, so later popups on this launch see the
                    // slot as taken.
                    homeDialogType = HomePopupType.NOTIFICATION_PERMISSION_SYSTEM;
                    prefs.edit().putBoolean("NOTIF_PERMISSION_DECLINED", true).apply();
                    permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    firebaseAnalytics.logEvent("Popup_notifs_permit_view", null);
                    homeDialogType = HomePopupType.NOTIFICATION_PERMISSION_SYSTEM;
                    prefs.getInt("NOTIF_PERMISSION_COUNT", 2);
                    permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        } else {
            boolean isEnabled;
            androidx.core.app.NotificationManagerCompat notificationManager = androidx.core.app.NotificationManagerCompat.from(this);
            try {
                isEnabled = notificationManager.areNotificationsEnabled();
            } catch (Exception e4) {
                e4.printStackTrace();
                isEnabled = false;
            }
            if (!isEnabled) {
                // A count of 2 or more shows the dialog and resets the count to 0; lower counts
                // are incremented. Starting from 0, one call stores 1, the next stores 2, and the
                // dialog shows on a later call that reads 2.
                if (prefs.getInt("NOTIF_PERMISSION_COUNT", 2) >= 2) {
                    prefs.edit().putInt("NOTIF_PERMISSION_COUNT", 0).apply();
                    showNotificationPermissionDialog(getString(StringResources.turn_on_notifications), getString(StringResources.turn_on_notification));
                } else {
                    prefs.edit().putInt("NOTIF_PERMISSION_COUNT", prefs.getInt("NOTIF_PERMISSION_COUNT", 0) + 1).apply();
                }
            } else {
                // With notifications enabled the count is pinned at 2. onCreate skips this method
                // while the count equals 2.
                prefs.edit().putInt("NOTIF_PERMISSION_COUNT", 2).apply();
            }
        }
    }

    /**
     * Cancels the EditProfileReminder alarm. The PendingIntent matches the one onResume schedules
     * because it uses the same request code 0, the same component and compatible flags; with any
     * difference, cancel would find nothing.
     */
    public final void cancelProfileReminder() {
        PendingIntent intent = PendingIntent.getBroadcast(this, 0, new Intent(this, EditProfileReminder.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(intent);
        }
    }

    /**
     * Styles alertDialog's negative button grey and bold and its positive button blue, in a
     * black-weight font. It must run after the dialog is shown, because getButton returns null
     * before the dialog has been created; the null checks cover that case. alertDialog itself must
     * be non-null.
     */
    public final void styleDialogButtons() {
        TextView button1 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        TextView button2 = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

        if (button1 != null) {
            button1.setTextColor(androidx.core.content.ContextCompat.getColor(HomeActivity.this, ColorResources.gray));
            // createFromAsset loads the font file from assets on each call.
            button1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf"));
        }

        if (button2 != null) {
            button2.setTextColor(androidx.core.content.ContextCompat.getColor(HomeActivity.this, ColorResources.text_Blue));
            button2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"));
        }
    }

    /**
     * Resets the weekly unlimited-access counters on Mondays; Calendar reports Monday as 2.
     * Whenever the stored date is earlier than now or the clear flag is unset, it removes
     * unlimited_access_count and OPENED_QUESTION_DATA, stores today's date and sets
     * UNLIMITED_ACCESS_CLEAR. On any other day the flag is cleared.
     */
    public final void checkUnlimitedAccess() {
        final Calendar c = Calendar.getInstance();
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat prev = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        boolean clear = prefs.getBoolean("UNLIMITED_ACCESS_CLEAR", false);
        String oldDate = prefs.getString("UNLIMITED_ACCESS_DATE", "");
        boolean isAfterSixDays = false;
        if (dayOfWeek == 2) {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                calendar1.setTime(new Date());
                // An empty stored date makes parse throw a ParseException. In that case
                // isAfterSixDays stays false and the reset depends on the clear flag alone.
                calendar2.setTime(dateFormat.parse(prefs.getString("UNLIMITED_ACCESS_DATE", "")));
                if (calendar1.after(calendar2) || TextUtils.isEmpty(prefs.getString("UNLIMITED_ACCESS_DATE", ""))) {
                    isAfterSixDays = true;
                }
            } catch (ParseException e4) {
                e4.printStackTrace();
            }

            if (isAfterSixDays || !prefs.getBoolean("UNLIMITED_ACCESS_CLEAR", false)) {
                androidx.activity.n.removeKey(prefs, "unlimited_access_count");
                prefs.edit().remove("OPENED_QUESTION_DATA").apply();
                String currentDate = prev.format(new Date());
                androidx.activity.n.putString(prefs, "UNLIMITED_ACCESS_DATE", currentDate);
                prefs.edit().putBoolean("UNLIMITED_ACCESS_CLEAR", true).apply();
            }
        }
        if (dayOfWeek != 2)
            prefs.edit().putBoolean("UNLIMITED_ACCESS_CLEAR", false).apply();
    }

    /**
     * Offers the change-exam dialog to long-registered accounts, using accountRegisteredTime in
     * MM/dd/yyyy form. When no registration time is stored, nothing is checked. onCreate calls
     * this only in the main app and only until the dialog has been answered.
     */
    public final void checkAccountAge() {
        final String currentDateandTime = prefs.getString("accountRegisteredTime", "");
        if (!currentDateandTime.isEmpty()) {
            Calendar calendar = Calendar.getInstance();

            // Today's date is formatted and parsed back, which drops its time of day to midnight
            // and makes it comparable with the stored date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
            String nowDate = dateFormat.format(calendar.getTime());
            Calendar calendar1 = Calendar.getInstance();
            try {
                Date currentdate = dateFormat.parse(nowDate);
                long milliseconds1 = 0;
                if (currentdate != null) {
                    milliseconds1 = currentdate.getTime();
                }
                Date olddate = dateFormat.parse(currentDateandTime);
                long milliseconds2 = 0;
                if (olddate != null) {
                    milliseconds2 = olddate.getTime();
                }
                // Both dates are parsed as day-only "MM/dd/yyyy" values, so the difference covers
                // whole days. The divisor is four weeks (2,419,200,000 ms); l >
                // 11 means more than 11 whole four-week spans, e.g. a 336-day gap gives 12 and
                // shows the dialog.
                long diff = milliseconds1 - milliseconds2;
                final long millisInWeek = 604800000;
                final long millisInFourWeeks = millisInWeek * 4;
                final long l = diff / millisInFourWeeks;
                // abs() makes a registration date in the future count the same way as one in the
                // past.
                if (Math.abs(l) > 11L) {
                    showChangeExamDialog();
                }
            } catch (ParseException pe) {
                pe.printStackTrace();
            }
        }
    }

    /**
     * Fills the shared Firebase and Facebook bundles with the failed purchase's amount, currency,
     * transaction id, coupon, title, plan type and category. It logs nothing itself; logPurchase
     * and handlePaymentFlowCompletion send the bundles.
     */
    public final void trackPurchaseEvent() {

        Bundle params = analyticsBundle;
        if (!TextUtils.isEmpty(amount)) {
            params.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(amount));
        }
        if (!TextUtils.isEmpty(currency)) {
            // The currency is uppercased, so "inr" becomes "INR", the uppercase ISO 4217 form.
            params.putString(FirebaseAnalytics.Param.CURRENCY, currency.toUpperCase());
        }

        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        if (!TextUtils.isEmpty(couponCode)) {
            params.putString(FirebaseAnalytics.Param.COUPON, couponCode);
        }

        params.putString(FirebaseAnalytics.Param.ITEM_NAME, bundleTitle);
        Bundle params_fb = eventParams;
        params_fb.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bundleTitle);

        // Types other than 1, 2 and 3 set no variant. Case 3 has no break, but it is the last
        // case, so nothing falls through.
        switch (failedPurchasedType) {
            case 1: {
                params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Monthly");
                params_fb.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Monthly");
                break;
            }
            case 2: {
                params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Annual");
                params_fb.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Annual");
                break;
            }
            case 3: {
                params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "Biennial");
                params_fb.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "Biennial");
            }
        }
        try {
            // price_ repeats the value under a custom key. A missing or non-numeric amount is
            // caught here and only printed.
            params.putDouble("price_", Double.valueOf(amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.putString("CatName", catName);
        params_fb.putString("CatName", catName);

    }

    /**
     * Skipped while the activity is finishing. It closes only the dialog currently held in
     * progressDialog.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && !this.isFinishing())
            progressDialog.dismiss();
    }

    /**
     * Every version registers through LocalBroadcastManager, through which the app's screens send
     * these broadcasts.
     */
    public final void registerReceivers() {

        // These six receivers stay registered for the whole life of the activity and are
        // unregistered in onDestroy. The two system receivers, by contrast, follow onResume and
        // onPause.
        localBroadcastManager.registerReceiver(switchTabReceiver, new IntentFilter("profile_updated"));
        localBroadcastManager.registerReceiver(bannerReceiver, new IntentFilter("partner_course_purchased"));
        localBroadcastManager.registerReceiver(userInfoReceiver, new IntentFilter("content_purchased"));
        localBroadcastManager.registerReceiver(levelReceiver, new IntentFilter("level_updated"));
        localBroadcastManager.registerReceiver(dataRefreshReceiver, new IntentFilter("password_set"));
        localBroadcastManager.registerReceiver(upgradeReceiver, new IntentFilter("subscription_expired"));
    }

    /**
     * Sets a one-shot alarm that makes MyNotificationPublisher post a course-discovery
     * notification which opens JoinNewCourseActivity with all courses listed. The fire time is now
     * plus delayMillis, with the clock then set to hourOfDay:00:00 on that day; a three-day delay
     * with hour 21 fires at 21:00 three days from now. Each notificationRequestCode gives a
     * separate PendingIntent, and calling again with the same code replaces the earlier alarm
     * through FLAG_UPDATE_CURRENT.
     */
    public final void scheduleCourseNotification(String offlineNotificationTypeID, String offlineNotificationName, int delayMillis, int hourOfDay, int notificationRequestCode) {

        String name = CommonUtil.Companion.getUserName(HomeActivity.this);
        Intent intent = new Intent(this, JoinNewCourseActivity.class);
        Bundle extras = BundleUtils.bundleOf("default_selection", false, "show_all_courses", true);
        extras.putBoolean("show_category_courses", true);
        intent.putExtras(extras);
        Intent alarmIntent = new Intent(this, MyNotificationPublisher.class);
        alarmIntent.putExtra("intent", intent);
        alarmIntent.putExtra("title", String.format("%s, know about all the courses on StudyHub?", name));
        alarmIntent.putExtra("text", "Tap to find out now!");
        alarmIntent.putExtra("icon", DrawableResources.course_noti);
        alarmIntent.putExtra("offlineNotificationTypeID", offlineNotificationTypeID);
        alarmIntent.putExtra("offlineNotificationName", offlineNotificationName);
        int noExtra = MyNotificationPublisher.NO_EXTRA;
        alarmIntent.putExtra("notification_id", notificationRequestCode);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, notificationRequestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis() + delayMillis);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // From API 31, exact alarms require the exact-alarm permission. Without it, the alarm
        // falls back to the inexact set().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (am != null && am.canScheduleExactAlarms()) {
                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                am.cancel(pendingIntent);
                am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        } else if (am != null) {
            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }
    /**
     * Countdown for the offer banner. A running timer is cancelled before a new one starts, and
     * again in onPause after its remaining seconds are saved.
     */
    public CountDownTimer infinityTimer;
    /**
     * Holds the token extra from the launch intent. When it is non-empty, onCreate resolves it as
     * a class invite token.
     */
    public String displayName;

    /**
     * Runs the offer countdown on the offer banner, but only while that banner is visible and not
     * dismissed. The remaining time is stored in infinity_time_long, in seconds. A missing value,
     * or one above two days, restarts the countdown at exactly two days (172,800 seconds) and
     * stamps infinity_time_date. The timer ticks each second, writing the remaining seconds to
     * adCounter and the text in hours, minutes and seconds.
     */
    public final void showOfferBanner() {
        if (binding.homeContent.offerBanner.bannerRoot.getVisibility()==View.VISIBLE && !isBannerDismissed) {
            // The stored value is in seconds and is converted to milliseconds here.
            long time_diff= prefs.getLong("infinity_time_long", 0); time_diff*=1000;
            String infinityTimerDate= prefs.getString("infinity_time_date", "");

            // For example, a stored 3,600 seconds is one hour and is kept, while 0 or anything
            // over 172,800 seconds restarts at two days.
            if (time_diff > 2 * DateUtils.DAY_IN_MILLIS || time_diff == 0) {
                Calendar calendar= Calendar.getInstance (); calendar.setTime(new Date()); calendar.add(Calendar.DATE, 2);
                SimpleDateFormat sdf2= new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US); String currentTime= sdf2.format(calendar.getTime());
                adCounter= (2* DateUtils.DAY_IN_MILLIS)/1000;
                prefs.edit().putLong("infinity_time_long", adCounter).apply();
                prefs.edit().putString("infinity_time_date", currentTime).apply();
            }

            // Read again so that both branches continue from the same stored value.
            time_diff= prefs.getLong("infinity_time_long", 0); time_diff*=1000;
            infinityTimerDate= prefs.getString("infinity_time_date", "");

            binding.homeContent.offerBanner.tvOfferTimer.setVisibility(View.VISIBLE);
            firebaseAnalytics.logEvent("LearnTab_btm_banner_price_timer_visible", null);

            // Create a CountDownTimer
            if (infinityTimer != null) infinityTimer.cancel();
            infinityTimer = new CountDownTimer(time_diff, 1000) {
                @Override
                public void onFinish() {
                    binding.homeContent.offerBanner.tvOfferTimer.setVisibility(View.GONE);
                    adCounter= 0;
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    adCounter = millisUntilFinished / 1000;
                    // For example, 5,025,000 ms remaining renders as "01h 23m 45s". The hour field
                    // is not capped at 24, so a full two days shows as 48h.
                    String timeText = String.format(Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds",
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.MINUTES.toMillis(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                   binding.homeContent.offerBanner.tvOfferTimer.setText(timeText);
                }
            };
            infinityTimer.start();
        }
    }

    /**
     * Updates the header and the drawer from userData, catName and the stored e-money. userData
     * must be non-null, because its name is read without a check. The drawer ends in one of three
     * states: balance shown, member, or upgrade offer.
     */
    public final void refreshHeader() {

        //Add 'why wait?' data
        if(!TextUtils.isEmpty(userData.getFullName())) {
            // For a name of more than one word, only the first word is used. It replaces the Name
            // placeholder in the why-wait string.
            ArrayList<String> arrLabel = new ArrayList<>(Arrays.asList(userData.getFullName().split(" ")));
            String userName = userData.getFullName();
            if(arrLabel.size()>1) userName = userData.getFullName().split(" ")[0];
            String whyWaitLabel = getString(R.string.why_wait_long).replace("Name", userName);
            binding.homeContent.whyWaitBanner.tvWhyWait.setText(whyWaitLabel);
        }

        //Load category
        if (TextUtils.isEmpty(catName) || catName.equalsIgnoreCase("0")) binding.homeContent.tvTitle.setEnabled(false);
        else {
            categoryLabel = buildCategoryTitle(catName);
            if(!TextUtils.isEmpty(currentTab)) {
                if (currentTab.equalsIgnoreCase("Profile Tab")) {
                    binding.homeContent.tvTitle.setText(userData.getFullName());
                    binding.homeContent.tvTitle.setVisibility(View.GONE);
                } else binding.homeContent.tvTitle.setText(categoryLabel);
            } else binding.homeContent.tvTitle.setText(categoryLabel);
            binding.homeContent.tvTitle.setEnabled(true);
        }

        //Add streak data
        try {
            // Only HOUR_OF_DAY is set to 0; minutes and seconds keep their current values, which
            // the date-only format ignores.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            Date today = new Date(calendar.getTimeInMillis());
            Date yesterday = new Date(today.getTime() - DateUtils.DAY_IN_MILLIS);

            Uri streakTodayUri = StreakContract.DailyStreaks.CONTENT_URI;
            String todayStr = AppConstants.DATE_FORMAT_UNDERSCORE.format(today);
            String yesterdayStr = AppConstants.DATE_FORMAT_UNDERSCORE.format(yesterday);
            // The date in underscore form is appended to the streak content URI as a path segment.
            Uri todayUri = Uri.withAppendedPath(streakTodayUri, todayStr);
            String[] projection = {"date", "streak_count"};
            Cursor todayCursor = getContentResolver().query(todayUri, projection, null, null, null);
            int streakCount;
            // Column 1 is streak_count, following the projection order. Today's row is used when
            // it exists; otherwise yesterday's count keeps the streak visible, and with neither
            // row the count is 0.
            if (todayCursor != null && todayCursor.moveToFirst()) {
                streakCount = todayCursor.getInt(1);
                todayCursor.close();
            } else {
                if (todayCursor != null) todayCursor.close();
                Uri yesterdayUri = Uri.withAppendedPath(streakTodayUri, yesterdayStr);
                Cursor yesterdayCursor = getContentResolver().query(yesterdayUri, projection, null, null, null);
                if (yesterdayCursor != null && yesterdayCursor.moveToFirst()) {
                    streakCount = yesterdayCursor.getInt(1);
                    yesterdayCursor.close();
                } else {
                    if (yesterdayCursor != null) yesterdayCursor.close();
                    streakCount = 0;
                }
            }

            if (streakCount != 0) {
                binding.homeContent.noStreakView.setVisibility(View.GONE);
                binding.homeContent.streakView.setVisibility(View.VISIBLE);
            } else {
                binding.homeContent.noStreakView.setVisibility(View.VISIBLE);
                binding.homeContent.streakView.setVisibility(View.GONE);
            }
        }catch (Exception e){ e.printStackTrace();}

        //Show emoney details
        String total_emoney= prefs.getString("total_emoney", "");
        String total_emoney_currency= prefs.getString("total_emoney_currency", "₹");
        // A nonzero balance for a non-member shows the money line and its payment shortcut.
        // Members get the member labels, and everyone else gets the upgrade banner.
        if(!TextUtils.isEmpty(total_emoney) && !total_emoney.equalsIgnoreCase("0") && !total_emoney.equalsIgnoreCase("0.0") && !isInfinityMember){
            // strip a trailing ".0" only
            if (total_emoney.endsWith(".0")) total_emoney= total_emoney.substring(0, total_emoney.length() - 2);
            binding.homeContent.tvEmoney.setText(String.format("%s%s", total_emoney_currency, total_emoney));
            ((TextView)binding.drawerContent.tvEmoneyBalance).setText(String.format("StudyNest Money: %s%s", total_emoney_currency, total_emoney));
            ((TextView)binding.drawerContent.tvEmoneyBalance).setVisibility(View.VISIBLE);
            binding.drawerContent.tvUpgrade.setVisibility(View.VISIBLE);
            binding.drawerContent.upgradeView.setVisibility(View.GONE);
            binding.drawerContent.emoneyView.setVisibility(View.VISIBLE);
            binding.drawerContent.tvShareApp.setText(getString(R.string.share_app));
            ((TextView)binding.drawerContent.tvEmoneyBalance).setOnClickListener(view -> {
                if(!CommonUtil.Companion.isNetworkConnected(HomeActivity.this)){
                    androidx.compose.foundation.text.o1.showNoInternetToast(HomeActivity.this);
                    return;
                }
                CommonUtil.Companion.trackEvent(HomeActivity.this, "Sidebar Total EMoney");
                Bundle bundle= new Bundle();
                bundle.putString("courseId", "0");
                bundle.putString("source", "StudyNest Money SideBar");
                bundle.putString("ad_text", ((TextView)binding.drawerContent.tvEmoneyBalance).getText().toString());
                bundle.putBoolean("apply_emoney", true);
                Intent intent = new Intent(HomeActivity.this, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);});
        } else if (isInfinityMember) {
            binding.drawerContent.upgradeBanner.setVisibility(View.GONE);
            binding.drawerContent.tvInfinityMember.setVisibility(View.VISIBLE);
            binding.drawerContent.upgradeView.setVisibility(View.GONE);
            binding.drawerContent.emoneyView.setVisibility(View.GONE);
            ((TextView) binding.drawerContent.tvEmoneyBalance).setVisibility(View.GONE);
            binding.drawerContent.tvUpgrade.setText(getString(R.string.infinity_member));
            
            binding.drawerContent.tvShareApp.setText(getString(R.string.refer_app_and_earn));
        }
       else {
            binding.drawerContent.upgradeBanner.setVisibility(View.VISIBLE);
            binding.drawerContent.tvInfinityMember.setVisibility(View.GONE);
            ((TextView)binding.drawerContent.tvEmoneyBalance).setVisibility(View.GONE);
            binding.drawerContent.tvUpgrade.setText(getString(R.string.upgrade));
            binding.drawerContent.upgradeView.setVisibility(View.VISIBLE);
            binding.drawerContent.emoneyView.setVisibility(View.GONE);
            binding.drawerContent.tvShareApp.setText(getString(R.string.share_app));
        }
    }

    /**
     * Stores the level-detail counts in userPrefs and the e-money total in prefs. The new level is
     * first compared with the previous one, to offer the level-up popup, so this comparison must
     * stay ahead of the write to user_level below. The popup only shows when no other popup holds
     * the latch.
     */
    public final void saveUserStats(UserLevel user) {
        int level = user.getLevel();

        int prevLevel = userPrefs.getInt("user_level", -1);
        if(prevLevel == -1 && userCacheManager.getUserProfile() != null) prevLevel = userCacheManager.getUserProfile().getLevel();
        if(prevLevel > -1 && level > prevLevel && homeDialogType == null) //Show level dialog
            showLevelUpPopup(level, prevLevel);

        userPrefs.edit().putInt("content", user.getContentCount()).apply();
        userPrefs.edit().putInt("test", user.getTestCount()).apply();
        userPrefs.edit().putInt("correct_answers", user.getCorrectAnswers()).apply();
        userPrefs.edit().putInt("user_level", level).apply();

        if(user.getTotalEmoney() != null) {
            double emoney = user.getTotalEmoney();
            // For example, 249.5 is stored as "249.5" and 100.0 as "100". The currency is stored
            // next to it for display.
            prefs.edit().putString("total_emoney", decimalFormat.format(emoney)).apply();
            prefs.edit().putString("total_emoney_currency", user.getCurrency()).apply();
            decimalFormat.format(emoney);
        }
    }

    /**
     * Attaches the tab strip to the pager and installs custom icon-and-label views on tabs 0 to 3,
     * labelled home, store, profile and more in setupViewPager's page order. The pager must
     * already have four pages, or getTabAt returns null and requireNonNull throws. Each call adds
     * one more tab-selected listener. That listener scrolls the page being left back to its top
     * and plays icon animations on the page being entered.
     */
    public final void setupTabs() {

        binding.homeContent.tabLayout.setupWithViewPager(binding.homeContent.viewPager);
        View homeTabV = View.inflate(this, R.layout.custom_tab2, null);
        TextView home= homeTabV.findViewById(R.id.tab);
        LinearLayout llTab= homeTabV.findViewById(R.id.llTab);
        ImageView ivTabIcon= homeTabV.findViewById(R.id.ivTabIcon);
        ivTabIcon.setImageResource(R.drawable.home_selector);
        home.setText(getString(R.string.home));
        // The tab receives the inner llTab view rather than the inflated root.
        Objects.requireNonNull(binding.homeContent.tabLayout.getTabAt(0)).setCustomView(llTab);

        View profileTabV = View.inflate(this, R.layout.custom_tab2, null);
        LinearLayout llTab3 = profileTabV.findViewById(R.id.llTab);
        TextView profile= profileTabV.findViewById(R.id.tab);
        ImageView ivTabIcon3= profileTabV.findViewById(R.id.ivTabIcon);
        profile.setText(getString(R.string.profile));
        ivTabIcon3.setImageResource(R.drawable.profile_icon_selector);
        ivTabIcon3.setAdjustViewBounds(true);
        Objects.requireNonNull(binding.homeContent.tabLayout.getTabAt(2)).setCustomView(llTab3);

        View storeTabV = View.inflate(this, R.layout.custom_tab2, null);
        LinearLayout llTab2 = storeTabV.findViewById(R.id.llTab);
        TextView store= storeTabV.findViewById(R.id.tab);
        ImageView ivTabIcon2= storeTabV.findViewById(R.id.ivTabIcon);
        store.setText(getString(R.string.store));
        ivTabIcon2.setImageResource(R.drawable.cart_icon_selector);
        Objects.requireNonNull(binding.homeContent.tabLayout.getTabAt(1)).setCustomView(llTab2);

        View moreTabV = View.inflate(this, R.layout.custom_tab2, null);
        LinearLayout llTab4 = moreTabV.findViewById(R.id.llTab);
        TextView more= moreTabV.findViewById(R.id.tab);
        ImageView ivTabIcon4= moreTabV.findViewById(R.id.ivTabIcon);
        more.setText(getString(R.string.more));
        ivTabIcon4.setImageResource(R.drawable.more_icon_selector);
        Objects.requireNonNull(binding.homeContent.tabLayout.getTabAt(3)).setCustomView(llTab4);

        binding.homeContent.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int tabInt = tab.getPosition();
                FragmentTabAdapter adapter = (FragmentTabAdapter) binding.homeContent.viewPager.getAdapter();
                // getItem returns the fragments in the order setupViewPager added them, and each
                // cast below relies on that order.
                if (adapter != null && tabInt<adapter.getCount()) {
                    switch (tabInt) {
                        case 0:
                            binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
                            LearnFragmentNew learnFragment = (LearnFragmentNew) adapter.getItem(tabInt);
                            NestedScrollView learnScroll = learnFragment.getView().findViewById(R.id.mScroll);
                            if (learnScroll != null) learnScroll.smoothScrollTo(0, 0);
                            break;
                        case 1:
                            binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
                            if (tabInt<adapter.getCount()) {
                                final StoreFragment storeFragment = (StoreFragment) adapter.getItem(tabInt);
                                if (storeFragment.scrollView!=null)storeFragment.scrollView.smoothScrollTo(0, 0);}
                            break;
                        case 2:
                            ProfileFragment fragment2 = (ProfileFragment) adapter.getItem(tabInt);

                            if (fragment2.appBarLayout != null)fragment2.appBarLayout.setExpanded(true);
                            fragment2.scrollToTop();
                            break;
                        case 3:
                            binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
                            FeedFragment fragment3 = (FeedFragment) adapter.getItem(tabInt);
                            if (fragment3.recyclerView!=null && fragment3.recyclerView.getLayoutManager()!=null) ((LinearLayoutManager)fragment3.recyclerView.getLayoutManager()).scrollToPosition(0);
                            break;
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The svg_more resource is inflated as an AnimatorSet and replayed on the
                // more-icon image on every selection.
                AnimatorSet set =  (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_more);
                set.setTarget(binding.homeContent.ivMoreAnim);
                set.start();

                if(binding.homeContent.animatedLayout.getVisibility() == View.VISIBLE) {
                    set =  (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_animation);
                    set.setTarget(binding.homeContent.ivAnimated);
                    set.start();
                }
                // The home overlay is visible only on the first tab.
                boolean isVisible = tab.getPosition() == 0;
                if (isVisible) {
                    binding.homeContent.homeTabOverlay.setVisibility(View.VISIBLE);
                } else {
                    binding.homeContent.homeTabOverlay.setVisibility(View.GONE);
                }
                // Selecting the more tab also performs a click on its custom view.
                if (tab.getCustomView() != null && tab.getPosition() == 3) {
                    tab.getCustomView().performClick();
                    set =  (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_more);
                    set.setTarget(ivTabIcon4);
                    set.start();
                }
                if(tab.getPosition() == 1){
                    set =  (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_cart);
                    set.setTarget(ivTabIcon2);
                    set.start();
                }
                if(tab.getPosition() == 2){
                    set =  (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_more);
                    set.setTarget(ivTabIcon3);
                    set.start();
                }
                if(tab.getPosition() == 0){
                    set =  (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.drawable.svg_more);
                    set.setTarget(ivTabIcon);
                    set.start();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Creates the four pages in tab order: learn, store, profile and feed. Learn, profile and feed
     * share one argument bundle carrying the cached data, the membership flag and, after a
     * verified payment, scrollTo; the store page gets no arguments. An offscreen limit of 3 keeps
     * all four alive. The pager opens at loadCount, or at 0 when that is out of range, so
     * loadCount 5 with four pages opens page 0.
     */
    public final void setupViewPager() {
         Bundle data = new Bundle();
            // String.valueOf turns a null result into the text "null".
            data.putString("data", String.valueOf(userCacheManager.getData()));
            data.putBoolean("isSubscribed", isInfinityMember);
            if(isPaymentVerified) data.putBoolean("scrollTo",true);

        binding.homeContent.extraHeader.setVisibility(View.GONE);
        binding.homeContent.subHeader.setVisibility(View.GONE);
        FragmentTabAdapter adapter1 = new FragmentTabAdapter(getSupportFragmentManager());
        LearnFragmentNew learnFragmentNew = new LearnFragmentNew();
        learnFragmentNew.setArguments(data);
        adapter1.addFragment(learnFragmentNew, getString(R.string.learn));
        adapter1.addFragment(new StoreFragment(), getString(R.string.store));
        ProfileFragment fragment2 = new ProfileFragment();
        fragment2.setArguments(data);
        adapter1.addFragment(fragment2, getString(R.string.profile));

        FeedFragment fragment3 = new FeedFragment();
        fragment3.setArguments(data);
        adapter1.addFragment(fragment3, getString(R.string.more));

        binding.homeContent.viewPager.setAdapter(adapter1);
        binding.homeContent.viewPager.setOffscreenPageLimit(3);
        binding.homeContent.viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        binding.homeContent.viewPager.setCurrentItem(loadCount > adapter1.getCount() - 1 ? 0 : loadCount);
        // Only a start on the first page sets up the home header. When there is no category, Home
        // is used as the title.
        if (loadCount == 0) {
            binding.homeContent.subHeader.setVisibility(View.GONE);
            binding.homeContent.homeHeader.setVisibility(View.VISIBLE);
            binding.homeContent.tabHeader.setVisibility(View.GONE);
            CommonUtil.Companion.trackScreen(this, "HomeActivity");
            if(TextUtils.isEmpty(catName) || catName.equalsIgnoreCase("0")){
                binding.homeContent.tvTitle.setText(getString(R.string.home));
                binding.homeContent.tvTitle.setVisibility(View.VISIBLE);
                categoryLabel= getString(R.string.home);
            }
        }
    }

    /**
     * Turns a category name into the header title, matching case-insensitively. Seven long names
     * map to short forms, and any other name is appended unchanged, always after the app-name
     * string. For example, "Civil Engineering (CE)" becomes the app name followed by " Civil". The
     * method also saves catName to prefs and stores the result in categoryLabel.
     */
    public final String buildCategoryTitle(String catName) {
        prefs.edit().putString("catName", catName).apply();
        if (catName.equalsIgnoreCase("Computer science engineering (CSE)")) categoryLabel= getString(R.string.valmerix)+" CSE";
        else if (catName.equalsIgnoreCase("Biotechnology Engineering (BT)")) categoryLabel= getString(R.string.valmerix)+ " Biotech";
        else if (catName.equalsIgnoreCase("Electrical Engineering (EE)")) categoryLabel= getString(R.string.valmerix)+" EE";
        else if (catName.equalsIgnoreCase("Civil Engineering (CE)")) categoryLabel= getString(R.string.valmerix)+" Civil";
        else if (catName.equalsIgnoreCase("Mechanical Engineering")) categoryLabel= getString(R.string.valmerix)+"  Mechanical";
        else if (catName.equalsIgnoreCase("Chemical Engineering")) categoryLabel= getString(R.string.valmerix)+" Chemical";
        else if (catName.equalsIgnoreCase("Electronics and Communication Engineering (ECE)")) categoryLabel= getString(R.string.valmerix)+" ECE ";
        else categoryLabel= getString(R.string.valmerix)+" "+catName;
        return categoryLabel;
    }

    /**
     * Gives the short label for the same seven names and passes any other name through. A label
     * longer than seven characters gets a line break in front, so "Mechanical" (10 characters)
     * moves to its own line while "Civil" stays inline. It overwrites categoryLabel as a side
     * effect.
     */
    public final String shortCategoryName(String catName){
        if (catName.equalsIgnoreCase("Computer science engineering (CSE)")) categoryLabel= "CSE";
        else if (catName.equalsIgnoreCase("Biotechnology Engineering (BT)")) categoryLabel= "Biotech";
        else if (catName.equalsIgnoreCase("Electrical Engineering (EE)")) categoryLabel= "EE";
        else if (catName.equalsIgnoreCase("Civil Engineering (CE)")) categoryLabel= "Civil";
        else if (catName.equalsIgnoreCase("Mechanical Engineering")) categoryLabel= "Mechanical";
        else if (catName.equalsIgnoreCase("Chemical Engineering")) categoryLabel= "Chemical";
        else if (catName.equalsIgnoreCase("Electronics and Communication Engineering (ECE)")) categoryLabel= "ECE ";
        else categoryLabel= catName;

        if(categoryLabel.length()>7) categoryLabel= "\n"+categoryLabel;
        return categoryLabel;
    }
    /**
     * The change-exam dialog, kept in a field so its buttons and onDestroy can dismiss it.
     */
    public Dialog currentDialog;
    /**
     * Launch count from appPreferences, read in onCreate and again by showPromoBanners. It
     * schedules the banners, the permission and app-switch prompts, the exit popups and the launch
     * notifications.
     */
    public long launchCount;

    /**
     * Inflates the change-exam layout by hand and checks its three required children the way
     * generated view binding does. If one is missing, it throws a NullPointerException naming the
     * id last stored in missingId. Both buttons dismiss the dialog and set isChangeExamPopupShown,
     * which stops checkAccountAge from being called again. The cancel button, labelled with the
     * change option, also opens ChangeAddRemoveClassActivity.
     */
    public final void showChangeExamDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_change_exam, null, false);
        int missingId = R.id.llButtons;
        View buttonsView = ViewBindings.findChildViewById(view, missingId);
        if (buttonsView != null) {
            CancelSubmitDialogBinding buttonsBinding = CancelSubmitDialogBinding.bind(buttonsView);
            missingId = R.id.tvOfflineSubTitle;
            TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (tvSubTitle != null) {
                missingId = R.id.tvOfflineTitle;
                if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                    RelativeLayout layout = (RelativeLayout) view;
                    if (!TextUtils.isEmpty(catName)) {
                        // The category name is inserted in bold HTML after the confirmation text.
                        tvSubTitle.setText(CommonUtil.Companion.fromHtml(String.format(getString(R.string.confirm_if_preparing)
                                + " <b>%s Exam</b> ", catName)));
                    }
                    TextView tvCancel = buttonsBinding.tvCancel;
                    tvCancel.setText(getString(R.string.no_change_exam));
                    TextView tvSubmit = buttonsBinding.tvSubmit;
                    tvSubmit.setText(R.string.yes);
                    Dialog dialog = new AlertDialog.Builder(this).setView(layout).setCancelable(false).create();
                    currentDialog = dialog;
                    try {
                        if (!isFinishing() && !isDestroyed()) {
                            dialog.show();
                            if (dialog.getWindow() != null) {
                                // A transparent background inset by 20 pixels replaces the default
                                // dialog frame.
                                dialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 20));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvCancel.setOnClickListener(v -> {
                        if (currentDialog != null && currentDialog.isShowing() && !isFinishing()) {
                            currentDialog.dismiss();
                        }
                        firebaseAnalytics.logEvent("Popup_confirmExam_yes_click", null);
                        prefs.edit().putBoolean("isChangeExamPopupShown", true).apply();
                        startActivity(new Intent(this, ChangeAddRemoveClassActivity.class));
                    });
                    tvSubmit.setOnClickListener(v -> {
                        if (currentDialog != null && currentDialog.isShowing() && !isFinishing()) {
                            currentDialog.dismiss();
                        }
                        firebaseAnalytics.logEvent("Popup_confirmExam_no_click", null);
                        prefs.edit().putBoolean("isChangeExamPopupShown", true).apply();
                    });
                    return;
                }
            }
        }
        // Reached only when a required view is missing; missingId holds the id checked last.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Chooses at most one promotion per launch, based on launch_count and three rotation flags. On
     * full-screen launches it picks by which flag is set (fullBAnnerOneViewed, then
     * banner_coupon_unlock, then banner_special_offer, then none) and shows that promo four
     * seconds later if the latch is still free. Each shown promo resets the flags so that the next
     * eligible launch shows the next promo in the cycle: second banner, coupon sheet, special
     * offer, first banner, and round again. Other launches may show the top banner with the offer
     * timer, or the floating banner.
     */
    public final void showPromoBanners() {
        boolean isInviteBannerViewed = prefs.getBoolean("fullBAnnerOneViewed", false);
        boolean isInviteAmountBannerViewed = prefs.getBoolean("banner_special_offer", false);
        boolean isCouponCodeFullScreenBannerViewed = prefs.getBoolean("banner_coupon_unlock", false);

        boolean isFailFlag = prefs.getBoolean("failed_status", false);

        launchCount = appPreferences.getLong("launch_count", 0L);

// Full-screen promotions run when (launchCount - 3) % 3 is 0 or 1
        int launchMod = (int) ((launchCount - 3) % 3);


        if ((launchMod == 0 || launchMod == 1) &&
                !isBannerDismissed &&
                hasExam &&
                !TextUtils.isEmpty(this.catName) &&
                !catName.equalsIgnoreCase("0") &&
                !isFailFlag &&
                !bannerForced) {

            if (isInviteBannerViewed) {
                // The latch is checked when the delayed task runs, not now, so a popup shown
                // during the four-second wait wins.
                new Handler().postDelayed(() -> {
                    if (homeDialogType == null) {
                        homeDialogType = HomePopupType.INFINITY;
                        // Clearing all three flags makes the next eligible launch take the last
                        // branch, the second banner.
                        prefs.edit().putBoolean("fullBAnnerOneViewed", false).apply();
                        prefs.edit().putBoolean("banner_special_offer", false).apply();
                        prefs.edit().putBoolean("banner_coupon_unlock", false).apply();

                        binding.homeContent.fullScreenBanner.bannerRoot.setVisibility(View.VISIBLE);
                        firebaseAnalytics.logEvent("AfterSplash_Fullscreen_banner_ad_visible", null);
                        binding.homeContent.fullScreenBanner.bannerRoot.setOnClickListener(new CloseBannerClickListener(this));

                        binding.homeContent.fullScreenBanner.tvBannerTitle.setText(String.format(getString(R.string.unlock_all_docs_vids_tests) + " %s", catName));
                        // Falls back to 99 per month and the rupee sign when no price or currency
                        // is stored.
                        String amt = prefs.getString("per_month_cost", "99");
                        String rupee = prefs.getString("total_emoney_currency", "₹");
                        binding.homeContent.fullScreenBanner.tvBannerPrice.setText(String.format(getString(R.string.plans_starting) + " @%s%s/month", rupee, amt));
                        binding.homeContent.fullScreenBanner.btnUpgrade.setOnClickListener(new HomeBannerClickListener(this));
                        binding.homeContent.fullScreenBanner.closeButton.setOnClickListener(new DismissOverlayClickListener(this));
                    }
                }, 4000);

            } else if (isCouponCodeFullScreenBannerViewed) {
                new Handler().postDelayed(() -> {
                    if (homeDialogType == null) {

                        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_coupon_unlocked, null, false);
                        int missingId = R.id.ivBGCoupon;
                        ImageView ivBGCoupon = (ImageView) ViewBindings.findChildViewById(view, missingId);
                        if (ivBGCoupon != null) {
                            missingId = R.id.ivCouponTop;
                            ImageView ivCouponTop = (ImageView) ViewBindings.findChildViewById(view, missingId);
                            if (ivCouponTop != null) {
                                missingId = R.id.tvApply;
                                TextView tvApply = (TextView) ViewBindings.findChildViewById(view, missingId);
                                if (tvApply != null) {
                                    missingId = R.id.tvCouponCode;
                                    TextView tvCouponCode = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (tvCouponCode != null) {
                                        missingId = R.id.tvCouponUnlocked;
                                        if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                            missingId = R.id.tvDiscount;
                                            TextView tvDiscount = (TextView) ViewBindings.findChildViewById(view, missingId);
                                            if (tvDiscount != null) {
                                                missingId = R.id.tvUpgradeNow;
                                                TextView tvUpgradeNow = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                if (tvUpgradeNow != null) {
                                                    ConstraintLayout layout = (ConstraintLayout) view;
                                                    ConstraintLayoutBinding bottomSheetBinding = new ConstraintLayoutBinding(layout,
                                                            ivBGCoupon, ivCouponTop, tvApply, tvCouponCode, tvDiscount, tvUpgradeNow);
                                                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
                                                    bottomSheetDialog.setContentView(layout);
                                                    bottomSheetDialog.setCancelable(true);
                                                    prefs.getString("COUPON_DATA", "");

                                                    // A stored COUPON_DATA value is shown when present;
                                                    // otherwise a fixed default code is shown.
                                                    if (!prefs.getString("COUPON_DATA", "").isEmpty()) {
                                                        tvCouponCode.setText(prefs.getString("COUPON_DATA", ""));
                                                    } else {
                                                        tvCouponCode.setText("VALMERIX200");
                                                    }

                                                    tvApply.setOnClickListener(new InviteCodeClickListener(this,bottomSheetBinding,bottomSheetDialog));
                                                    tvUpgradeNow.setOnClickListener(new BindingClickForwarder(bottomSheetBinding));


                                                    try {
                                                        // The flags advance only when the sheet is actually
                                                        // shown, so a finishing activity leaves the rotation
                                                        // where it was.
                                                        if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                                                            homeDialogType = HomePopupType.INFINITY;
                                                            prefs.edit().putBoolean("fullBAnnerOneViewed", false).apply();
                                                            prefs.edit().putBoolean("banner_special_offer", true).apply();
                                                            prefs.edit().putBoolean("banner_coupon_unlock", false).apply();

                                                            bottomSheetDialog.show();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        String resourceName = view.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }, 4000);

            } else if (isInviteAmountBannerViewed) {
                new Handler().postDelayed(() -> {
                    // This sheet needs both stored prices. Without them, nothing is shown but the
                    // flags still advance, so the first banner comes next.
                    if (!TextUtils.isEmpty(prefs.getString("showingprice", "")) &&
                            !TextUtils.isEmpty(prefs.getString("priceAfterEmoneyApply", "")) ) {

                        if (homeDialogType == null) {
                            View view = getLayoutInflater().inflate(R.layout.bottom_sheet_specialoffers, null, false);
                            int missingId = R.id.ivSpecialOffer;
                            if ((ImageView) ViewBindings.findChildViewById(view, missingId) != null) {
                                missingId = R.id.ivSpecialOfferUnlockBlock;
                                if ((ImageView) ViewBindings.findChildViewById(view, missingId) != null) {
                                    missingId = R.id.tvClaimOffer;
                                    View tvClaimOffer = (TextView) ViewBindings.findChildViewById(view, missingId);
                                    if (tvClaimOffer != null) {
                                        missingId = R.id.tvFinalPrice;
                                        TextView tvFinalPrice = (TextView) ViewBindings.findChildViewById(view, missingId);
                                        if (tvFinalPrice != null) {
                                            missingId = R.id.tvPriceSlashed;
                                            if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                missingId = R.id.tvStrikePrice;
                                                TextView tvStrikePrice = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                if (tvStrikePrice != null) {
                                                    missingId = R.id.tvUnlockCourse;
                                                    TextView tvUnlockCourse = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                    if (tvUnlockCourse != null) {
                                                        missingId = R.id.tvlimitedTimeOffer;
                                                        if ((TextView) ViewBindings.findChildViewById(view, missingId) != null) {
                                                            ConstraintLayout layout = (ConstraintLayout) view;

                                                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
                                                            bottomSheetDialog.setContentView(layout);
                                                            bottomSheetDialog.setCancelable(true);

                                                            // The course count is stored under a key made of
                                                            // catId followed by includedCoursesSize.
                                                            String includedChapters = prefs.getString(catId + "includedCoursesSize", "");

                                                            // Category names over eight characters move to a
                                                            // second line.
                                                            if (catName.length() > 8)
                                                                tvUnlockCourse.setText(String.format("Unlock %s+ courses of\n %s at", includedChapters, catName));
                                                            else
                                                                tvUnlockCourse.setText(String.format("Unlock %s+ courses of %s at", includedChapters, catName));


                                                            tvStrikePrice.setText(prefs.getString("showingprice", ""));
                                                            tvFinalPrice.setText(prefs.getString("priceAfterEmoneyApply", ""));
                                                            // The original price is struck through using the
                                                            // STRIKE_THRU paint flag.
                                                            tvStrikePrice.setPaintFlags(tvStrikePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                                            tvClaimOffer.setOnClickListener(new BottomSheetPaymentClickListener(this,bottomSheetDialog));

                                                            try {
                                                                if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                                                                    homeDialogType = HomePopupType.INFINITY;
                                                                    prefs.edit().putBoolean("fullBAnnerOneViewed", true).apply();
                                                                    prefs.edit().putBoolean("banner_special_offer", false).apply();
                                                                    prefs.edit().putBoolean("banner_coupon_unlock", false).apply();

                                                                    bottomSheetDialog.show();
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            String resourceName = view.getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    } else {
                        prefs.edit().putBoolean("fullBAnnerOneViewed", true).apply();
                        prefs.edit().putBoolean("banner_special_offer", false).apply();
                        prefs.edit().putBoolean("banner_coupon_unlock", false).apply();
                    }
                }, 4000);
            } else {
                new Handler().postDelayed(() -> {
                    if (homeDialogType == null) {
                        homeDialogType = HomePopupType.INFINITY;
                        prefs.edit().putBoolean("fullBAnnerOneViewed", false).apply();
                        prefs.edit().putBoolean("banner_special_offer", false).apply();
                        // Setting banner_coupon_unlock makes the coupon sheet the next promo in
                        // the cycle.
                        prefs.edit().putBoolean("banner_coupon_unlock", true).apply();

                        binding.homeContent.fullScreenBannerTwo.bannerRoot.setVisibility(View.VISIBLE);
                        firebaseAnalytics.logEvent("AfterSplash_Fullscreen_banner2_ad_visibl", null);
                        binding.homeContent.fullScreenBannerTwo.bannerRoot.setOnClickListener(new HideScrollViewClickListener(this));

                        binding.homeContent.fullScreenBannerTwo.tvBannerTitle.setText(String.format(getString(R.string.learn_practice_test) + " %s", catName));
                        binding.homeContent.fullScreenBannerTwo.tvBannerSubtitle.setText(String.format(getString(R.string.docs4000_videos) + " %s " + getString(R.string.exam_prep_one_place), catName));

                        binding.homeContent.fullScreenBannerTwo.btnUpgrade.setOnClickListener(new FullscreenBannerClickListener(this));
                        binding.homeContent.fullScreenBannerTwo.closeButton.setOnClickListener(new ScrollViewHideListener(this));
                    }
                }, 4000);
            }

        } else {
            // No full-screen promotion on this launch; the top or the floating banner may show instead
            if (launchCount % 9 == 0 &&
                    !isBannerDismissed &&
                    hasExam &&
                    !TextUtils.isEmpty(catName) &&
                    !catName.equalsIgnoreCase("0")) {

                // Every multiple of 9 is also a multiple of 3 and gives a launchMod of 0. This
                // branch is therefore reached on such launches only when failed_status or
                // bannerForced blocked the full-screen branch. The title fills the Category
                // placeholder, the banner slides up after 1.5 seconds, and a short vibration
                // follows one second later.
                String category = buildCategoryTitle(catName);

                new Handler().postDelayed(() -> {
                    binding.homeContent.topBanner.tvBannerText.setText(getString(R.string.all_you_need).replace("Category", category));
                    binding.homeContent.topBanner.bannerRoot.setVisibility(View.VISIBLE);

                    Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.anim_slide_up);
                    binding.homeContent.topBanner.bannerRoot.startAnimation(slideUp);

                    firebaseAnalytics.logEvent("LearnTab_top_banner_activity_ad_visible", null);
                }, 1500);

                new Handler().postDelayed(() -> {

                    // Vibrates for 50 ms, and only when VIBRATE is granted and a Vibrator service
                    // exists.
                    if (this.checkCallingOrSelfPermission(android.Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(50);
                        }
                    }

                }, 2500);

                // showOfferBanner checks the offer banner, not the top banner scheduled above, so
                // the countdown starts only if the offer banner is already visible.
                showOfferBanner();

            } else if (launchCount % 6 == 0 &&
                    !isBannerDismissed &&
                    binding.homeContent.overlayBanner.getVisibility() == View.GONE &&
                    (launchCount % 20) != 0) {

                // Multiples of 6 also give a launchMod of 0. The floating banner is reached when
                // the full-screen branch was blocked, the top-banner conditions did not hold, the
                // overlay banner is hidden, and the launch is not a multiple of 20. For example,
                // launch 30 qualifies but launch 60 does not.
                new Handler().postDelayed(() -> {
                    binding.homeContent.floatingBanner.setVisibility(View.VISIBLE);
                    Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.anim_slide_up);
                    binding.homeContent.floatingBanner.startAnimation(slideUp);
                }, 1500);

                firebaseAnalytics.logEvent("LearnTab_bottom_floating_activity_visibl", null);
            }
        }
    }

    /**
     * Shows the level-up dialog, rate-limited through level_popup_count and level_popup_date in
     * userPrefs. Levels over 999 are shortened with one decimal that is dropped when zero: 1,500
     * shows as 1.5K and 2,000,000 as 2M, while exactly 999,999 falls to the plain branch. A jump
     * of exactly 1 uses singular wording. The dialog closes itself after three seconds.
     */
    public final void showLevelUpPopup(int newLevel, int oldLevel) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_level_upgraded, null);


        TextView tvNewLevel = dialogView.findViewById(R.id.tvNewLevel);
        TextView tvCongrats = dialogView.findViewById(R.id.tvCongrats);
        TextView tvContinue = dialogView.findViewById(R.id.tvContinueLevel);
        TextView tvLevel = dialogView.findViewById(R.id.tvLevel);

        DecimalFormat df1 = new DecimalFormat("#.#");
        df1.setDecimalSeparatorAlwaysShown(false);

        if (newLevel > 999 && newLevel < 999999) {
            String formatted = df1.format(newLevel / 1000.0);
            tvNewLevel.setText(formatted + "K");
        } else if (newLevel > 999999) {
            String formatted = df1.format(newLevel / 1000000.0);
            tvNewLevel.setText(formatted + "M");
        } else {
            tvNewLevel.setText(String.valueOf(newLevel));
        }

        int diff = newLevel - oldLevel;
        if (diff == 1) {
            tvCongrats.setText(getString(R.string.you_jumped_by)+" " + diff+" "+getString(R.string.level_s));
        }else {
            tvCongrats.setText(getString(R.string.you_jumped_by) + " " +diff+" " +getString(R.string.levels));
        }


        tvLevel.setText(getString(R.string.level_c)+" "+ newLevel);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        tvContinue.setOnClickListener(v -> {
            firebaseAnalytics.logEvent("Act_level_popup_continue",null);
            dialog.dismiss();
        });

        int popupCount = userPrefs.getInt("level_popup_count",0);
        boolean isLevelPopupShow= true;
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        String currentDate = sdf.format(c.getTime());

        // A missing date defaults to today, so the first popup ever is counted as a same-day
        // popup.
        String lastSeenDate = userPrefs.getString("level_popup_date",currentDate);


        Date date1;
        Date date2;
        try {
            date1 = sdf.parse(lastSeenDate);
            date2 = sdf.parse(currentDate);
            // Both dates parse to midnight, so the difference is 0 on the same day and a whole
            // number of days otherwise. Any earlier stored day resets the count, while a stored
            // date in the future falls into the same-day branch.
            long diffDate = date2.getTime() - date1.getTime();
            // At most two level popups per day
            if (diffDate < 86400000L){
                if(diffDate==0){
                    userPrefs.edit().putString("level_popup_date",currentDate).commit();
                }
                if (popupCount< 2)
                 isLevelPopupShow =true;
                 else isLevelPopupShow =false;

            }
            else{
                // A new day resets the local count to 0, so once this popup shows the stored count
                // becomes 1.
                popupCount =0;
                isLevelPopupShow= true;
                userPrefs.edit().putString("level_popup_date",currentDate).commit();


            }

                // Not shown while the full-screen banner is visible. The count only rises when the
                // dialog is actually shown, and the latch is claimed at the same moment.
                if (!isFinishing() && !isDestroyed() && isLevelPopupShow && binding.homeContent.fullScreenBanner.bannerRoot.getVisibility()==View.GONE) {
                    firebaseAnalytics.logEvent("Act_level_popup_view",null);
                    homeDialogType = HomePopupType.LEVEL_UP;
                    dialog.show();
                    userPrefs.edit().putInt("level_popup_count",popupCount+1).apply();
                }

            // Scheduled whether or not the dialog was shown; it only dismisses a dialog that is
            // still showing.
            new Handler().postDelayed(() -> {
                if (!isFinishing() && !isDestroyed() && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, 3000);;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //region Dialogs
    public final void showProgressDialog() {
        // Builds a new translucent full-screen dialog on every call, dims the window behind it to
        // 60%, and blocks both back and outside taps. It is shown only while the activity is not
        // finishing. A previous progressDialog that is still showing is not closed by this call.
        progressDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        progressDialog.setContentView(R.layout.dialog_progress);
        TextView timeView = progressDialog.findViewById(R.id.tvProgress);
        TextView percentView = progressDialog.findViewById(R.id.progress);
        timeView.setText(R.string.loading_);
        percentView.setText("");
        ProgressWheel wheel = progressDialog.findViewById(R.id.progress_wheel);
        wheel.spin();
        Window window = progressDialog.getWindow();
        window.getAttributes().dimAmount=0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        if(!isFinishing())
            progressDialog.show();
    }

    /**
     * A bottom sheet about the other app. When isValmerixInstalled is true, it is relabelled as a
     * download prompt and its button opens the store listing URL. When false, its button clicks
     * the drawer's switch-app button. onCreate passes the opposite of isMainAppInstalled. Required
     * views are checked the same way as in showChangeExamDialog.
     */
    public final void showSwitchOrDownloadAppDialog(final boolean isValmerixInstalled) {
        View view = getLayoutInflater().inflate(R.layout.dialog_valmerix_already_installed, null, false);
        int i = R.id.tvCancel;
        final TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, i);
        if (tvCancel != null) {
            i = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, i);
            if (tvDescription != null) {
             i = R.id.tvSwitchApp;
                TextView tvSwitchApp = (TextView) ViewBindings.findChildViewById(view, i);
                if (tvSwitchApp != null) {
                    i = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tvTitle != null) {
                        final  LinearLayout mainlayout = (LinearLayout) view;

                      final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
                        dialog.setContentView(mainlayout);
                        dialog.setCancelable(true);
                      tvSwitchApp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // ACTION_VIEW on the https store URL lets the system pick a store
                                // app or a browser. Failures are swallowed.
                                if (isValmerixInstalled) {
                                    try {
                                        Intent myIntent = new Intent(Intent.ACTION_VIEW);
                                        myIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valmerix"));
                                        startActivity(myIntent);
                                    } catch (Exception ignored) {

                                    }
                                } else {
                                    binding.navDrawer.switchAppButton.performClick();
                                }
                              dialog.dismiss();
                            }
                        });
                      tvCancel.setOnClickListener(new DismissDialogClickListener(dialog));
                        if(isValmerixInstalled){
                            tvTitle.setText(getString(R.string.download_the_main_app));
                            tvSwitchApp.setText(getString(R.string.download));
                            tvDescription.setText(getString(R.string.unlock_download_app));
                        }
                        try {
                            if (!isDestroyed() && !isFinishing()) {
                                dialog.show();
                                // The latch is set only after the sheet is shown.
                                homeDialogType = HomePopupType.SWITCH_OR_DOWNLOAD_APP;

                            }
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The app's own prompt to enable notifications. It claims the latch unconditionally and cannot
     * be cancelled, so one of its two buttons must close it. Cancel records
     * NOTIF_PERMISSION_DECLINED and reports notifications as disabled to the server. Allow sets
     * the count to 2, opens the app's notification settings on API 26 and later, and reports
     * notifications as enabled as soon as it is tapped.
     */
    public final void showNotificationPermissionDialog(String title, String description) {
        homeDialogType = HomePopupType.NOTIFICATION_PERMISSION_USER;

        firebaseAnalytics.logEvent("Popup_TurnOn_Notifs_view", null);
        // This local binding shadows the activity's binding field inside the method.
        NotificationPermissionNewBinding binding = NotificationPermissionNewBinding.inflate(getLayoutInflater());
        ((MaterialTextView) binding.titleText).setText(title);
        ((MaterialTextView) binding.descriptionText).setText(description);
        final com.google.android.material.bottomsheet.BottomSheetDialog dialog =
                new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme2);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);

        binding.cancelButton.setOnClickListener(v -> {
            if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                firebaseAnalytics.logEvent("Popup_TurnOn_Notifs_no_click", null);
                prefs.edit().putBoolean("NOTIF_PERMISSION_DECLINED", true).apply();
                dialog.dismiss();
            }
            // The server update runs even when the activity is finishing; only the dismiss is
            // guarded.
            syncNotificationPermission(true);
        });
        binding.allowButton.setOnClickListener(v -> {
            try {
                prefs.edit().putInt("NOTIF_PERMISSION_COUNT", 2).apply();

                int currentApiVersion=Build.VERSION.SDK_INT;
                firebaseAnalytics.logEvent("Popup_TurnOn_Notifs_yes_click", null);

                // ACTION_APP_NOTIFICATION_SETTINGS exists only from API 26. On older versions the
                // button only closes the sheet.
                if(currentApiVersion >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());

                    startActivity(intent);
                    if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                        dialog.dismiss();
                    }
                }
                else{
                    if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                        dialog.dismiss();
                    }
                }

                syncNotificationPermission(false);

            }
             catch (Exception e){
                e.printStackTrace();
            }
        });
        if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
            dialog.show();
        }
    }
    /**
     * Reloads the last failed purchase from the failed_* prefs into fields, counts the showing,
     * claims the latch, and builds PaymentFailureDialogFragment. The fragment's listener feeds
     * transaction ids and gateway events back into this activity. The count and the latch are
     * updated before the currency check below, so they change even when the fragment is not shown.
     */
    public final void showPaymentFailureDialog(){

        if (!CommonUtil.Companion.isPaymentFailurePopupAllowed(this)) {
            return;
        }

        prefs.getInt("failed_default_payment_gateway_phonepe", -1);
        prefs.getInt("failed_default_payment_gateway_gpay", -1);

        failedCourseId  = prefs.getString("failed_courseid", "");
        prefs.getString("failed_catid", "");
        prefs.getString("failed_cat_name", "");
        failedPurchasedType = prefs.getInt("failed_purchased_type", -1);
        currency = prefs.getString("failed_currency_type", "");
        failedBundleEndDate = prefs.getString("failed_bundle_end_date", "");
        failedActualAmount = prefs.getString("failed_actual_amount", "");
        couponCode = prefs.getString("failed_invite_token", "");
        amount = prefs.getString("failed_final_amount", "");
        prefs.getString("failed_gift_name", "");
        prefs.getString("failed_gift_email", "");
        prefs.getString("failed_gift_phone", "");
        failedCurrencySymbol = prefs.getString("failed_currency_symbol", "");


        // The count rises by one up to a maximum of 4, so 3 becomes 4 and 4 stays 4.
        if(failedPopupShownCount+1 > 3){
            failedPopupShownCount = 4;
        }
        else{
            failedPopupShownCount = failedPopupShownCount + 1;
        }

        prefs.edit().putInt("failed_popup_shown_count", failedPopupShownCount).apply();

        firebaseAnalytics.logEvent("Learn_FailPop_View", null);
        // Defaults to true when the key is missing, and is passed to the fragment as an argument.
        boolean isIndianIP = prefs.getBoolean("failed_payment_ip", true);
        homeDialogType = HomePopupType.PAYMENT_FAILURE;
        payUseCases = new PayUtilUseCases(homeActivity,subscriptionViewModel,HomeActivity.this);
        PaymentFailureDialogFragment paymentFailureDialogFragment = new PaymentFailureDialogFragment(payUseCases,HomeActivity.this, binding.homeContent.loadingOverlay, new PaymentEventListener() {
            @Override
            public void startUpiPayment(Razorpay razorpay, String orderId, String paymentId, String objectId, String className) {
                HomeActivity.this.razorpay = razorpay;
                transactionId = objectId;
                HomeActivity.this.className = className;
            }

            @Override
            public void onTransactionCreated(String transactionId) {
                HomeActivity.this.transactionId = transactionId;
            }

            @Override
            public void onPaymentSubmit(String transactionId, String className, boolean loader) {
                HomeActivity.this.transactionId = transactionId;
                HomeActivity.this.className = className;
                if (loader) {
                    try {
                        binding.homeContent.loadingOverlay.setVisibility(View.VISIBLE);
                        ProgressDialogHelper.showLoadingDialog(HomeActivity.this);
                        binding.homeContent.paymentCard.paymentCardLayout.setVisibility(View.GONE);

                    } catch (Exception e) {
                        binding.homeContent.paymentCard.paymentCardLayout.setVisibility(View.GONE);
                        binding.homeContent.loadingOverlay.setVisibility(View.GONE);
                        Log.e("com.example", "Exception: ", e);
                    }

                } else {
                    binding.homeContent.paymentCard.paymentCardLayout.setVisibility(View.GONE);
                    binding.homeContent.loadingOverlay.setVisibility(View.GONE);
                    if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
                        ProgressDialogHelper.dismissProgressDialog();
                    }
                }
            }

            @Override
            public void startRazorpayPayment(Razorpay razorpay1, String contact, String cardType, String orderId, String email,
                          String transactionId,String className) {
                razorpay = razorpay1;
                HomeActivity.this.transactionId = transactionId;
                HomeActivity.this.className = className;

                binding.homeContent.paymentCard.paymentCardLayout.setVisibility(View.VISIBLE);
                ProgressDialogHelper.dismissProgressDialog();

                binding.homeContent.paymentCard.membershipText.setText(String.format(getString(R.string.membership)+" %s", failedBundleEndDate));

                // For type 1, the discount is shown as a percent: an actual price of 500 and a
                // final price of 400 show 20%. An actual price of "0", or a zero discount, hides
                // the label. Other types show the saved amount followed by the percent, so the
                // same prices show 100 (20%) after the currency symbol.
                if (failedPurchasedType == 1) {
                    if (failedActualAmount.equalsIgnoreCase("0")) {
                        binding.homeContent.paymentCard.discountText.setText("0%");
                        binding.homeContent.paymentCard.discountText.setVisibility(View.GONE);
                        binding.homeContent.paymentCard.discountLabel.setVisibility(View.GONE);

                    } else {
                        String actualAmount = String.format("%s%s", failedCurrencySymbol, decimalFormat.format(Double.parseDouble(failedActualAmount)));
                        int length = actualAmount != null ? actualAmount.length() : 0;
                        Spannable spannableString = new SpannableStringBuilder(actualAmount);
                        spannableString.setSpan(new StrikethroughSpan(), 0, length, 0);

                        double discountPercentage = ((Double.parseDouble(failedActualAmount) - Double.parseDouble(amount)) / Double.parseDouble(failedActualAmount)) * 100;
                        if (discountPercentage != 0) {
                            binding.homeContent.paymentCard.discountText.setText(String.format("%s%%",decimalFormat.format(discountPercentage)));
                        } else {
                            binding.homeContent.paymentCard.discountText.setVisibility(View.GONE);
                            binding.homeContent.paymentCard.discountLabel.setVisibility(View.GONE);
                        }
                    }
                }
                else {
                    try {
                        Log.e("actualAmountSubcourse33", Double.parseDouble(failedActualAmount)+"");

                        String actualAmount = String.format("%s%s", failedCurrencySymbol, decimalFormat.format(Double.parseDouble(failedActualAmount)));
                        int length = actualAmount != null ? actualAmount.length() : 0;
                        Spannable spannableString = new SpannableStringBuilder(actualAmount);
                        spannableString.setSpan(new StrikethroughSpan(), 0, length, 0);

                        double discountedAmount = Double.parseDouble(failedActualAmount)-Double.parseDouble(amount);
                        double discountPercentage = ((discountedAmount)/Double.parseDouble(failedActualAmount)) * 100;
                        binding.homeContent.paymentCard.discountText.setText(String.format("%s%s",failedCurrencySymbol, decimalFormat.format(discountedAmount)+" ("+String.format("%s%%",decimalFormat.format(discountPercentage))+")"));
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }

                if(amount.equalsIgnoreCase("0")){
                    try {
                        binding.homeContent.paymentCard.finalAmountText.setText(String.format("%s%s", failedCurrencySymbol, decimalFormat.format(Double.parseDouble(amount))));
                    }
                    catch (Exception e){
                    }

                    binding.homeContent.paymentCard.finalAmountText.setText(String.format("%s%s", failedCurrencySymbol, amount));

                }

                TextInputEditText editTextNumber = binding.homeContent.paymentCard.cardNumberEdit;

                binding.homeContent.paymentCard.cvvEdit.getText().clear();
                binding.homeContent.paymentCard.dateEdit.getText().clear();
                editTextNumber.getText().clear();
                binding.homeContent.paymentCard.nameEdit.getText().clear();

                binding.homeContent.paymentCard.dateEdit.setOnKeyListener(null);

                binding.homeContent.paymentCard.dateEdit.setOnFocusChangeListener(new DatePickerFocusListener(HomeActivity.this));
                binding.homeContent.paymentCard.dateEdit.setOnClickListener(new DatePickerClickListener(HomeActivity.this));

                PaymentUtil util = new PaymentUtil(HomeActivity.this);
                editTextNumber.addTextChangedListener(new CardNumberWatcher(HomeActivity.this,util,editTextNumber));

                binding.homeContent.paymentCard.payNowButton.setOnClickListener(new PaymentCardSubmitListener(HomeActivity.this,contact,email,orderId));
            }

            @Override
            public void onUpiIntent(Intent intent, String transactionId) {
                HomeActivity.this.transactionId = transactionId;
                try {
                    ProgressDialogHelper.dismissProgressDialog();

                    PackageManager pm=getPackageManager();
                    boolean app_installed;
                    try {
                        pm.getPackageInfo("com.phonepe.app",PackageManager.GET_ACTIVITIES);
                        app_installed =true;
                    }
                    catch (PackageManager.NameNotFoundException e) {
                        app_installed =false;
                    }
                    if(app_installed){
                        startActivityForResult(intent, 777);
                    }
                }
                catch (Exception e){
                }

            }

            @Override
            public void onPaymentError(int i, String s) {
                if(razorpay!=null) {
                    binding.homeContent.loadingOverlay.setVisibility(View.GONE);
                    try {
                        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
                            ProgressDialogHelper.dismissProgressDialog();
                        }
                        if (!TextUtils.isEmpty(transactionId)) {
                            completeRazorpayPayment("", className);
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }

            @Override
            public void onPaymentSuccess(String paymentId) {
                String transactionId1 = transactionId;
                binding.homeContent.loadingOverlay.setVisibility(View.GONE);
                if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismissProgressDialog();
                }
                completeRazorpayPayment(paymentId,className);
            }

        });
        Bundle arguments = new Bundle();
        arguments.putBoolean("isIndianIP", isIndianIP);
        paymentFailureDialogFragment.setArguments(arguments);

        if (!isFinishing() && !isDestroyed()){

            prefs.getString("failed_currency_type", "");
            prefs.getString("total_emoney_currency", "₹");
            prefs.getString("failed_currency_symbol", "");
            // The symbols are compared case-insensitively. A failed purchase in a currency other
            // than the stored wallet currency is never shown.
            if(failedCurrencySymbol.equalsIgnoreCase(prefs.getString("total_emoney_currency", "₹"))) {
                    paymentFailureDialogFragment.show(getSupportFragmentManager(), paymentFailureDialogFragment.getTag());
            }
        }
    }
    //endregion

    @Override
    public final void onResult(String catName) {
        // Called when a category is picked. It stores the name, broadcasts firstTimeCategoryCourse
        // locally with it, saves it to prefs, and rebuilds the category title. An empty name skips
        // the broadcast and the save, and the title keeps the previous categoryLabel.
        binding.homeContent.categoryTitle.setVisibility(View.VISIBLE);
        this.catName = catName;
        String FirstLaunch1 = "firstTimeCategoryCourse";

        if(!TextUtils.isEmpty(catName)){
            Intent intent1=new Intent(FirstLaunch1);
            intent1.putExtra("catName",this.catName);
            LocalBroadcastManager.getInstance(HomeActivity.this).sendBroadcast(intent1);
            prefs.edit().putString("catName",this.catName).apply();
        }

        if(!TextUtils.isEmpty(this.catName) && !this.catName.equalsIgnoreCase("0")){
            categoryLabel = buildCategoryTitle(this.catName);
        }
        binding.homeContent.categoryTitle.setText(categoryLabel);
        binding.homeContent.categoryTitle.setEnabled(true);

        if (!TextUtils.isEmpty(this.catName)) {
            if (this.catName.contains("Class")|| this.catName.contains("class")) {
                binding.navDrawer.changeExamText.setText(R.string.change_add_exam);
            } else {
                binding.navDrawer.changeExamText.setText(R.string.change_add_exam);
            }
        } else {
            binding.navDrawer.changeExamText.setText(R.string.change_add_exam);
        }
    }

    /**
     * Handles a PayU payment that failed or was cancelled; paymentID carries the outcome text,
     * which is used as the event name for both analytics loggers. It first asks an unverified user
     * for a phone number, through Truecaller when usable or PhoneVerifyActivity otherwise. It then
     * sets failed_status, which makes onCreate offer the failure popup again, schedules the
     * failure alarm, and tells the server the payment was cancelled.
     */
    public final void handlePaymentFlowCompletion(String paymentID) {

        UserProfile2 userProfileFromCache = userCacheManager.getUserData();

        if(userProfileFromCache != null && !userProfileFromCache.isPhoneVerified()) {
            TruecallerSDK truecallerSDK = TruecallerSdkManager.getTruecallerSdk(homeActivity);
            // Truecaller is skipped when number_already_verified is set, even if the SDK is
            // usable.
            if (truecallerSDK.isUsable()&& !prefs.getBoolean("number_already_verified", false)) {
                firebaseAnalytics.logEvent("Phone_truecaller_view", null);
                truecallerSDK.getUserProfile(this);
            } else {
                Intent intent = new Intent(HomeActivity.this, PhoneVerifyActivity.class);
                intent.putExtra("isSuccess", false);
                intent.putExtra("header", "Please share your contact details so that we can get back to you");
                intent.putExtra("BundleTitle", bundleTitle!=null?bundleTitle:"");
                intent.putExtra("BundleIcon", "");
                startActivity(intent);
            }
        }
        prefs.edit().putBoolean("failed_status", true).apply();
        PaymentUtil util = new PaymentUtil(HomeActivity.this);
        util.scheduleFailureAlarm(bundleId,bundleTitle);

        util.notifyPaymentCancelled(paymentID,transactionId);
        appEventsLogger.logEvent(paymentID, eventParams);
        firebaseAnalytics.logEvent(paymentID, analyticsBundle);
    }
    public static HomePopupType popupType;
    /**
     * When true, init loads the top classes instead of building the pager directly.
     */
    public boolean shouldFetchTopClasses;

    /**
     * Wires the toolbar, drawer and home header once onCreate has loaded state. It sets the exam
     * or class wording, and stops at a retry dialog when no valid user is cached. Otherwise it
     * refreshes the header, requests the notification count, builds the pager, installs the click
     * handlers, applies a pending install referrer, and schedules the local notification alarms.
     * Most of those alarms use fixed request codes with FLAG_UPDATE_CURRENT, so calling this again
     * replaces them rather than adding new ones.
     */
    public final void init() {
        IncludedToolbarBinding mainBinding = binding.includedToolbar;
        bannerLayout = mainBinding.rlFourth;
        appBar = mainBinding.appBar;
        titleView = mainBinding.tvFourth;
        ((TextView) binding.navigationMenu.switchToErText).setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(catName)) {
            // Category names containing "Class" or "class" use the class wording for the change
            // and analysis entries.
            if (catName.contains("Class") || catName.contains("class")) {
                binding.navigationMenu.changeExamText.setText(StringResources.change_your_class);
                binding.navigationMenu.myAnalysisText.setText(StringResources.myreport_card);
            } else {
                binding.navigationMenu.changeExamText.setText(StringResources.change_your_exam);
                binding.navigationMenu.myAnalysisText.setText(StringResources.my_analysis);
            }
        }else {
            binding.navigationMenu.changeExamText.setText(StringResources.change_add_exam);
            binding.navigationMenu.myAnalysisText.setText(StringResources.my_analysis);
        }

        // Without a usable cached user, the only way forward is Retry. It signs the user out
        // completely and returns to SplashActivity.
        if(userData == null || userData.getUserId() <= 0 ){
            new MessageDialog(this).showTitledMessageDialog("Error", getString(StringResources.something_went_wrong),
                    getString(StringResources.retry), false, new MessageDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    try {
                        // The streak date is saved again, defaulting to today, before the local
                        // data is wiped.
                        Date streakDate = new Date(System.currentTimeMillis());
                        String currentDate = AppConstants.DATE_FORMAT_UNDERSCORE.format(streakDate);
                        String savedStreakDate = streakPrefs.getString("streak_date", currentDate);
                        Date dLearningDate = AppConstants.DATE_FORMAT_UNDERSCORE.parse(savedStreakDate);
                        CommonUtil.Companion.saveStreakDate(HomeActivity.this, dLearningDate);
                        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        if (manager != null) {
                            manager.cancelAll();
                        }
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut();
                        }
                        cancelProfileReminder();
                        CommonUtil.Companion.resetAlarms(HomeActivity.this);
                        CommonUtil.Companion.resetNotifications(HomeActivity.this);
                        CommonUtil.Companion.resetCache(HomeActivity.this);
                        // Clears the user cache, several preference files, the listed keys in
                        // prefs, and the local content-provider tables, so that the next sign-in
                        // starts from empty local state.
                        userCacheManager.clear();
                        streakPrefs.edit().clear().apply();
                        getSharedPreferences("user_data", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("phonenumber", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("profile_alarm", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("personal_chat_alarm", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("user_level", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("weak_topic_test_caching", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("weak_topic_test_api_hit_date", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("is_new_testattempted", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("message_sent_pref", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("test_attempt_pref", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("question_view_pref", MODE_PRIVATE).edit().clear().apply();
                        getSharedPreferences("doc_video_view_pref", MODE_PRIVATE).edit().clear().apply();
                        prefs.edit().remove("dynamic_test_count").apply();
                        prefs.edit().remove("infinity_time_long").apply();
                        prefs.edit().remove("infinity_tIMER_show").apply();
                        prefs.edit().putBoolean("new_account", false).apply();
                        prefs.edit().remove("failed_status").apply();
                        prefs.edit().remove("recommended_tests").apply();
                        prefs.edit().remove("infinity_back_pressed").apply();
                        prefs.edit().remove("skip_test_instructions").apply();
                        prefs.edit().remove("catId").apply();
                        prefs.edit().remove("dynamic_test_alert").apply();
                        prefs.edit().remove("catName").apply();
                        prefs.edit().remove("initial_course_notification").apply();
                        prefs.edit().remove("banner_data").apply();
                        prefs.edit().remove("total_emoney").apply();
                        prefs.edit().remove("progress_date").apply();
                        prefs.edit().remove("user_activation_read_doc").apply();
                        prefs.edit().remove("user_activation_attempt_test").apply();
                        prefs.edit().remove("user_activation_watch_video").apply();
                        prefs.edit().remove("user_activation_dynamic_test").apply();
                        prefs.edit().remove("user_activation_explore_course").apply();
                        prefs.edit().remove("USER_ACTIVATION_COMPLETE").apply();
                        prefs.edit().remove("pref_has_opened_edit_profile").apply();
                        prefs.edit().remove("one_tap_cancel_count").apply();
                        prefs.edit().remove("learningTime").apply();
                        prefs.edit().remove("CorrectAnswer").apply();
                        prefs.edit().remove("total_emoney_currency").apply();
                        prefs.edit().remove("user_currency_converter").apply();
                        prefs.edit().remove("IS_MOBILE_VERIFY").apply();
                        userPrefs.edit().clear().apply();
                        CommonUtil.Companion.resetLocalData(HomeActivity.this);
                        getContentResolver().delete(ActivityFeedContract.ActivityFeedOffline.CONTENT_URI, null, null);
                        getContentResolver().delete(ActivityFeedContract.TimelineQuestion.CONTENT_URI, null, null);
                        getContentResolver().delete(ActivityFeedContract.TimelineDocVideo.CONTENT_URI, null, null);
                        getContentResolver().delete(ClassContract.Courses.CONTENT_URI, null, null);
                        getContentResolver().delete(StreakContract.DailyStreaks.CONTENT_URI, null, null);
                        getContentResolver().delete(ContentPageContract.DiscussOffline.CONTENT_URI, null, null);
                        FirebaseMessaging.getInstance().deleteToken();
                        firebaseAnalytics.logEvent("Splash_Screen_View", null);
                        startActivity(new Intent(HomeActivity.this, SplashActivity.class).putExtra("logout", true));
                        finish();

                        // Runs after finish(). finish() only schedules the teardown, so this line
                        // still executes.
                        WorkManager.getInstance(HomeActivity.this).cancelUniqueWork("save_device_data_15min");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return;
        }

        // refreshHeader needs userData, which the check above guarantees.
        refreshHeader();
        if (CommonUtil.Companion.isLoggedIn(this)) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.addIfNotNull(userCacheManager.getToken(), "token");
            builder.addIfNotNull("YOUR_API_KEY", "apiKey");
            CommonParams params = new CommonParams(builder);

            RestClient.getNewApiInterface().getNotificationCount(params.getMap())
                    .enqueue(new NotificationCountResolver(this, this, userCacheManager.getToken().concat(" YOUR_API_KEY")));
        }
        // Depending on shouldFetchTopClasses, the pager is either left to fetchTopClasses or built
        // immediately.
        if (shouldFetchTopClasses) {
            fetchTopClasses();
        } else {
            prefs.getBoolean("partner_courses_available", false);
            setupViewPager();
            setupTabs();
        }

        DrawerLayout drawerLayout = binding.drawerLayout;
        DrawerLayout.SimpleDrawerListener slideListener = new DrawerLayout.SimpleDrawerListener() {
            @Override
            public final void onDrawerSlide(View drawerView, float slideOffset) {
                // Logged only when the drawer reaches fully open, an offset of 1.0.
                if (slideOffset == 1f) {
                    firebaseAnalytics.logEvent("SideBar_SideBar_Swipe", null);
                }
            }
        };
        // The listener is appended without replacing any listeners already registered.
        drawerLayout.addDrawerListener(slideListener);

        binding.includedToolbar.ivMenu.setVisibility(View.VISIBLE);
        binding.includedToolbar.tvFourth.setOnClickListener(view -> {
            firebaseAnalytics.logEvent("SideBar_Button_Click", null);
            binding.drawerLayout.openDrawer(GravityCompat.START);
        });

        binding.includedToolbar.ivMenu.setOnClickListener(view -> {
            firebaseAnalytics.logEvent("SideBar_Button_Click", null);
            binding.drawerLayout.openDrawer(GravityCompat.START);
        });

        binding.includedToolbar.ivSearch.setOnClickListener(view -> {
            // The tab index is read from the toolbar pager. Indexes 0 to 2 get names for
            // analytics, and any other index is sent as an empty name.
            int index = binding.includedToolbar.viewPager.getCurrentItem();
            Bundle bundle = new Bundle();
            String tabName;
            if (index == 0) tabName = "Learn Tab";
            else if (index == 1) tabName = "Discuss Tab";
            else if (index == 2) tabName = "My Profile Tab";
            else tabName = "";
            bundle.putString("Screen_Name", tabName);
            Bundle extras = new Bundle();
            extras.putBoolean("default_selection", false);
            extras.putBoolean("show_all_courses", true);
            extras.putBoolean("show_category_courses", true);

            firebaseAnalytics.logEvent("Search_Icon_Click", bundle);
            startActivity(new Intent(this, SearchActivity.class).putExtras(extras).setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        });

        binding.includedToolbar.ivStoreInfo.setOnClickListener(view -> {
            firebaseAnalytics.logEvent("Store_infoBtn_click", null);
            DialogInfinityFaqBinding infinityFaqBinding = DialogInfinityFaqBinding.inflate(getLayoutInflater());
            infinityFaqBinding.tvAskDifferent.setText("Welcome to Learnova Store!");
            storeSheet = new BottomSheetDialog(this);
            storeSheet.setContentView(infinityFaqBinding.llDifferentQuestion);
            storeSheet.setCancelable(true);
            infinityFaqBinding.tvCheckFaq.setOnClickListener(new HomeCancelClickListener(HomeActivity.this));
            firebaseAnalytics.logEvent("pt_tab_intro_popup", null);
            try {
                if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                    firebaseAnalytics.logEvent("pt_tab_intro_popup", null);
                    storeSheet.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The event logged depends on the toolbar pager's current page; the notification badge is
        // hidden once the notification list opens.
        binding.includedToolbar.ivNotification.setOnClickListener(view -> {
            if (!CommonUtil.isNetworkAvailable(this)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(this);
                return;
            }
            if (binding.includedToolbar.viewPager.getCurrentItem() == 0) {
                firebaseAnalytics.logEvent("LearnScr_notification_icon_click", null);
            } else if (binding.includedToolbar.viewPager.getCurrentItem() == 1) {
                firebaseAnalytics.logEvent("MyProfileScr_notif_icon_click", null);
            }else if (binding.includedToolbar.viewPager.getCurrentItem() == 2) {
                firebaseAnalytics.logEvent("Store_notifBtn_click", null);
            }else if (binding.includedToolbar.viewPager.getCurrentItem() == 3) {
                firebaseAnalytics.logEvent("More_Notif_click", null);
            } else {
                firebaseAnalytics.logEvent("Discuss_Notification_Click", null);
            }
            startActivity(new Intent(this, NotificationActivity.class));
            binding.includedToolbar.tvThird.setVisibility(View.GONE);
        });

        binding.includedToolbar.llSecond.setOnClickListener(view -> {
            if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(this);
                return;
            }
            firebaseAnalytics.logEvent("MyProfile_top_emoney_click", null);
            CommonUtil.Companion.trackEvent(homeActivity, "Toolbar Total EMoney");
            Log.d("TAG", "onClick: " + catId + catName);
            catId = prefs.getString("catId", "");
            catName = prefs.getString("catName", "");
            Bundle bundle = new Bundle();
            bundle.putString("courseId","0");
            bundle.putString("source","User Timeline");
            bundle.putString("ad_text", "toolbar emony");
            bundle.putBoolean("apply_emoney",true);
            Intent intent = new Intent(homeActivity,PaymentBaseActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        binding.includedToolbar.ivDiscuss.setOnClickListener(v -> {
            Context context = this;
            context.startActivity(new Intent(context, DiscussActivity.class));
        });

        if (checkDevice) {
            binding.navigationMenu.upgradeButton.setVisibility(View.GONE);
            binding.navigationMenu.upgradeNewLayout.setVisibility(View.GONE);
        } else {
            binding.navigationMenu.upgradeButton.setVisibility(View.VISIBLE);
            binding.navigationMenu.upgradeNewLayout.setVisibility(View.GONE);
        }

        binding.navigationMenu.emoneyLayout.setOnClickListener(v -> {
            if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(this);
                return;
            }

            String eMoney = prefs.getString("total_emoney", "");
            String _catId = prefs.getString("catId", "0");
            prefs.getString("catName", "0");

            // Members, or device-checked users, with access to the current category go to their
            // purchases. Everyone else goes to payment, with e-money applied when the stored
            // balance is non-empty and not "0".
            boolean isAccess = CommonUtil.Companion.checkAccess(userCacheManager, _catId);
            if (checkDevice) eventName = "sb_infinity_member";
            if ((checkDevice || isInfinityMember) && isAccess){
                startActivity(new Intent(this, MyPurchasesActivityK.class));
            }else {
                eventName = "sb_Upgrade";
                if (!TextUtils.isEmpty(eMoney) && !eMoney.equalsIgnoreCase("0")) {
                    CommonUtil.Companion.trackEvent(this, "Sidebar Total EMoney");
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId","0");
                    bundle.putInt("bundleId", Integer.parseInt(prefs.getString("bundleId_primary_cat", "0")));
                    bundle.putString("source","Learnova Money SideBar");
                    bundle.putString("ad_text", ((TextView) binding.navigationMenu.emoneyAmountText).getText().toString());
                    bundle.putBoolean("apply_emoney",true);
                    Intent intent = new Intent(this,PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    CommonUtil.Companion.trackEvent(this, "Sidebar Total EMoney");
                    Bundle bundle = new Bundle();
                    bundle.putString("source","Learnova Money SideBar");
                    bundle.putBoolean("apply_emoney",false);
                    bundle.putInt("bundleId", Integer.parseInt(prefs.getString("bundleId_primary_cat", "0")));
                    bundle.putString("courseId", "0");
                    Intent intent = new Intent(this,PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
            // Logs whichever event name the branch above chose; device-checked users without
            // access end up logging sb_Upgrade.
            firebaseAnalytics.logEvent(eventName, null);
        });

        // Logs the upgrade event, then opens payment with e-money applied when a nonzero balance
        // is stored.
        binding.navigationMenu.upgradeButton.setOnClickListener(v -> {
            if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(this);
                return;
            }

            eventName = "sb_upgrade_new";
            firebaseAnalytics.logEvent(eventName, null);
            String eMoney = prefs.getString("total_emoney", "");
            prefs.getString("catId", "0");
            prefs.getString("catName", "0");

            if (!TextUtils.isEmpty(eMoney) && !eMoney.equalsIgnoreCase("0")) {
                CommonUtil.Companion.trackEvent(this, "Sidebar Total EMoney");
                Bundle bundle = new Bundle();
                bundle.putString("courseId","0");
                bundle.putString("source","Learnova Money SideBar");
                bundle.putString("ad_text", ((TextView) binding.navigationMenu.emoneyAmountText).getText().toString());
                bundle.putBoolean("apply_emoney",true);
                Intent intent = new Intent(this,PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                CommonUtil.Companion.trackEvent(this, "Sidebar Total EMoney");
                Bundle bundle = new Bundle();
                bundle.putString("source","Learnova Money SideBar");
                bundle.putBoolean("apply_emoney",false);
                bundle.putString("courseId", "0");
                Intent intent = new Intent(this,PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        binding.navigationMenu.upgradeNewLayout.setOnClickListener(v -> {
            if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(this);
                return;
            }

            eventName = "sb_upgrade_new";
            firebaseAnalytics.logEvent(eventName, null);
            String eMoney = prefs.getString("total_emoney", "");
            prefs.getString("catId", "0");
            prefs.getString("catName", "0");

            if (!TextUtils.isEmpty(eMoney) && !eMoney.equalsIgnoreCase("0")) {
                CommonUtil.Companion.trackEvent(this, "Sidebar Total EMoney");
                Bundle bundle = new Bundle();
                bundle.putString("courseId","0");
                bundle.putString("source","Learnova Money SideBar");
                bundle.putString("ad_text", ((TextView) binding.navigationMenu.emoneyAmountText).getText().toString());
                bundle.putBoolean("apply_emoney",true);
                Intent intent = new Intent(this,PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                CommonUtil.Companion.trackEvent(this, "Sidebar Total EMoney");
                Bundle bundle = new Bundle();
                bundle.putString("source","Learnova Money SideBar");
                bundle.putBoolean("apply_emoney",false);
                bundle.putString("courseId", "0");
                Intent intent = new Intent(this,PaymentBaseActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Opens the course list in explore mode with all courses shown.
        binding.navigationMenu.exploreCoursesLayout.setOnClickListener(v -> {
            if (!CommonUtil.isNetworkAvailable(this)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(this);
                return;
            }

            firebaseAnalytics.logEvent("sb_explore_courses", null);
            eventName = "sb_Explore_Courses";
            Bundle extras = new Bundle();
            extras.putBoolean("isOpenedFromExplore", true);
            extras.putBoolean("default_selection", false);
            extras.putBoolean("show_all_courses", true);
            extras.putBoolean("show_category_courses", true);
            startActivity(new Intent(this, JoinNewCourseActivity.class).putExtras(extras));
        });

        ((TextView) binding.navigationMenu.shareAppText).setOnClickListener(v -> {
            eventName = "sb_ShareApp_and_Earn";
            firebaseAnalytics.logEvent(eventName, null);

            // Builds the refer-and-earn sheet. The user's coupon code and the earn texts are
            // filled only when they are stored.
            ReferAndEarnBinding referBinding = ReferAndEarnBinding.inflate(getLayoutInflater());

            firebaseAnalytics.logEvent("Popup_LearnEarn_view", null);
            referBinding.referralMessageTitleText.setText(StringResources.learn_earn);

            View shareCodeTwoText = referBinding.shareCodeTwoText;
            shareCodeTwoText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(prefs.getString("user_coupon_code", ""))) {
                String couponCode = prefs.getString("user_coupon_code", "");
                referBinding.inviteCodeText.setText(couponCode);
            }
            String eMoney = prefs.getString("converted_earn_emoney", "");
            if (!TextUtils.isEmpty(eMoney)) {
                String htmlAsString = "Share your invite code and<br>earn " + eMoney + " for every<br>friend you invite";
                Spanned htmlAsSpanned = CommonUtil.Companion.fromHtml(htmlAsString);
                referBinding.referralMessageText.setText(htmlAsSpanned);

                htmlAsString = "<b>Invite your friends<br></b> to study<br> on Learnova App";
                htmlAsSpanned = CommonUtil.Companion.fromHtml(htmlAsString);
                referBinding.referralMessageOneText.setText(htmlAsSpanned);

                htmlAsString = "<b>Friend signs up<br></b>using your<br>invite link/code";
                htmlAsSpanned = CommonUtil.Companion.fromHtml(htmlAsString);
                referBinding.referralMessageTwoText.setText(htmlAsSpanned);

                htmlAsString = "You both get<br><b>" + eMoney + " as Learnova<br>Money</b>";
                htmlAsSpanned = CommonUtil.Companion.fromHtml(htmlAsString);
                referBinding.referralMessageThreeText.setText(htmlAsSpanned);
            }

            BottomSheetDialog dialog = new BottomSheetDialog(homeActivity);
            dialog.setContentView(referBinding.rootView);
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

            referBinding.shareCodeLayout.setOnClickListener(new PageClickListener(3, this, dialog));
            referBinding.referLayout.setOnClickListener(new ShareAndActionClickListener(2, this, dialog));
            shareCodeTwoText.setOnClickListener(new CourseActionClickListener2(2, this, dialog));

            try {
                if (!isFinishing() && !isDestroyed()) {
                    dialog.show();
                    firebaseAnalytics.logEvent("Share_popup1_view", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.navigationMenu.profileLayout.setOnClickListener(v -> {
            Context context = HomeActivity.this;
            if (!CommonUtil.isNetworkAvailable(context)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(context);
                return;
            }

            context.startActivity(new Intent(context, EditProfileActivityKot.class));
        });

        binding.navigationMenu.myAnalysisText.setOnClickListener(v -> {
            if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(this);
                return;
            }
            firebaseAnalytics.logEvent("sb_MyAnalysis", null);
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawers();
            }
            startActivity(new Intent(this, BaseFragActivity.class));
        });

        ((TextView) binding.navigationMenu.unattemptedTestsText).setOnClickListener(v -> {
            eventName = "sb_My_Unattempted_Tests";
            firebaseAnalytics.logEvent(eventName, null);
            Bundle bundle = new Bundle();
            bundle.putBoolean("attempted", true);
            Intent intent = new Intent(this, RecommendedDocActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        binding.navigationMenu.flashCardsLayout.setOnClickListener(v -> {
            Context context = HomeActivity.this;
            context.startActivity(new Intent(context, FlashCardActivityNew.class));
        });

        binding.navigationMenu.messagesLayout.setOnClickListener(v -> {
            eventName = "sb_My_Messages";
            firebaseAnalytics.logEvent(eventName, null);

            if (!CommonUtil.Companion.isLoggedIn(HomeActivity.this)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(this);
                return;
            }

            // In the main app, members open their messages directly and non-members go to payment
            // with the messaging loader text. Outside the main app, a dialog offers to switch
            // apps.
            if (CommonUtil.Companion.isMainApp()) {
                if (isInfinityMember) {
                    startActivity(new Intent(this, DiscussActivity.class));
                } else {
                    CommonUtil.Companion.trackEvent(this, "Sidebar Messages");
                    prefs.getString("catId", "0");
                    prefs.getString("catName", "0");
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId","0");
                    bundle.putString("source","Sidebar Messages");
                    bundle.putString("ad_text","Messages");
                    bundle.putBoolean("isInfinity",true);
                    bundle.putBoolean("loader_icon_Invisible",true);
                    bundle.putString("loader","Messaging \nFeature of Learnova Infinity Package");
                    Intent intent = new Intent(this,PaymentBaseActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else {
                new TwoButtonDialog(this).showTwoButtonDialog(null, "This feature is now available only on the main Learnova app. Please switch to the original Learnova app to access.", "Switch App", "Cancel", true, new SwitchAppCallback(this));
            }
        });

        binding.navigationMenu.needHelpBinding.tvTitle.setOnClickListener(v -> {
            firebaseAnalytics.logEvent("sb_ftr_ShareApp_bnr_click", null);
            CommonUtil.Companion.shareApp(this);
        });
        binding.drawerContent.tvShareApp.setOnClickListener(v -> CommonUtil.Companion.shareApp(this));
        binding.navDrawer.tvShareApp.setOnClickListener(v -> CommonUtil.Companion.shareApp(this));
        // The drawer's switch button runs SwitchAppCallback's negative action directly.
        binding.navDrawer.switchAppButton.setOnClickListener(v -> new SwitchAppCallback(this).onNegative());

        binding.navigationMenu.inviteCouponLayout.setOnClickListener(new ApplyInviteCouponClickListener(this));

        binding.navigationMenu.moreLayout.setOnClickListener(v -> {
            eventName = "sb_More";
            firebaseAnalytics.logEvent(eventName, null);
            binding.navigationMenu.moreContainer.setVisibility(View.VISIBLE);
            binding.navigationMenu.moreLayout.setVisibility(View.GONE);
        });

        binding.navigationMenu.pricingPlansLayout.setOnClickListener(v -> {
            openPaymentPage(this, "SideBar Check Pricing", "Learnova Pricing");
            eventName = "sb_Pricing_Plans";
            firebaseAnalytics.logEvent(eventName, null);
        });

        binding.includedToolbar.bottomAdBinding.tvAdTitle.setOnClickListener(v -> {
            openPaymentPage(this, "Learn Tab Top Ad", binding.includedToolbar.topAdBinding.tvAdTitle.getText().toString());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    topAdDismissed = true;
                    binding.includedToolbar.topAdBinding.adLayout.setVisibility(View.GONE);
                }
            }, 1000);
            if(binding.includedToolbar.topAdBinding.llTimer.getVisibility() == View.VISIBLE) {
                firebaseAnalytics.logEvent("LearnTab_top_banner_price_timer_click", null);
            } else {
                firebaseAnalytics.logEvent("LearnTab_top_banner_activity_ad_click", null);
            }
        });

        // The top ad opens payment with its title as the ad text and hides itself one second
        // later. Whether the timer row is visible decides which event is logged.
        binding.includedToolbar.topAdBinding.adLayout.setOnClickListener(v -> {
            openPaymentPage(this, "Learn Tab Top Ad", binding.includedToolbar.topAdBinding.tvAdTitle.getText().toString());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    topAdDismissed = true;
                    binding.includedToolbar.topAdBinding.adLayout.setVisibility(View.GONE);
                }
            }, 1000);
            if(binding.includedToolbar.topAdBinding.llTimer.getVisibility() == View.VISIBLE) {
                firebaseAnalytics.logEvent("LearnTab_top_banner_price_timer_click", null);
            } else {
                firebaseAnalytics.logEvent("LearnTab_top_banner_activity_ad_click", null);
            }
        });

        binding.includedToolbar.bottomAdBinding.tvAction.setOnClickListener(v -> {
            openPaymentPage(this, "Home Screen Bottom Ad", binding.includedToolbar.bottomAdBinding.tvAdTitle.getText().toString());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.includedToolbar.bottomAdBinding.getRoot().setVisibility(View.GONE);
                }
            }, 1000);
            bottomAdDismissed = true;
            firebaseAnalytics.logEvent("LearnTab_bottom_floating_activity_click", null);
        });

        // Closing an ad only hides it for this instance; the dismissed flags are not stored.
        binding.includedToolbar.topAdBinding.ivClose.setOnClickListener(v -> {
            topAdDismissed = true;
            binding.includedToolbar.topAdBinding.adLayout.setVisibility(View.GONE);
        });

        binding.includedToolbar.bottomAdBinding.ivClose.setOnClickListener(v -> {
            bottomAdDismissed = true;
            binding.includedToolbar.bottomAdBinding.getRoot().setVisibility(View.GONE);
        });

        binding.includedToolbar.bottomAdBinding.llAdContent.setOnClickListener(v -> {
            openPaymentPage(this, "Home Screen Bottom Ad", binding.includedToolbar.bottomAdBinding.tvAdTitle.getText().toString());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.includedToolbar.bottomAdBinding.getRoot().setVisibility(View.GONE);
                }
            }, 1000);
            bottomAdDismissed = true;
            firebaseAnalytics.logEvent("LearnTab_bottom_floating_activity_click", null);
        });

        // Tapping the failure strip opens payment, hides the strip, clears failed_status and
        // resets bundleId to 0.
        binding.includedToolbar.failurePopupBinding.getRoot().setOnClickListener(v -> {
            openPaymentPage(this, "Home Screen Failure Popup", binding.includedToolbar.failurePopupBinding.tvAction.getText().toString());
            binding.includedToolbar.failurePopupBinding.getRoot().setVisibility(View.GONE);
            prefs.edit().putBoolean("failed_status", false).apply();
            bundleId = 0;
        });

        // Both streak entry points open the streak detail screen and log an event chosen by the
        // current toolbar page.
        binding.includedToolbar.ivStreak.setOnClickListener(v -> {
            if (!CommonUtil.isNetworkAvailable(this)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(this);
                return;
            }
            if (binding.includedToolbar.viewPager.getCurrentItem() == 1) {
                firebaseAnalytics.logEvent("Discuss_titlebar_streaks", null);
            }else {
                firebaseAnalytics.logEvent("More_streaks_click", null);
            }
            startActivity(new Intent(this, StreakDetailActivityNew.class));
        });

        binding.includedToolbar.lottieView.setOnClickListener(v -> {
            if (!CommonUtil.isNetworkAvailable(this)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(this);
                return;
            }
            if (binding.includedToolbar.viewPager.getCurrentItem() == 1) {
                firebaseAnalytics.logEvent("Discuss_titlebar_streaks", null);
            }else {
                firebaseAnalytics.logEvent("More_streaks_click", null);
            }
            startActivity(new Intent(this, StreakDetailActivityNew.class));
        });

        ((TextView) binding.navigationMenu.switchToErText).setOnClickListener(view -> {
            eventName = "sb_Switch_to_ER";
            firebaseAnalytics.logEvent(eventName, null);
            try {
                // getLaunchIntentForPackage returns null for an app that is not installed, and
                // startActivity(null) throws, which drops into the store fallback below.
                startActivity(getPackageManager().getLaunchIntentForPackage("com.learnova.app"));
            } catch (Exception ignored) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                PackageManager packageManager = getPackageManager();
                if (!TextUtils.isEmpty(null)) {
                    intent.setData(Uri.parse(null));
                } else {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.learnova.app"));
                }
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(HomeActivity.this, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
                }
            }
        });

        ((TextView) binding.navigationMenu.needHelpText).setOnClickListener(view -> {
            eventName = "sb_Need_Help";
            firebaseAnalytics.logEvent(eventName, null);
            DialogNeedHelpDrawerBinding dialogBinding = DialogNeedHelpDrawerBinding.inflate(getLayoutInflater());
            alertDialog = (new AlertDialog.Builder(HomeActivity.this)).setView(dialogBinding.getRoot()).setCancelable(true).create();
            // The schedule-call option is hidden for device-checked users.
            if (checkDevice) {
                dialogBinding.tvScheduleCall.setVisibility(View.GONE);
            } else {
                dialogBinding.tvScheduleCall.setVisibility(View.VISIBLE);
            }
            dialogBinding.tvFaqs.setOnClickListener(new HomeNeedHelpClickListener(this));
            dialogBinding.tvReport.setOnClickListener(new NeedHelpClickListener(this));
            dialogBinding.tvPrivacyPolicy.setOnClickListener(new NeedHelpPrivacyClickListener(this));
            dialogBinding.tvScheduleCall.setOnClickListener(new HomeNeedHelpClickListener2(this));

            try {
                if (!isFinishing() && !isDestroyed()) {
                    alertDialog.show();
                    if (alertDialog.getWindow() != null) {
                        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                        InsetDrawable inset = new InsetDrawable(back, 20);
                        alertDialog.getWindow().setBackgroundDrawable(inset);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.navigationMenu.darkModeLayout.setOnClickListener(new DarkModeClickListener(this));

        binding.navigationMenu.changeExamText.setOnClickListener(view -> {
            if (!CommonUtil.isNetworkAvailable(this)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(this);
                return;
            }
            if (!TextUtils.isEmpty(catName)) {
                if (catName.contains("Class") || catName.contains("class")) {
                    firebaseAnalytics.logEvent("sb_Change_your_Class", null);
                } else {
                    firebaseAnalytics.logEvent("sb_Change_your_Exam", null);
                }
            } else {
                firebaseAnalytics.logEvent("sb_Change_your_Exam_Class", null);
            }
            eventName = "sb_Change_your_Exam_Class";
            firebaseAnalytics.logEvent(eventName, null);
            startActivity(new Intent(this, ChangeAddRemoveClassActivity.class));
        });

        ((TextView) binding.navigationMenu.advertiserIdText).setOnClickListener(view -> {
            prefs.getString("AndroidAdvertiserId", "");
            String idString = prefs.getString("AndroidAdvertiserId", "");

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Advertiser Id: " +idString);
            sendIntent.setType("text/plain");

            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(sendIntent, "Share using"));
            }
        });

        ((TextView) binding.navigationMenu.myPurchasesText).setOnClickListener(view -> {
            if (!CommonUtil.isNetworkAvailable(this)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(this);
                return;
            }
            eventName = "sb_My_Purchases";
            firebaseAnalytics.logEvent(eventName, null);
            startActivity(new Intent(this, MyPurchasesActivityK.class));
        });

        ((TextView) binding.navigationMenu.studyReminderText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eventName = "sb_Study_Reminder";
                firebaseAnalytics.logEvent(eventName, null);

                DialogStudyReminderBinding dialogBinding = DialogStudyReminderBinding.inflate(getLayoutInflater());
                // With a reminder already set, this dialog offers change and disable. Otherwise
                // the time picker opens directly and this dialog is never shown, though its
                // listeners are still attached below.
                if (prefs.getBoolean("study_reminder_alarm_set", false)) {
                    dialogBinding.llTime.setVisibility(View.GONE);
                    dialogBinding.tvSet.setText(getString(StringResources.change_reminder));
                    dialogBinding.tvSetTime.setVisibility(View.GONE);
                    dialogBinding.tvSet.setVisibility(View.VISIBLE);
                    dialogBinding.tvDisable.setVisibility(View.VISIBLE);

                    alertDialog = new AlertDialog.Builder(HomeActivity.this).setView(dialogBinding.getRoot()).setCancelable(true).create();
                    try {
                        if (!isFinishing() && !isDestroyed()) {
                            alertDialog.show();
                            if (alertDialog.getWindow() != null) {
                                ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                                InsetDrawable inset = new InsetDrawable(back, 20);
                                alertDialog.getWindow().setBackgroundDrawable(inset);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    HomeActivity.showPracticeReminderDialog(HomeActivity.this, false);
                }
                // the handlers receive a ReminderHandler, not the activity
                dialogBinding.tvSet.setOnClickListener(new MultiTargetClickListener(new ReminderHandler(HomeActivity.this), 2));
                dialogBinding.tvDisable.setOnClickListener(new MultiActionClickListener(new ReminderHandler(HomeActivity.this), 4));
            }
        });

        ((TextView) binding.navigationMenu.studyActivityText).setOnClickListener(view -> {
            if (!CommonUtil.isNetworkAvailable(this)) {
                androidx.compose.foundation.text.o1.showNoInternetToast(this);
                return;
            }
            eventName = "sb_Study_Activity";
            firebaseAnalytics.logEvent(eventName, null);
            startActivity(new Intent(this, StudyActivity.class));
        });

        binding.navigationMenu.editProfileText.setOnClickListener(view -> {
            eventName = "sb_My_Edit_Profile";
            firebaseAnalytics.logEvent(eventName, null);
            startActivity(new Intent(this, EditProfileActivityKot.class));
        });

        // Once a referral has been applied, the invite entry is hidden. Otherwise a stored install
        // referrer that is a bare code rather than a URL is applied silently.
        if (prefs.getBoolean("referral_applied", false)) {
            binding.navigationMenu.inviteCouponLayout.setVisibility(View.GONE);
        } else {
            binding.navigationMenu.inviteCouponLayout.setVisibility(View.VISIBLE);
            String referrer = prefs.getString("install_referrer", "");
            if (!TextUtils.isEmpty(referrer) && !URLUtil.isValidUrl(referrer)) {
                applyUserSpecificCouponCode(referrer, false);
            }
        }

        // On the launch counts listed below, a notification broadcast is sent immediately rather
        // than scheduled. Its intent reopens this screen with offlineNotificationClicked set, and
        // device-checked users get none.
        if (!checkDevice) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("offlineNotificationClicked", true);

            Intent broadcastIntent = new Intent(this, MyNotificationPublisher.class);
            broadcastIntent.putExtra("intent", intent);
            broadcastIntent.putExtra("scrollTo", true);
            broadcastIntent.putExtra("clearTask", true);

            if (launchCount == 11 || launchCount == 55) { // Invite 5 Friends & Get INR 250
                broadcastIntent.putExtra("title", "Invite 5 Friends & Get INR 250");
                broadcastIntent.putExtra("text", "Share the App with 5 Friends and get INR 250 on Learnova Infinity!");
                broadcastIntent.putExtra("offlineNotificationTypeID", "3156");
                broadcastIntent.putExtra("offlineNotificationName", "OLN_Invite_5_Friends_Get_INR_250");
                sendBroadcast(broadcastIntent);
            } else if (launchCount == 22 || launchCount == 75) { // Invite Friends Preparing
                String examName = prefs.getString("catName", "0");
                if (!TextUtils.isEmpty(examName) && !examName.equalsIgnoreCase("0")) {
                    broadcastIntent.putExtra("title", "Invite Friends Preparing for " + examName);
                    broadcastIntent.putExtra("text", "Share the App with 5 Friends and get INR 250 on Learnova Infinity!");
                    broadcastIntent.putExtra("offlineNotificationTypeID", "3158");
                    broadcastIntent.putExtra("offlineNotificationName", "OLN_Invite_Friends_Preparing_for");
                    sendBroadcast(broadcastIntent);
                }
            } else if (launchCount == 33 || launchCount == 95) { // Get Friends to Follow You
                broadcastIntent.putExtra("title", "Get Friends to Follow You");
                broadcastIntent.putExtra("text", "Invite your Friends to Study, Compete & Discuss together + Get Learnova Money for each friend who joins from your invite!");
                broadcastIntent.putExtra("offlineNotificationTypeID", "3160");
                broadcastIntent.putExtra("offlineNotificationName", "OLN_Get_Friends_to_Follow_You");
                sendBroadcast(broadcastIntent);
            } else if (launchCount == 46 || launchCount == 105) { // Study Together, Grow Together
                broadcastIntent.putExtra("title", "Study Together, Grow Together!");
                broadcastIntent.putExtra("text", "Invite your Good Friends to study together with you on Learnova and make high scores together + Get Bonus Learnova Money when any of your friend joins!");
                broadcastIntent.putExtra("offlineNotificationTypeID", "3162");
                broadcastIntent.putExtra("offlineNotificationName", "OLN_Study_Together_Grow_Together");
                sendBroadcast(broadcastIntent);
            }
        }

        // Logs which sign-in route led here, then clears home_method so the route is logged only
        // once.
        switch (prefs.getString("home_method", "")) {
            case "signup":
                firebaseAnalytics.logEvent("Learn_view_From_SignUp", null);
                break;
            case "login":
                firebaseAnalytics.logEvent("Learn_view_From_Login", null);
                break;
            case "facebook":
                firebaseAnalytics.logEvent("Learn_view_From_Facebook", null);
                break;
            case "google":
                firebaseAnalytics.logEvent("Learn_view_From_Google", null);
                break;
        }

        androidx.activity.n.putString(prefs, "home_method", "");

        // Schedules streak reminders for 13:00 tomorrow and the day after. The calendar is set to
        // today at 13:00:00.000 and then offset by 86,400,000 and 172,800,000 ms. Each alarm is
        // cancelled before it is set, so a relaunch reschedules it rather than adding a second
        // one.
        try {
            if (!TextUtils.isEmpty(catName) && !catName.equalsIgnoreCase("0")) {
                Intent i = new Intent(this, StreakDetailActivityNew.class);
                AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, 13);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                Intent mIntentLOne = new Intent(this, MyNotificationPublisher.class);
                mIntentLOne.putExtra("intent", i);
                mIntentLOne.putExtra("title", "Got 10 minutes?");
                mIntentLOne.putExtra("text", "Practice for " + catName + " today and take your streak forward!");
                mIntentLOne.putExtra("offlineNotificationTypeID", "3148");
                mIntentLOne.putExtra("offlineNotificationName", "OLN_Got_10_minutes");
                PendingIntent pOneIntent = PendingIntent.getBroadcast(this, 473, mIntentLOne, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (manager != null && manager.canScheduleExactAlarms()) {
                        manager.cancel(pOneIntent);
                        manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 86400000, pOneIntent);
                    } else {
                        manager.cancel(pOneIntent);
                        manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 86400000, pOneIntent);
                    }
                } else if (manager != null) {
                    manager.cancel(pOneIntent);
                    manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 86400000, pOneIntent);
                }

                Intent mIntentLTwo = new Intent(this, MyNotificationPublisher.class);
                mIntentLTwo.putExtra("intent", i);
                mIntentLTwo.putExtra("title", "Don\u2019t break your learning streak!");
                mIntentLTwo.putExtra("text", "Continue your preparation for " + catName + " today and carry forward your streak");
                mIntentLTwo.putExtra("offlineNotificationTypeID", "3150");
                mIntentLTwo.putExtra("offlineNotificationName", "OLN_Don\u2019t_break_your_learning_streak");
                PendingIntent pTwoIntent = PendingIntent.getBroadcast(this, 474, mIntentLTwo, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                if (manager != null) {
                    manager.cancel(pTwoIntent);
                    manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 172800000, pTwoIntent);
                }
            }
        } catch (Exception ignored) {}

        try {
            // The four group-feature notifications are scheduled once, guarded by
            // class_group_notifications_set. They fire at 14:00 one, three, five and eleven days
            // out (86,400,000, 259,200,000, 432,000,000 and 950,400,000 ms), each under its own
            // request code.
            if (!prefs.getBoolean("class_group_notifications_set", false)) {
                Intent i = new Intent(this, HomeActivity.class);
                i.putExtra("offlineNotificationClicked", true);
                AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, 14);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                Intent groupOneIntent = new Intent(this, MyNotificationPublisher.class);
                groupOneIntent.putExtra("intent", i);
                groupOneIntent.putExtra("title", "Feature Update: Learnova Groups");
                groupOneIntent.putExtra("text", "Now you can make your personal group of friends on Learnova. Add your friends now and let the competitions begin!");
                groupOneIntent.putExtra("offlineNotificationTypeID", "3152");
                groupOneIntent.putExtra("offlineNotificationName", "OLN_Feature_Update_ValmeRix_Groups");
                PendingIntent pGroupOneIntent = PendingIntent.getBroadcast(this, 66546, groupOneIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (manager != null && manager.canScheduleExactAlarms()) {
                        manager.cancel(pGroupOneIntent);
                        manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 86400000, pGroupOneIntent);
                    } else {
                        manager.cancel(pGroupOneIntent);
                        manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 86400000, pGroupOneIntent);
                    }
                } else if (manager != null) {
                    manager.cancel(pGroupOneIntent);
                    manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 86400000, pGroupOneIntent);
                }

                Intent groupTwoIntent = new Intent(this, MyNotificationPublisher.class);
                groupTwoIntent.putExtra("intent", i);
                groupTwoIntent.putExtra("title", "Learnova Groups are here!");
                groupTwoIntent.putExtra("text", "Learn, Share and Compete at one place. Make your personal group on Learnova now and learn like never before!");
                groupTwoIntent.putExtra("offlineNotificationTypeID", "3154");
                groupTwoIntent.putExtra("offlineNotificationName", "OLN_ValmeRix_Groups_are_here");
                PendingIntent pGroupTwoIntent = PendingIntent.getBroadcast(this, 33131, groupTwoIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (manager != null && manager.canScheduleExactAlarms()) {
                        manager.cancel(pGroupTwoIntent);
                        manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 259200000, pGroupTwoIntent);
                    } else {
                        manager.cancel(pGroupTwoIntent);
                        manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 259200000, pGroupTwoIntent);
                    }
                } else if (manager != null) {
                    manager.cancel(pGroupTwoIntent);
                    manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 259200000, pGroupTwoIntent);
                }

                Intent groupThreeIntent = new Intent(this, MyNotificationPublisher.class);
                groupThreeIntent.putExtra("intent", i);
                groupThreeIntent.putExtra("title", "Feature Update: Learnova Groups");
                groupThreeIntent.putExtra("text", "Now you can make your personal group of friends on Learnova. Add your friends now and let the competitions begin!");
                groupThreeIntent.putExtra("offlineNotificationTypeID", "3152");
                groupThreeIntent.putExtra("offlineNotificationName", "OLN_Feature_Update_ValmeRix_Groups");
                PendingIntent pGroupThreeIntent = PendingIntent.getBroadcast(this, 66548, groupThreeIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (manager != null && manager.canScheduleExactAlarms()) {
                        manager.cancel(pGroupThreeIntent);
                        manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 432000000, pGroupThreeIntent);
                    } else {
                        manager.cancel(pGroupThreeIntent);
                        manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 432000000, pGroupThreeIntent);
                    }
                } else if (manager != null) {
                    manager.cancel(pGroupThreeIntent);
                    manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 432000000, pGroupThreeIntent);
                }

                Intent groupFourIntent = new Intent(this, MyNotificationPublisher.class);
                groupFourIntent.putExtra("intent", i);
                groupFourIntent.putExtra("title", "Learnova Groups are here!");
                groupFourIntent.putExtra("text", "Learn, Share and Compete at one place. Make your personal group on Learnova now and learn like never before!");
                groupFourIntent.putExtra("offlineNotificationTypeID", "3154");
                groupFourIntent.putExtra("offlineNotificationName", "OLN_ValmeRix_Groups_are_here");
                PendingIntent pGroupFourIntent = PendingIntent.getBroadcast(this, 66549, groupFourIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (manager != null && manager.canScheduleExactAlarms()) {
                        manager.cancel(pGroupFourIntent);
                        manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 950400000, pGroupFourIntent);
                    } else {
                        manager.cancel(pGroupFourIntent);
                        manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 950400000, pGroupFourIntent);
                    }
                } else if (manager != null) {
                    manager.cancel(pGroupFourIntent);
                    manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + 950400000, pGroupFourIntent);
                }
                prefs.edit().putBoolean("class_group_notifications_set", true).apply();
            }
        } catch (Exception ignored) {
        }

        // Course-discovery alarms three, five, ten and fifteen days out, at 21:00, 18:00, 22:00
        // and 10:00, with request codes 175 to 178.
        scheduleCourseNotification("3535", "Notif_OFF_explore_courses_D03_2100", 259200000, 21, 175);
        scheduleCourseNotification("3528", "Notif_OFF_explore_courses_D05_1800", 432000000, 18, 176);
        scheduleCourseNotification("3530", "Notif_OFF_explore_courses_D10_2200", 864000000, 22, 177);
        scheduleCourseNotification("3532", "Notif_OFF_explore_courses_D15_1000", 1296000000, 10, 178);

        String weeklyName = CommonUtil.Companion.getUserFirstName(this);
        // Weekly report alarm whose target opens this screen on tab 2. The calendar moves one week
        // ahead, then its day is set to Sunday (1) at 08:00 within that calendar week, whose first
        // day depends on the locale. For example, on a Wednesday with Sunday-first weeks it lands
        // four days later.
        Intent weeklyTarget = new Intent(this, HomeActivity.class);
        weeklyTarget.putExtra("tab_index", 2);
        Intent weeklyIntent = new Intent(this, MyNotificationPublisher.class);
        weeklyIntent.putExtra("intent", weeklyTarget);
        weeklyIntent.putExtra("title", String.format("%s, your weekly report card \u2705 \ud83d\udcc3", weeklyName));
        weeklyIntent.putExtra("text", "Tap to check how you performed last week.");
        weeklyIntent.putExtra("icon", DrawableResources.course_noti);
        weeklyIntent.putExtra("offlineNotificationTypeID", "3548");
        weeklyIntent.putExtra("offlineNotificationName", "Notif_trig_weekly_report");
        weeklyIntent.putExtra("notification_id", 174);
        PendingIntent weeklyPending = PendingIntent.getBroadcast(this, 174, weeklyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar weeklyCalendar = Calendar.getInstance();
        if (weeklyCalendar.get(Calendar.DAY_OF_WEEK) >= 1) {
            weeklyCalendar.setTimeInMillis(System.currentTimeMillis() + 604800000L);
        }
        weeklyCalendar.set(Calendar.DAY_OF_WEEK, 1);
        weeklyCalendar.set(Calendar.HOUR_OF_DAY, 8);
        weeklyCalendar.set(Calendar.MINUTE, 0);
        weeklyCalendar.set(Calendar.SECOND, 0);
        Objects.toString(weeklyCalendar.getTime());
        AlarmManager weeklyManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.S) {
            if (weeklyManager != null && weeklyManager.canScheduleExactAlarms()) {
                weeklyManager.setExact(AlarmManager.RTC_WAKEUP, weeklyCalendar.getTimeInMillis(), weeklyPending);
            } else {
                weeklyManager.cancel(weeklyPending);
                weeklyManager.set(AlarmManager.RTC_WAKEUP, weeklyCalendar.getTimeInMillis(), weeklyPending);
            }
        } else if (weeklyManager != null) {
            weeklyManager.setExact(AlarmManager.RTC_WAKEUP, weeklyCalendar.getTimeInMillis(), weeklyPending);
        }

        String monthlyName = CommonUtil.Companion.getUserFirstName(this);
        Intent monthlyTarget = new Intent(this, HomeActivity.class);
        monthlyTarget.putExtra("tab_index", 2);
        Intent monthlyIntent = new Intent(this, MyNotificationPublisher.class);
        monthlyIntent.putExtra("intent", monthlyTarget);
        monthlyIntent.putExtra("title", String.format("%s, your monthly report card \u2705 \ud83d\udcc3", monthlyName));
        monthlyIntent.putExtra("text", "Tap to check how you performed last month.");
        monthlyIntent.putExtra("icon", DrawableResources.course_noti);
        monthlyIntent.putExtra("offlineNotificationTypeID", "3552");
        monthlyIntent.putExtra("offlineNotificationName", "Notif_trig_monthly_report");
        monthlyIntent.putExtra("notification_id", 173);
        PendingIntent monthlyPending = PendingIntent.getBroadcast(this, 173, monthlyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar monthlyCalendar = Calendar.getInstance();
        // Monthly report alarm at 10:00 on the first day of next month. Date.getMonth is 0-based
        // like Calendar.MONTH, and December's 11 + 1 = 12 rolls over to January of the next year
        // because Calendar is lenient by default.
        monthlyCalendar.set(Calendar.MONTH, monthlyCalendar.getTime().getMonth() + 1);
        monthlyCalendar.set(Calendar.DAY_OF_MONTH, 1);
        monthlyCalendar.set(Calendar.HOUR_OF_DAY, 10);
        monthlyCalendar.set(Calendar.MINUTE, 0);
        monthlyCalendar.set(Calendar.SECOND, 0);
        Objects.toString(monthlyCalendar.getTime());
        AlarmManager monthlyManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (sdkInt >= Build.VERSION_CODES.S) {
            if (monthlyManager != null && monthlyManager.canScheduleExactAlarms()) {
                monthlyManager.setExact(AlarmManager.RTC_WAKEUP, monthlyCalendar.getTimeInMillis(), monthlyPending);
            } else {
                monthlyManager.cancel(monthlyPending);
                monthlyManager.set(AlarmManager.RTC_WAKEUP, monthlyCalendar.getTimeInMillis(), monthlyPending);
            }
        } else if (monthlyManager != null) {
            monthlyManager.setExact(AlarmManager.RTC_WAKEUP, monthlyCalendar.getTimeInMillis(), monthlyPending);
        }
    }
    /**
     * Static time of the last back press, checked against a two-second window for
     * press-again-to-exit.
     */
    public static long lastBackPressTime;
    public boolean isPaymentStarted;
    /**
     * Logs a purchase to Facebook with the amount and currency, and Firebase's purchase event with
     * the bundle that trackPurchaseEvent filled. amount must parse as a number and currency must
     * be a valid ISO code, because Currency.getInstance throws otherwise.
     */
    public final void logPurchase() {
        appEventsLogger.logPurchase(BigDecimal.valueOf(Double.parseDouble(amount)), Currency.getInstance(currency.toUpperCase()), eventParams);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, analyticsBundle);
    }

    /**
     * Tells the server whether notifications are disabled. On HTTP 200 it saves the same value to
     * NOTIF_PERM_UPDATED_BACKEND, and onCreate compares that value with the permission state to
     * decide whether to send again. It is skipped when no user is cached, and failures are
     * ignored.
     */
    public final void syncNotificationPermission(final boolean disabled) {
        if (userData == null) return;
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userData.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(disabled, "disabled");
        CommonParams commonParams = new CommonParams(builder);
        Objects.toString(commonParams.getMap());
        RestClient.getNewApiInterface().updateNotifications(commonParams.getMap()).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.code() == 200) {
                    prefs.edit().putBoolean("NOTIF_PERM_UPDATED_BACKEND", disabled).apply();
                    response.body().toString();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Routes results by request code. 777, the UPI intent, or a result code of 777 completes the
     * payment when data came back. 101 is the PayU result. 3554 reports the in-app update outcome
     * as a toast. 100 goes to Truecaller. Any other code goes to payUseCases when it exists.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 777 || resultCode == 777) {
            if (data != null && data.getExtras() != null) {
                onPaymentResultOk(transactionId);
                trackPurchaseEvent();
            }
        } else if (requestCode == 101 || requestCode == 100 || requestCode == 3554) {
            if(requestCode == 101) {
                Objects.toString(razorpay);
                try {
                    // transactionId is filled only when empty. It prefers the txnId extra, then
                    // the top-level txnId in payu_response, then result.txnId. getString throws
                    // when a key is missing, which ends the lookup in the catch.
                    if (data != null && data.getExtras() != null && TextUtils.isEmpty(transactionId)) {
                        if (data.getExtras().getString("txnId", "") != null && !androidx.activity.i0.isStringExtraEmpty(data, "txnId", "")) {
                            transactionId = data.getExtras().getString("txnId", "");
                        } else {
                            if (data.getExtras().getString("payu_response") != null) {
                                JSONObject jsonObjec = new JSONObject(data.getExtras().getString("payu_response"));
                                jsonObjec.toString();
                                JSONObject resultObj = jsonObjec.getJSONObject("result");
                                if (!TextUtils.isEmpty(jsonObjec.getString("txnId"))) {
                                    transactionId = jsonObjec.getString("txnId");
                                } else if (!TextUtils.isEmpty((resultObj.getString("txnId")))) {
                                    transactionId = resultObj.getString("txnId");
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                trackPurchaseEvent();
                // resultCode 3 counts as a failure and RESULT_CANCELED as a cancellation. Other
                // non-OK codes trigger neither.
                if (resultCode == RESULT_OK) {
                    onPaymentResultOk(transactionId);
                } else if (resultCode == 3) {
                    handlePaymentFlowCompletion("Transaction Failed");
                } else if (resultCode == RESULT_CANCELED) {
                    handlePaymentFlowCompletion("Transaction Cancelled");
                }
                // Resets the ViewModel's PayU response to null after handling this result.
                subscriptionViewModel.getPayuBizTxnResponse().postValue(null);
            } else if(requestCode == 3554) {
                switch (resultCode) {
                    case RESULT_OK:
                        Toast.makeText(this, "Downloading update...", Toast.LENGTH_SHORT).show();
                        break;
                    case RESULT_CANCELED:
                        Toast.makeText(this, "App Update Cancelled", Toast.LENGTH_SHORT).show();
                        break;
                    case RESULT_FIRST_USER:
                        Toast.makeText(this, "App Update Failed", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
            else{
                TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
            }
        }
        else {
            if(payUseCases != null)
                payUseCases.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Works through a priority list: an overlay or popup layout closes first, and the full-screen
     * container defers to the default behavior. Then the drawer closes, or the pager returns to
     * the first tab. On the first tab, the method may show an exit popup about the streak or
     * correct answers, hand over to the registered handler, or require a second press within two
     * seconds to exit.
     */
    @Override
    public final void onBackPressed() {
        // A forced-banner launch calls finish() at once, but the checks below still run in the
        // same call.
        if(bannerForced){
            finish();
        }
        // Ignore repeated presses within one second
        if (System.currentTimeMillis() - lastBackClick > 1000) {
            lastBackClick = System.currentTimeMillis();
        } else {
            return;
        }

        // streak_duration is divided by 60 and shown as minutes, so 420 becomes 7. A streak date
        // other than today counts as 0.
        Long dur = streakPrefs.getLong("streak_duration", 0L);
        long streakDuration = dur/60;
        boolean isTodayStreak = true;
        String prevDateStr = streakPrefs.getString("streak_date", "");
        Date todayDate = new Date(System.currentTimeMillis());
        if (!TextUtils.isEmpty(prevDateStr)) {
            try {
                Date date = AppConstants.DATE_FORMAT_UNDERSCORE.parse(prevDateStr);
                Calendar calPrevStr = Calendar.getInstance();
                calPrevStr.setTimeInMillis(date.getTime());

                Calendar calToday = Calendar.getInstance();
                calToday.setTimeInMillis(todayDate.getTime());

                isTodayStreak = calToday.get(Calendar.DATE) == calPrevStr.get(Calendar.DATE)
                        && calToday.get(Calendar.MONTH) == calPrevStr.get(Calendar.MONTH)
                        && calToday.get(Calendar.YEAR) == calPrevStr.get(Calendar.YEAR);
            } catch (Exception e) {
                e.printStackTrace();
                isTodayStreak = true;
            }
        }
        if (!isTodayStreak) {
            streakDuration = 0;
        }

        if (binding.homeContent.overlayLayout.getVisibility() == View.VISIBLE) {
            binding.homeContent.overlayLayout.setVisibility(View.GONE);
        } else if (binding.homeContent.popupLayout.getVisibility() == View.VISIBLE) {
            binding.homeContent.popupLayout.setVisibility(View.GONE);
        } else if(binding.homeContent.fullScreenContainer.getVisibility() == View.VISIBLE){
            super.onBackPressed();
        } else {
            if(binding.drawerLayout.isDrawerOpen(GravityCompat.START)){
                binding.drawerLayout.closeDrawers();
                isDeclined = true;
            } else if (binding.homeContent.viewPager.getCurrentItem() != 0) {
                binding.homeContent.viewPager.setCurrentItem(0);
            } else if (isDeclined) {
                finish();
            } else if (streakDuration < 10 && launchCount % 3 != 0) {
                int timeRemain = (int) (10 - streakDuration);

                bottomSheet = new BottomSheetDialog(HomeActivity.this);
                View v = LayoutInflater.from(HomeActivity.this).inflate(R.layout.dialog_exit_streaks_new, null);
                TextView tvContinueLearn = v.findViewById(R.id.tvContinueLearn);
                TextView tvQuit = v.findViewById(R.id.tvQuit);
                ImageView fullStreak = v.findViewById(R.id.ivStreakFullFire);
                CircularProgressIndicator pbRemainingTimeStreak = v.findViewById(R.id.cirStreakTimePg);
                TextView tvTimeRemaining = v.findViewById(R.id.tvTimeRemaining);
                ImageView imageView13 = v.findViewById(R.id.imageView13);
                TextView tvMeassage = v.findViewById(R.id.tvMessage);
                if (streakDuration == 0) {
                    imageView13.setVisibility(View.GONE);
                    fullStreak.setVisibility(View.VISIBLE);
                    pbRemainingTimeStreak.setVisibility(View.INVISIBLE);
                    tvTimeRemaining.setVisibility(View.INVISIBLE);
                } else {
                    imageView13.setVisibility(View.VISIBLE);
                    int progress = (int) (100 * streakDuration / 10);
                    pbRemainingTimeStreak.setProgress(progress);
                    tvTimeRemaining.setText(streakDuration + " MINS");
                    fullStreak.setVisibility(View.GONE);
                    pbRemainingTimeStreak.setVisibility(View.VISIBLE);
                    tvTimeRemaining.setVisibility(View.VISIBLE);
                }
                tvMeassage.setText(getString(R.string.only) + " " + timeRemain + " " + getString(R.string.more_minutes_left));
                tvContinueLearn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firebaseAnalytics.logEvent("Act_streaks_Exitpop_continue", null);
                        bottomSheet.dismiss();
                    }
                });
                tvQuit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firebaseAnalytics.logEvent("Act_streaks_Exitpop_quit", null);
                        bottomSheet.dismiss();
                        finish();
                    }
                });
                bottomSheet.setContentView(v);
                bottomSheet.setCancelable(false);
                bottomSheet.setCanceledOnTouchOutside(true);
                try {
                    if (!isFinishing() && !isDestroyed()) {
                        firebaseAnalytics.logEvent("Act_streaks_Exitpop_view", null);
                        bottomSheet.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (launchCount % 3 == 0 && streakDuration >= 10) {
                bottomSheet = new BottomSheetDialog(HomeActivity.this);
                View view = LayoutInflater.from(HomeActivity.this).inflate(R.layout.dialog_exit_correct_questions, null);
                TextView tvContinue = view.findViewById(R.id.tvContinue);
                TextView tvQuit = view.findViewById(R.id.tvQuit);
                TextView tvQuestionsLeft = view.findViewById(R.id.tvQuestionsLeft);
                int correctAnswers = userPrefs.getInt("correct_answers", 0);

                int diff = 10 - correctAnswers % 10;
                tvQuestionsLeft.setText(getString(R.string.give) + " " + diff + " " + getString(R.string.more_correct_answers));

                tvContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(HomeActivity.this, RecommendedTestActivity.class);
                        startActivity(i);
                        firebaseAnalytics.logEvent("Act_levelup_Exitpop_continue", null);
                        bottomSheet.dismiss();
                    }
                });
                tvQuit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firebaseAnalytics.logEvent("Act_levelup_Exitpop_quit", null);
                        bottomSheet.dismiss();
                        finish();
                    }
                });
                bottomSheet.setContentView(view);
                bottomSheet.setCancelable(false);
                bottomSheet.setCanceledOnTouchOutside(true);
                try {
                    if (!isFinishing() && !isDestroyed()) {
                        firebaseAnalytics.logEvent("Act_levelup_Exitpop_view", null);
                        bottomSheet.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (backPressHandler != null && backPressHandler.canHandleBack()) {
                    backPressHandler.handleBack();
                } else if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                    finish();
                } else {
                    Toast.makeText(this, "Press once again to exit!", Toast.LENGTH_SHORT).show();
                }
            }
        }
        isDeclined = false;
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                break;
        }
    }
    /**
     * Set to 10 when the seven-day challenge sheet opens; the option listeners receive the
     * activity.
     */
    public int dayChallengeStep;
    public String source;

    public Long countBackPress = 0L;

    /**
     * The order of steps matters. The binding and prefs come first, then the night mode, the SDKs
     * and the caches, then the launch extras. init needs userData and catName, and
     * registerReceivers needs localBroadcastManager. The popup checks run after init, each seeing
     * the latch set by any earlier popup, and showPromoBanners runs last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupActivity(this);


        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        homeActivity = this;

        // Built directly from the injected repository, so a new instance is created every time
        // onCreate runs.
        subscriptionViewModel = new SubscriptionViewModel(mainRepository);

        setContentView(binding.getRoot());
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String darkModePreference = CommonUtil.Companion.getDarkModePreference(this);
        Dialog dialog = this.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        UiModeManager uiManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);

        // Applies the stored dark-mode choice. On API 31 and later, the system UiModeManager is
        // also set. AppCompatDelegate is set on every version and may recreate started activities.
        // An unrecognised value changes nothing.
        switch (darkModePreference) {
            case "dark_mode_system" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    UiModeHelper.applySystemNightMode(uiManager);
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
            case "dark_mode_no" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    uiManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO);
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
            case "dark_mode_yes" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    uiManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES);
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        }
        CommonUtil.Companion.getDarkModePreference(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Log.d("u_know_what", "onCreateView: " + R.string.correct_ans);

        // A TIMER_NOT extra marks IS_RUNNING and cancels the notification with that id.
        if (getIntent() != null && getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("TIMER_NOT", ""))) {
            prefs.edit().putInt("IS_RUNNING", 1).apply();
            notificationManager.cancel(6432);
        }


        // Initializes Firebase and the Facebook SDK only when Facebook is not already initialized.
        if (!com.facebook.FacebookSdk.isInitialized()) {
            FirebaseApp.initializeApp(this);
            com.facebook.FacebookSdk.setAutoInitEnabled(true);
            com.facebook.FacebookSdk.fullyInitialize();
        }
        try {

            appEventsLogger = com.facebook.appevents.AppEventsLogger.newLogger(this);

        } catch (Exception e) {
        }
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // A launch from an in-app notification with this source replays its title, description
            // and type through showInfinityNotification.
            if (extras.get("source") != null && extras.get("source").toString().equalsIgnoreCase("Infinity In-App Notifications")) {
                String notiTitle = extras.getString("notiTitle");
                String notiDes = extras.getString("notiDes");
                String notificationType = extras.getString("notificationType");
                String notificationTypeName = extras.getString("notificationTypeName");
                CommonUtil.Companion.showInfinityNotification(this, notiTitle,
                        notiDes, notificationType, notificationTypeName);
            }
        }

        getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        // The network callback needs ACCESS_NETWORK_STATE; without it, no callback is registered.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                networkCallback = new ConnectivityChangeCallback(this);
                cm.registerNetworkCallback(builder.build(), networkCallback);
            }

        }
        userPrefs = getSharedPreferences("user_level", Context.MODE_PRIVATE);

        appPreferences = getSharedPreferences("apprater", Context.MODE_PRIVATE);

        // A fresh signup flags the seven-day challenge, which shows on launch 2 below.
        if (prefs.getBoolean("is_signup", false)) {
            prefs.edit().putBoolean("is_signup_seven_daychallenge", true).apply();
        }
        streakPrefs = getSharedPreferences("pref_streak_cache", MODE_PRIVATE);

        userCacheManager = new UserCacheManager(this);
        userData = userCacheManager.getUserProfile();
        catId = prefs.getString("catId", "0");
        catName = prefs.getString("catName", "0");
        Log.d("TAG", "onCreate: ....CAT_ID.." + catId + catName);

        // Both flags come from the cached profile and are false when no profile is cached.
        checkDevice = userData != null && userData.shouldCheckDevice();

        isBannerDismissed = userData != null && userData.isBannerDismissed();
        isInfinityMember = userCacheManager.isInfinityMember();
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (tm != null) {
            tm.getSimOperatorName();
            AppConstants.CARRIER_NAME_KEY = tm.getSimOperatorName();
        }
        prefs.getString("user_currency_converter", "");
        if (CommonUtil.Companion.isNetworkAvailable(this)) {
            CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
            CommonParams commonParams = androidx.activity.m.buildWithToken(userCacheManager, builder, "token", builder);

            // Loads the user's currency type and symbol on the io scheduler;
            // WalletCurrencyObserver handles the result on the main thread.
            RestClient.getApiInterfaceWithRxJava().getUserCurrencyTypeAndSymbol(commonParams.getMap()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WalletCurrencyObserver(this));
        }
        // Launch extras that steer the rest of onCreate and init. Their defaults apply when an
        // extra is missing.
        isPaymentVerified = getIntent().getBooleanExtra("scrollTo", false);
        hasExam = getIntent().getBooleanExtra("showInfinityPopup", true);
        isFirstLoad = getIntent().getBooleanExtra("isScheduleCallbackRequest", false);
        loadCount = getIntent().getIntExtra("tab_index", 0);
        isFromSignup = getIntent().getBooleanExtra("IS_FROM_SIGNUP", false);
        Log.d("HomeActivy", "onCreate: isShowSevenDayPopUp---" + isFromSignup);
        analysisType = getIntent().getIntExtra("analysis", 0);
        isFromLeaveActivity = getIntent().getBooleanExtra("isFromLeaveActivity", false);
        bannerForced = getIntent().getBooleanExtra("isFromQuizScore", false);
        if (getIntent().getStringExtra("sourceUrl") != null) {
            sourceUrl = getIntent().getStringExtra("sourceUrl");
        }

        if (getIntent().getExtras() != null) {
            displayName = getIntent().getExtras().getString("token", "");
        }

        if (isFirstLoad)
            startActivity(new Intent(this, ScheduleCallBackActivity.class));

        if (CommonUtil.Companion.isNetworkAvailable(this))
            fetchUserInfo();

        if (userData != null)
            FirebaseCrashlytics.getInstance().setUserId(String.valueOf(userData.getUserId()));
        init();

        checkUnlimitedAccess();
        registerReceivers();

        if (CommonUtil.Companion.isMainApp() && !prefs.getBoolean("isChangeExamPopupShown", false)) {
            checkAccountAge();
        }
        if (!TextUtils.isEmpty(displayName)) {
            // Resolve the class invite token passed in with the launch intent
            new Handler().post(() -> {
                // The network is checked again when the posted task runs. ClassInfoInviteResolver
                // handles the reply.
                if (CommonUtil.Companion.isNetworkAvailable(homeActivity)) {
                    CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
                    builder.add(userCacheManager.getToken(), "token");
                    CommonParams commonParams = builder.build(displayName, "inviteToken");
                    RestClient.getNewApiInterface().getClassInfoByToken(commonParams.getMap()).enqueue(new ClassInfoInviteResolver(homeActivity, homeActivity, commonParams.toString()));
                }
            });
        }

        binding.navDrawer.tvVersion.setText("V 4.5.0_class8");
        binding.homeScreenLayout.tvTitle.setOnClickListener(v -> binding.homeScreenLayout.llUser.performClick());

        binding.homeScreenLayout.tvViewDownloads.setOnClickListener(view -> {
            Intent intent = new Intent(HomeActivity.this, OfflineContentActivity.class);
            startActivity(intent);
        });
        binding.homeScreenLayout.ivShare.setOnClickListener(view -> {
            firebaseAnalytics.logEvent("morescr_gift_click", null);
            binding.navDrawer.tvShareApp.performClick();
        });

        binding.homeScreenLayout.llUser.setOnClickListener(view -> {
            if (binding.homeScreenLayout.ivArrow.getVisibility() == View.VISIBLE) {
                firebaseAnalytics.logEvent("LearnScr_NavBar_arrow", null);
                Intent intent = new Intent(HomeActivity.this, RecommendedCourseActivity.class);
                startActivity(intent);
            }
        });

        String advertizerId = prefs.getString("AndroidAdvertiserId", "");
        long cachedUpdateTime = prefs.getLong("update_advertizer_id_hit", 0L);
        // Refresh the advertising id at most once every four days
        if (System.currentTimeMillis() - cachedUpdateTime > 345600000L && CommonUtil.Companion.isNetworkAvailable(this))
            new AdvertisingIdTask().execute();

        appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            appUpdateManager.registerListener(installStateListener);
        }

        // A newer release that the splash's check found is offered first; the prompt's button runs
        // the update branch of ActionClickListener, and a forced update can't be dismissed.
        if (prefs.getBoolean("update_found", false)) {
            homeDialogType = HomePopupType.FORCE_UPDATE;
            AlertDialog updateDialog = new AlertDialog.Builder(this).setTitle(StringResources.update_available)
                    .setMessage(StringResources.update_msg).setPositiveButton(StringResources.update_now, null)
                    .setCancelable(!prefs.getBoolean("force_update", false)).show();
            // The update response the splash stored is deserialized here. A missing
            // forceUpdateResponse gives null, since Gson returns null for null input.
            updateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new com.valmerix.Course.ActionClickListener(6,
                    new Gson().fromJson(prefs.getString("forceUpdateResponse", null), AppUpdateResponse.class), firebaseAnalytics, this));
        }

        // Skipped entirely for quiz-score launches. The popups are tried in order — pending popup,
        // notification permission, payment failure, then the drawer prompt — and each only while
        // the latch is still free.
        if (!bannerForced) {
            if (homeDialogType == null) {
                CommonUtil.Companion.showPendingPopup(this);
            }
            prefs.getInt("NOTIF_PERMISSION_COUNT", 0);
            if (prefs.getInt("NOTIF_PERMISSION_COUNT", 0) != 2 && homeDialogType == null
                    && !prefs.getBoolean("NOTIF_PERMISSION_DECLINED", false))
                requestNotificationPermission();

            // The server is told again only when the permission state disagrees with the value
            // last reported.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED &&
                    prefs.getBoolean("NOTIF_PERM_UPDATED_BACKEND", false)) {
                syncNotificationPermission(false);
            }
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED &&
                    !prefs.getBoolean("NOTIF_PERM_UPDATED_BACKEND", false)) {
                syncNotificationPermission(true);
            }
            androidx.compose.foundation.text.o1.showFeedbackPrompt(this);
            launchCount = appPreferences.getLong("launch_count", 0L);
            boolean failedStatus = prefs.getBoolean("failed_status", false);
            failedPopupShownCount = prefs.getInt("failed_popup_shown_count", 0);

            // The failure popup is skipped when there is no failed payment, after five showings,
            // or for device-checked users. Otherwise it shows if nothing else holds the latch.
            if (!failedStatus || failedPopupShownCount >= 5 || checkDevice) {
                binding.homeScreenLayout.retryFailure.setVisibility(View.GONE);
            } else if (homeDialogType == null) {
                showPaymentFailureDialog();
            }
            if (CommonUtil.Companion.isNetworkAvailable(this) && homeDialogType == null) {
                DrawerLayout drawer = binding.drawerLayout;
                CommonUtil.Companion.showPromptIfNeeded(this, prefs, drawer);
            }
        }


        launchCount = appPreferences.getLong("launch_count", 0L);
        // Applies when the user has declined before or the permission is not granted. For example,
        // launches 23 and 33 qualify, while launch 14 does not.
        if (prefs.getBoolean("NOTIF_PERMISSION_DECLINED", false) ||
                androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Ask again on the 7th and 13th launch, then on every 10th launch after that
            if ((launchCount ==7 || launchCount ==13 || (launchCount >14 && (launchCount - 13) % 10 == 0)) &&
                    homeDialogType == null) {
                showNotificationPermissionDialog("Don't miss out on\nImportant Notifications!",
                        "This will help you build habits and get you the right content for your daily study routine. All offers, exam announcements, study reminders come via notifications, so enable now and don't get left out.");
            }
        }

        // Level details are fetched at most once a day. A same-day cached response is replayed
        // through saveUserStats instead, unless the cache is empty.
        if (!TextUtils.isEmpty(prefs.getString("USER_LEVEL_DETAIL_API_CALL_DATE", "")) && !CommonUtil.Companion.isNotToday(prefs.getString("USER_LEVEL_DETAIL_API_CALL_DATE", ""))) {
            if (TextUtils.isEmpty(prefs.getString("USER_LEVEL_DETAIL_API_RESPONSE", ""))) {
                fetchUserLevelDetails();
            } else {
                UserLevel userLevel = new Gson().fromJson(prefs.getString("USER_LEVEL_DETAIL_API_RESPONSE", ""), UserLevel.class);
                saveUserStats(userLevel);
            }
        } else {
            fetchUserLevelDetails();
        }

        if (CommonUtil.Companion.isMainAppInstalled(this)) {
            // Shown on launch 8 and on every sixth launch after it, such as 14 and 20, provided
            // the latch is free.
            if ((launchCount == 8 || (launchCount > 8 && (launchCount - 8) % 6 == 0))
                    && homeDialogType == null) {
                showSwitchOrDownloadAppDialog(false);
            }
        } else {
            if ((launchCount == 8 || (launchCount > 8 && (launchCount - 8) % 6 == 0))
                    && homeDialogType == null) {
                showSwitchOrDownloadAppDialog(true);
            }
        }

        // Only on launch 2 after a signup, two seconds in, and only if the latch is free. The flag
        // is cleared once the sheet has been offered, so it does not repeat.
        if (prefs.getBoolean("is_signup_seven_daychallenge", false) && launchCount == 2) {
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (homeDialogType == null) {
                    firebaseAnalytics.logEvent("Popup_7D_Chllnge_view", null);
                    SevenDayChallengeBinding sevenDayDialogBinding = SevenDayChallengeBinding.inflate(getLayoutInflater());
                    com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme2);
                    bottomSheetDialog.setContentView(sevenDayDialogBinding.getRoot());
                    bottomSheetDialog.setCancelable(false);
                    bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

                    dayChallengeStep = 10;
                    sevenDayDialogBinding.parentFiveMinutePerDay.setSelected(true);
                    sevenDayDialogBinding.parentTenMinutePerDay.setSelected(false);
                    sevenDayDialogBinding.parentFifteenMinutePerDay.setSelected(false);
                    sevenDayDialogBinding.fiveMinutePerDayRadBtn.setChecked(true);
                    sevenDayDialogBinding.tenMinutePerDayRadBtn.setChecked(false);
                    sevenDayDialogBinding.fifteenMinutePerDayRadBtn.setChecked(false);

                    sevenDayDialogBinding.crossBtmDgIv.setOnClickListener(new com.android.wonderslate.appinapp.views.ActionClickListener(4, this, bottomSheetDialog));
                    sevenDayDialogBinding.setGoalBtn.setOnClickListener(new com.android.wonderslate.appinapp.views.DispatchingClickListener(3, this, bottomSheetDialog));
                    sevenDayDialogBinding.parentFiveMinutePerDay.setOnClickListener(new FiveMinuteOptionClickListener(this, sevenDayDialogBinding));
                    sevenDayDialogBinding.fiveMinutePerDayRadBtn.setOnClickListener(v -> sevenDayDialogBinding.parentFiveMinutePerDay.callOnClick());
                    sevenDayDialogBinding.parentTenMinutePerDay.setOnClickListener(new ChallengeOptionClickListener(this, sevenDayDialogBinding));
                    sevenDayDialogBinding.tenMinutePerDayRadBtn.setOnClickListener(new ChallengeButtonClickListener(sevenDayDialogBinding));
                    sevenDayDialogBinding.parentFifteenMinutePerDay.setOnClickListener(new Challenge15MinListener(this, sevenDayDialogBinding));
                    sevenDayDialogBinding.fifteenMinutePerDayRadBtn.setOnClickListener(new ProxyClickListener(sevenDayDialogBinding));

                    if (!isFinishing() && !isDestroyed()) {
                        homeDialogType = HomePopupType.SEVEN_DAY_CHALLENGE;
                        bottomSheetDialog.show();
                    }
                    prefs.edit().putBoolean("is_signup_seven_daychallenge", false).apply();
                }
            }, 2000);
        }
        // Runs last; its promos are also delayed and recheck the latch when they fire.
        showPromoBanners();
        CommonUtil.Companion.logUserProperties(prefs, firebaseAnalytics);
        // KEEP leaves an already enqueued periodic job untouched, so enqueuing on every launch
        // does not reset its schedule. Fifteen minutes is the shortest period WorkManager allows.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("save_device_data_15min", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(com.valmerix.asynctask.DeviceDataWorker.class, 15, TimeUnit.MINUTES).build());
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("study_progress_daily", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(com.valmerix.service.StudyProgressWorker.class, 1, TimeUnit.DAYS).build());
    }
    public RelativeLayout relativeLayout;

    /**
     * Dismisses the dialogs still attached to this window, clears Truecaller, and unregisters the
     * network callback, the install listener and the local receivers registered in onCreate.
     */
    @Override
    public final void onDestroy() {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        TruecallerSDK.clear();
        Dialog sharedDialog = androidx.compose.foundation.text.o1.Companion.getRatingDialog();
        if (sharedDialog != null) {
            sharedDialog.dismiss();
        }
        if (networkCallback != null) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                cm.unregisterNetworkCallback(networkCallback);
            }
        }
        appUpdateManager.unregisterListener(installStateListener);
        localBroadcastManager.unregisterReceiver(upgradeReceiver);
        localBroadcastManager.unregisterReceiver(bannerReceiver);
        localBroadcastManager.unregisterReceiver(userInfoReceiver);
        localBroadcastManager.unregisterReceiver(switchTabReceiver);
        localBroadcastManager.unregisterReceiver(levelReceiver);
        localBroadcastManager.unregisterReceiver(dataRefreshReceiver);
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        Typeface tf1 = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");

        super.onDestroy();
    }

    /**
     * Handles a relaunch into the existing instance. It switches the toolbar pager to tab_index (0
     * when absent), optionally selects a profile sub-tab, and with OPEN_SAVED opens the profile
     * page and passes its fragment to a runnable that runs one second later. The intent is not
     * passed to setIntent, so getIntent still returns the original launch intent.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int tabIndex = intent.getIntExtra("tab_index", 0);
        analysisType = intent.getIntExtra("analysis", 0);

        binding.includedToolbar.viewPager.setCurrentItem(tabIndex);
        if (intent.hasExtra("profile_tab_index")) {
            // Page 2 holds the profile fragment in the adapter's order.
            ProfileFragment fragment = (ProfileFragment) ((FragmentTabAdapter) binding.includedToolbar.viewPager.getAdapter()).getItem(2);
            if (fragment.viewPager != null) {
                fragment.viewPager.setCurrentItem(intent.getIntExtra("profile_tab_index", 0));
            }
            if (fragment.appBarLayout != null) {
                fragment.appBarLayout.setExpanded(true);
            }
            fragment.scrollToTop();
        }

        prefs.getBoolean("OPEN_SAVED", false);

        if (intent.hasExtra("OPEN_SAVED")) {
            try {
                binding.homeContent.viewPager.setCurrentItem(2);
                ProfileFragment fragment = (ProfileFragment) ((FragmentTabAdapter) binding.homeContent.viewPager.getAdapter()).getItem(2);
                new Handler().postDelayed(new DelayedVideoTabRunnable(fragment), 1000);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Unregisters the two system receivers added in onResume; the catch covers one that was never
     * registered. If the offer countdown is running, its remaining seconds and the current time
     * are committed synchronously and the timer stops. showOfferBanner resumes from the saved
     * seconds.
     */
    @SuppressLint("ApplySharedPref")
    @Override
    public final void onPause() {
        super.onPause();
        try {
            unregisterReceiver(infinityMemberReceiver);
            unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (infinityTimer != null && adCounter != 0) {
            Date currentTime = new Date(System.currentTimeMillis());
            String currentTimeString = dateFormat.format(currentTime);

            prefs.edit().putLong("infinity_time_long", adCounter).commit();
            prefs.edit().putString("infinity_time_date", currentTimeString).commit();
            infinityTimer.cancel();
        }
    }

    /**
     * Razorpay's error callback for this activity. It reloads the transaction id from
     * payment_transactionId and, when one exists, asks the server to complete the payment with an
     * empty payment id.
     */
    @Override
    public void onPaymentError(int i, String s) {
        if (razorpay != null) {
            binding.includedToolbar.progressLayout.setVisibility(View.GONE);
            transactionId = prefs.getString("payment_transactionId", "");
            try {
                if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
                    ProgressDialogHelper.dismissProgressDialog();
                }
                if (!TextUtils.isEmpty(transactionId)) {
                    completeRazorpayPayment("", className);
                }
                String.valueOf(i);
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    /**
     * Verifies a successful payment with the server. The given id becomes the gateway transaction
     * id and the amount is sent as the reference. Pending alarms are then cancelled through
     * PaymentUtil.
     */
    public void onPaymentResultOk(String razorpayPaymentID) {
        ProgressDialogHelper.showLoadingDialog(this);
        fetchTransactionDetails(razorpayPaymentID, String.valueOf(amount), false);
        new PaymentUtil(this).cancelPendingAlarms();
    }

    /**
     * Razorpay's success callback. It hides the progress layout and the loader, then completes the
     * payment on the server with the returned payment id and the stored order id.
     */
    @Override
    public void onPaymentSuccess(String s) {
        binding.includedToolbar.progressLayout.setVisibility(View.GONE);

        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        completeRazorpayPayment(s, className);
    }

    /**
     * Forwards permission results to Razorpay while a checkout instance exists.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (razorpay != null) {
            razorpay.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Runs each time the screen returns to the foreground. It closes a leftover loader, schedules
     * or cancels the profile-completion reminder, reloads the cached user, counts resumes, shows
     * the stored e-money, and registers the two system receivers. It also restarts the offer
     * countdown, reports the device once a day for device-checked users, and sets the daily
     * study-progress alarm.
     */
    @Override
    public final void onResume() {
        super.onResume();
        binding.includedToolbar.progressLayout.setVisibility(View.GONE);
        prefs.getBoolean("offline_subscription__recieved", false);
        prefs.getString("AndroidAdvertiserId", "");

        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }

        if (userData != null && userData.getUserId() > 0) {
            // A profile counts as incomplete when about, city, email or name is missing, or when
            // the image is one of the default images.
            if (TextUtils.isEmpty(userData.getAbout()) || TextUtils.isEmpty(userData.getCity())
                    || TextUtils.isEmpty(userData.getEmail()) || TextUtils.isEmpty(userData.getName())
                    || userData.getProfileImage().contains("mdefault") || userData.getProfileImage().contains("fdefault")) {

                SharedPreferences preferences = getSharedPreferences("profile_alarm", Context.MODE_PRIVATE);
                boolean checked = preferences.getBoolean("profile_alarm_dont_show_again", false);
                if (!checked) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    String dateString = dateFormat.format(calendar.getTime());
                    // alarm_date is seeded with today when missing and is not moved afterwards, so
                    // the reminder stays four days after that first day.
                    String savedString = preferences.getString("alarm_date", dateString);
                    if (savedString.equalsIgnoreCase(dateString)) {
                        androidx.activity.n.putString(preferences, "alarm_date", dateString);
                    }

                    // Remind about the incomplete profile four days after the stored alarm date
                    try {
                        long time = dateFormat.parse(savedString).getTime();
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                                0,
                                new Intent(this, EditProfileReminder.class),
                                PendingIntent.FLAG_IMMUTABLE);

                        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                                alarmManager.cancel(pendingIntent);
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP, time + 4 * 24 * 60 * 60 * 1000L, pendingIntent);
                            } else {
                                alarmManager.cancel(pendingIntent);
                                alarmManager.set(AlarmManager.RTC_WAKEUP, time + 4 * 24 * 60 * 60 * 1000L, pendingIntent);
                            }
                        } else {
                            if (alarmManager != null) {
                                alarmManager.cancel(pendingIntent);
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP, time + 4 * 24 * 60 * 60 * 1000L, pendingIntent);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                cancelProfileReminder();
            }
        }

        if (userCacheManager != null) {
            userData = userCacheManager.getUserData();
        }

        isBackgrounded = prefs.getBoolean("isfromstartlearning", false);
        Log.d("startLearning__", "onCreate: " + isBackgrounded);

        if (isBackgrounded) {
            binding.drawerLayout.closeDrawers();
        }
        // catName is refreshed from prefs only while it is still "0".
        if (catName.equalsIgnoreCase("0")) {
            catName = prefs.getString("catName", "0");
        }

        onResumeCount = prefs.getInt("homeOnResumeCalledCount", -1) + 1;
        prefs.edit().putInt("homeOnResumeCalledCount", onResumeCount).apply();

        prefs.getBoolean("fullBAnnerOneViewed_in_a_session", false);

        if (prefs != null) {
            String totalEmoney = prefs.getString("total_emoney", "");
            String currency = prefs.getString("total_emoney_currency", "₹");
            // Not shown for device-checked users; a trailing ".0" is dropped, so "150.0" shows as
            // "150".
            if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equalsIgnoreCase("0") && !totalEmoney.equalsIgnoreCase("0.0") && !checkDevice) {
                totalEmoney = totalEmoney.endsWith(".0") ? totalEmoney.substring(0, totalEmoney.length() - 2) : totalEmoney;
                binding.includedToolbar.tvEmoney.setText(String.format("%s%s", currency, totalEmoney));
                binding.navigationMenu.tvEmoney.setText(String.format("ValmeRix Money: %s%s", currency, totalEmoney));
                binding.navigationMenu.tvEmoney.setVisibility(View.VISIBLE);
            }
        }

        if (CommonUtil.Companion.isNetworkAvailable(this)) {
            binding.includedToolbar.noInternetView.setVisibility(View.GONE);
        }

        // From API 33, runtime receivers can declare whether they are exported.
        // RECEIVER_NOT_EXPORTED limits both receivers to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            androidx.core.content.ContextCompat.registerReceiver(this, infinityMemberReceiver, new IntentFilter("purchased_broadcast"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
            androidx.core.content.ContextCompat.registerReceiver(this, connectivityReceiver, new IntentFilter("com.valmerix.CONNECTIVITY_CHANGE"), androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(infinityMemberReceiver, new IntentFilter("purchased_broadcast"));
            registerReceiver(connectivityReceiver, new IntentFilter("com.valmerix.CONNECTIVITY_CHANGE"));
        }
        // When offline at resume, the app's connectivity broadcast is sent with false, so the
        // no-connection strip appears right away.
        if (!CommonUtil.Companion.isNetworkAvailable(this)) {
            Intent intent = new Intent();
            intent.setAction("com.valmerix.CONNECTIVITY_CHANGE");
            intent.putExtra("noConnectivity", false);
            sendBroadcast(intent);
        }

        showOfferBanner();


        // Report this device's details to the device check API
        if (checkDevice) {
            TextUtils.isEmpty(prefs.getString("CHECKDEVICE_API_CALL_DATE", ""));
            CommonUtil.Companion.isNotToday(prefs.getString("CHECKDEVICE_API_CALL_DATE", ""));
            // The device report runs only when CHECKDEVICE_API_CALL_DATE is empty or not today,
            // and only with network access and a stored token. It also stores the SIM operator and
            // network country code in AppConstants.
            if (TextUtils.isEmpty(prefs.getString("CHECKDEVICE_API_CALL_DATE", ""))
                    || CommonUtil.Companion.isNotToday(prefs.getString("CHECKDEVICE_API_CALL_DATE", ""))) {
                if (CommonUtil.Companion.isNetworkAvailable(this)) {
                    String networkopreater = "";
                    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                    if (tm != null) {
                        networkopreater = tm.getSimOperatorName();
                        AppConstants.CARRIER_NAME_KEY = tm.getSimOperatorName();
                        AppConstants.COUNTRY_CODE_KEY = tm.getNetworkCountryIso();
                    }
                    if (!TextUtils.isEmpty(userCacheManager.getToken())) {
                        String connectionMode = CommonUtil.Companion.getConnectionMode(this);
                        CommonParams.Builder builer = new CommonParams.Builder();
                        androidx.activity.i0.addTokenAndParam(userCacheManager, builer, "token", "YOUR_API_KEY", "apiKey");
                        builer.addIfNotNull(prefs.getString("AndroidAdvertiserId", ""), "androidId");
                        builer.addIfNotNull(Build.VERSION.RELEASE, "androidVersion");
                        builer.addIfNotNull("4.5.0_class8", "appVersion");
                        builer.addIfNotNull(networkopreater, "carrierName");
                        builer.addIfNotNull(connectionMode, "connectionMode");
                        builer.addIfNotNull(Build.BRAND, "brand");
                        builer.addIfNotNull(Build.MODEL, "model");
                        builer.addIfNotNull(Build.MANUFACTURER, "manufacturer");
                        CommonParams commonParamsZ = builer.build(sourceUrl, "sourceUrl");
                        prefs.getString("AndroidAdvertiserId", "");
                        commonParamsZ.getMap().toString();
                        RestClient.getNewApiInterface().checkDeviceUseAllowed(commonParamsZ.getMap()).enqueue(new CheckDeviceCallback(this, this, commonParamsZ.toString()));
                    }
                }
            }
        }

        // Daily study-progress alarm starting tomorrow at 08:00, with request code 4793. Where
        // exact alarms are allowed, or below API 31, it repeats daily and study_progress_alarm_set
        // is stored; otherwise a single inexact alarm is set. Running this again replaces the same
        // PendingIntent.
        long currentTimestamp = System.currentTimeMillis();
        Long aVoid = currentTimestamp;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(aVoid + 24 * 60 * 60 * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 8);     // 8 AM
        calendar.set(Calendar.MINUTE, 0);          // 00 minutes
        calendar.set(Calendar.SECOND, 0);          // 00 seconds
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String startDate = dateFormat.format(new Date(calendar.getTimeInMillis()));
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a ", Locale.US);
        String startTime = dateTimeFormat.format(new Date(calendar.getTimeInMillis()));
        Intent alarmIntent = new Intent(homeActivity, AlarmReciever.class);
        // Case id 4 turns on study_progress_should_show.
        if (prefs.getInt("study_progress_Case_id", 0) == 4) {
            prefs.edit().putBoolean("study_progress_should_show", true).apply();
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 4793, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                prefs.edit().putBoolean("study_progress_alarm_set", true).apply();
                alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            } else {
                alarmManager.cancel(pendingIntent);
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        } else {
            if (alarmManager != null) {
                prefs.edit().putBoolean("study_progress_alarm_set", true).apply();
                alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }
        }
    }

    /**
     * Sends the gateway payment id, the order id, an empty signature and the current transactionId
     * to the server to finish a Razorpay payment. RazorPayResponseResolver handles the reply. Two
     * loaders are shown: the helper's, when the activity is alive, and the activity's own.
     */
    public final void completeRazorpayPayment(String razorPay, String order) {
        if (!isFinishing() && !isDestroyed()) {
            ProgressDialogHelper.showLoadingDialog(this);
        }
        showProgressDialog();
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(razorPay, "paymentId");
        builder.addIfNotNull(order, "orderId");
        builder.addIfNotNull("", "signature");
        CommonParams commonParamsZ = builder.build(transactionId, "transactionId");
        RestClient.getNewApiInterface().razorPayCompletePaymentApi(commonParamsZ.getMap())
                .enqueue(new RazorPayResponseResolver(this, this, commonParamsZ.toString()));
    }

    /**
     * Replaces any earlier listener; passing null restores the default back handling.
     */
    public final void setBackPressHandler(ActivityListener listener) {
        backPressHandler = listener;
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
    public String drawerSelectedVideo;

    /**
     * Wraps the base context through LocaleHelper before anything reads resources, so resources
     * resolve through the context it returns.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Required by the PayU stored-card interface; the response is ignored.
     */
    @Override
    public final void onGetStoredCardApiResponse(PayuResponse payuResponse) {

    }

    /**
     * Required by PayU's payment-details interface; the response is ignored.
     */
    @Override
    public void onPaymentRelatedDetailsResponse(PayuResponse payuResponse) {

    }
}
