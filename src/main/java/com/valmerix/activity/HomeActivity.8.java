package com.valmerix.activity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.callback.ResultCallback;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.databinding.DialogSevenDayChallengeBinding;
import com.valmerix.datamodels.UserLevel;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.remote.repository.MainRepository;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.HomePopupType;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.SubscriptionViewModel;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;

import java.io.IOException;
import java.text.DecimalFormat;

import javax.inject.Inject;

@SuppressLint("ApplySharedPref")
public class HomeActivity extends HiltComponentActivity2 implements ResultCallback, PaymentRelatedDetailsListener, com.payu.india.Interfaces.c, PaymentResultListener {

    public com.google.android.play.core.appupdate.b appUpdateManager;



    public int analysisType, dayOfWeekCount, dayChallengeStep, loadCount, failedPopupShownCount;
    public NotificationManager notificationManager;
    public SharedPreferences prefs, appPreferences, streakPrefs, userPrefs;
    public static HomePopupType homeDialogType;

    public AlertDialog alertDialog;
    public boolean isFirstLoad, isInfinityMember, isBannerDismissed, isFromSignup,
            isFromLeaveActivity, hasExam, bannerForced, checkDevice, isPaymentVerified;
    public ConnectivityChangeCallback networkCallback;
    public long launchCount;
    public com.facebook.appevents.k appEventsLogger;
    public FirebaseAnalytics firebaseAnalytics;
    public LocalBroadcastManager localBroadcastManager;
    public String catId, catName, source, displayName, sourceUrl;


    public UserProfile2 userData;
    public ActivityHomeBinding binding;
    public HomeActivity homeActivity;

    @Inject
    public MainRepository mainRepository;
    public UserCacheManager userCacheManager;

    public SubscriptionViewModel subscriptionViewModel;

    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Refreshes the cached profile only once it has loaded; a broadcast that arrives before
     * userData is set is ignored.
     */
    public final BroadcastReceiver dataRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (userData != null) {
                userData.refresh();
            }
        }
    };

    /**
     * Boxed Long that starts at 0, so it is never null.
     */
    public Long countBackPress = 0L;

    public final InstallStateListener installStateListener = new InstallStateListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupActivity(this);


        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        homeActivity = this;

        subscriptionViewModel = new SubscriptionViewModel(mainRepository);

        setContentView(binding.getRoot());
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String str = CommonUtil.Companion.getDarkModePreference(this);
        // Any dialog still held in alertDialog is closed before the night mode is applied.
        Dialog dialog = this.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        UiModeManager uiManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);

        // An unrecognised preference value matches no case, so the current night mode is left as
        // it is.
        switch (str) {
            case "dark_mode_system" -> {
                // The UiModeManager call runs only on API 31 and above; older devices rely only on
                // the AppCompatDelegate default.
                if (Build.VERSION.SDK_INT >= 31) {
                    UiModeHelper.applySystemNightMode(uiManager);
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
            case "dark_mode_no" -> {
                if (Build.VERSION.SDK_INT >= 31) {
                    androidx.core.app.z.b(uiManager);
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
            case "dark_mode_yes" -> {
                if (Build.VERSION.SDK_INT >= 31) {
                    androidx.core.app.y.c(uiManager);
                }
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        }
        CommonUtil.Companion.getDarkModePreference(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Log.d("u_know_what", "onCreateView: " + R.string.correct_ans);

        // The notification with id 6432 is cancelled only when the launch intent carries a
        // non-empty TIMER_NOT extra.
        if (getIntent() != null && getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("TIMER_NOT", ""))) {
            androidx.compose.foundation.gestures.q0.f(prefs, "IS_RUNNING", 1);
            notificationManager.cancel(6432);
        }


        // Firebase and the Facebook SDK are initialised here only if the Facebook SDK reports it
        // is not yet initialised, so a second launch does not repeat it.
        if (!com.facebook.m.i()) {
            FirebaseApp.initializeApp(this);
            com.facebook.m.u = true;
            com.facebook.m.m();
            com.facebook.m.n();
        }
        // A failure here is swallowed, so appEventsLogger can stay null and later users must allow
        // for that.
        try {

            appEventsLogger = new com.facebook.appevents.k(this);

        } catch (Exception e) {
        }
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.get("source") != null && extras.get("source").toString().equalsIgnoreCase("Infinity In-App Notifications")) {
                String notiTitle = extras.getString("notiTitle");
                String notiDes = extras.getString("notiDes");
                String notificationType = extras.getString("notificationType");
                String notificationTypeName = extras.getString("notificationTypeName");
                CommonUtil.Companion.showInfinityNotification(this, notiTitle,
                        notiDes, notificationType, notificationTypeName);
            }
        }

        getSharedPreferences("com.valmerix.class8user_data", 0);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        // The network callback is registered only when ACCESS_NETWORK_STATE is granted. Otherwise
        // networkCallback stays null.
        if (androidx.core.content.a.a(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                networkCallback = new ConnectivityChangeCallback(this);
                cm.registerNetworkCallback(builder.build(), networkCallback);
            }

        }
        userPrefs = getSharedPreferences("user_level", 0);

        appPreferences = getSharedPreferences("apprater", 0);

        // A pending signup flag marks the user as eligible for the seven-day challenge popup
        // further down.
        if (prefs.getBoolean("is_signup", false)) {
            androidx.compose.foundation.p1.i(prefs, "is_signup_seven_daychallenge", true);
        }
        streakPrefs = getSharedPreferences("pref_streak_cache", MODE_PRIVATE);

        userCacheManager = new UserCacheManager(this);
        userData = userCacheManager.getUserProfile();
        catId = prefs.getString("catId", "0");
        catName = prefs.getString("catName", "0");
        Log.d("TAG", "onCreate: ....CAT_ID.." + catId + catName);

        // With no cached profile, both checkDevice and isBannerDismissed default to false.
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
            CommonParams.Builder builder = androidx.activity.n.a("YOUR_API_KEY", "apiKey");
            CommonParams commonParams = androidx.activity.m.c(userCacheManager, builder, "token", builder);

            RestClient.getApiInterfaceWithRxJava().getUserCurrencyTypeAndSymbol(commonParams.getMap()).subscribeOn(io.reactivex.rxjava3.schedulers.a.c_3).observeOn(io.reactivex.rxjava3.android.schedulers.b.a()).subscribe(new WalletCurrencyObserver(this));
        }
        // Intent extras with their defaults. hasExam defaults to true, and every other flag
        // defaults to false or 0.
        isPaymentVerified = getIntent().getBooleanExtra("scrollTo", false);
        hasExam = getIntent().getBooleanExtra("showInfinityPopup", true);
        isFirstLoad = getIntent().getBooleanExtra("isScheduleCallbackRequest", false);
        loadCount = getIntent().getIntExtra("tab_index", 0);
        isFromSignup = getIntent().getBooleanExtra("IS_FROM_SIGNUP", false);
        Log.d("HomeActivy", "onCreate: isShowSevenDayPopUp---" + isFromSignup);
        analysisType = getIntent().getIntExtra("analysis", 0);
        isFromLeaveActivity = getIntent().getBooleanExtra("isFromLeaveActivity", false);
        bannerForced = getIntent().getBooleanExtra("isFromQuizScore", false);
        // sourceUrl stays null when the extra is absent.
        if (getIntent().getStringExtra("sourceUrl") != null) {
            sourceUrl = getIntent().getStringExtra("sourceUrl");
        }

        if (getIntent().getExtras() != null) {
            // The "token" extra is kept as displayName and is later sent as the class invite
            // token. It defaults to an empty string, which skips the invite lookup.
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
        loadHomeData();

        if (com.payu.custombrowser.util.c.O() && !prefs.getBoolean("isChangeExamPopupShown", false)) {
            checkAccountAge();
        }
        if (!TextUtils.isEmpty(displayName)) {
            // Resolve the class invite token passed in with the launch intent
            new Handler().post(() -> {
                if (CommonUtil.Companion.isNetworkAvailable(homeActivity)) {
                    CommonParams.Builder builder = androidx.activity.n.a("YOUR_API_KEY", "apiKey");
                    builder.add(userCacheManager.getToken(), "token");
                    CommonParams commonParams = androidx.compose.foundation.p1.b(builder, displayName, "inviteToken", builder);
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
        // 345600000 ms is 4 × 24 × 3600 × 1000. A stored value of 0 always counts as expired, so
        // the first launch with a network fetches the id.
        long cachedUpdateTime = prefs.getLong("update_advertizer_id_hit", 0L);
        // Refresh the advertising id at most once every four days
        if (System.currentTimeMillis() - cachedUpdateTime > 345600000L && CommonUtil.Companion.isNetworkAvailable(this))
            new AdvertisingIdTask().execute();

        appUpdateManager = androidx.activity.j0.p(this);

        // The install state listener is registered only below API 33.
        if (Build.VERSION.SDK_INT < 33) {
            appUpdateManager.a(installStateListener);
        }

        // When bannerForced is true, all pending, permission, payment-failure and prompt popups in
        // this block are skipped.
        if (!bannerForced) {
            // homeDialogType is static and shared across instances. Each popup below checks that
            // it is null, so at most one home popup is shown at a time.
            if (homeDialogType == null) {
                CommonUtil.Companion.showPendingPopup(this);
            }
            prefs.getInt("NOTIF_PERMISSION_COUNT", 0);
            // The in-app permission request is skipped once NOTIF_PERMISSION_COUNT reaches exactly
            // 2, or after the user has declined.
            if (prefs.getInt("NOTIF_PERMISSION_COUNT", 0) != 2 && homeDialogType == null
                    && !prefs.getBoolean("NOTIF_PERMISSION_DECLINED", false))
                requestNotificationPermission();

            // The permission state is sent to the backend here. The call passes false when
            // permission is granted and the flag is set, and true when permission is missing and
            // the flag is not set. The other two combinations send nothing.
            if (androidx.core.content.a.a(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED &&
                    prefs.getBoolean("NOTIF_PERM_UPDATED_BACKEND", false)) {
                syncNotificationPermission(false);
            }
            if (androidx.core.content.a.a(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED &&
                    !prefs.getBoolean("NOTIF_PERM_UPDATED_BACKEND", false)) {
                syncNotificationPermission(true);
            }
            androidx.compose.foundation.text.o1.g(this);
            launchCount = appPreferences.getLong("launch_count", 0L);
            boolean failedStatus = prefs.getBoolean("failed_status", false);
            failedPopupShownCount = prefs.getInt("failed_popup_shown_count", 0);

            // The retry banner is hidden if there is no failed payment, if it has already been
            // shown 5 or more times, or if the device check is on. Otherwise the failure dialog is
            // shown, but only when no other home popup is active.
            if (!failedStatus || failedPopupShownCount >= 5 || checkDevice) {
                binding.homeScreenLayout.retryFailure.getRoot().setVisibility(View.GONE);
            } else if (homeDialogType == null) {
                showPaymentFailureDialog();
            }
            if (CommonUtil.Companion.isNetworkAvailable(this) && homeDialogType == null) {
                DrawerLayout drawer = binding.getRoot();
                CommonUtil.Companion.showPromptIfNeeded(this, prefs, drawer);
            }
        }


        launchCount = appPreferences.getLong("launch_count", 0L);
        // This applies when notifications were declined or are not granted. Worked numbers: 23
        // gives (23 − 13) % 10 = 0, so it fires, and 33 and 43 also fire; 14 and 20 do not.
        if (prefs.getBoolean("NOTIF_PERMISSION_DECLINED", false) ||
                androidx.core.content.a.a(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Ask again on the 7th and 13th launch, then on every 10th launch after that
            if ((launchCount ==7 || launchCount ==13 || (launchCount >14 && (launchCount - 13) % 10 == 0)) &&
                    homeDialogType == null) {
                showNotificationPermissionDialog("Don't miss out on\nImportant Notifications!",
                        "This will help you build habits and get you the right content for your daily study routine. All offers, exam announcements, study reminders come via notifications, so enable now and don't get left out.");
            }
        }

        // The user level is fetched when no call date is stored. When a date is stored, the cached
        // response is used if present; if the response is empty, the data is fetched again.
        if (!TextUtils.isEmpty(prefs.getString("USER_LEVEL_DETAIL_API_CALL_DATE", "")) && !androidx.compose.ui.input.key.c.m(prefs.getString("USER_LEVEL_DETAIL_API_CALL_DATE", ""))) {
            if (TextUtils.isEmpty(prefs.getString("USER_LEVEL_DETAIL_API_RESPONSE", ""))) {
                fetchUserLevelDetails();
            } else {
                // This parses the cached JSON string into a UserLevel before saving the stats.
                UserLevel userLevel = (UserLevel) new Gson().d(UserLevel.class, prefs.getString("USER_LEVEL_DETAIL_API_RESPONSE", ""));
                saveUserStats(userLevel);
            }
        } else {
            fetchUserLevelDetails();
        }

        if (CommonUtil.Companion.isMainAppInstalled(this)) {
            // Both branches fire on launches 8, 14, 20, 26 and so on. The argument decides between
            // switching to the installed main app and downloading it.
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

        // The challenge runs only on the second launch and only while the signup flag is set.
        if (prefs.getBoolean("is_signup_seven_daychallenge", false) && launchCount == 2) {
            Handler handler = new Handler();
            // The 2000 ms delay lets other popups claim homeDialogType first. The check is
            // repeated inside the delayed block.
            handler.postDelayed(() -> {
                if (homeDialogType == null) {
                    firebaseAnalytics.logEvent("Popup_7D_Chllnge_view", null);
                    DialogSevenDayChallengeBinding sevenDayDialogBinding = DialogSevenDayChallengeBinding.inflate(getLayoutInflater());
                    com.google.android.material.bottomsheet.h bottomSheetDialog = new com.google.android.material.bottomsheet.h(R.style.AppBottomSheetDialogTheme2, this);
                    bottomSheetDialog.setContentView(sevenDayDialogBinding.getRoot());
                    bottomSheetDialog.setCancelable(false);
                    // State 3 opens the bottom sheet fully expanded. The sheet is not cancelable,
                    // so it closes only through its buttons.
                    bottomSheetDialog.f().F(3);

                    // The first option starts selected, with dayChallengeStep set to 10 to match
                    // it. The click listeners keep the three layouts and radios in sync.
                    dayChallengeStep = 10;
                    sevenDayDialogBinding.firstOptionLayout.setSelected(true);
                    sevenDayDialogBinding.secondOptionLayout.setSelected(false);
                    sevenDayDialogBinding.thirdOptionLayout.setSelected(false);
                    sevenDayDialogBinding.firstOptionRadio.setChecked(true);
                    sevenDayDialogBinding.secondOptionRadio.setChecked(false);
                    sevenDayDialogBinding.thirdOptionRadio.setChecked(false);

                    sevenDayDialogBinding.btnClose.setOnClickListener(new com.android.wonderslate.appinapp.views.c(4, this, bottomSheetDialog));
                    sevenDayDialogBinding.btnContinue.setOnClickListener(new com.android.wonderslate.appinapp.views.d(3, this, bottomSheetDialog));
                    sevenDayDialogBinding.firstOptionLayout.setOnClickListener(new FiveMinuteLayoutClickListener(this, sevenDayDialogBinding));
                    sevenDayDialogBinding.firstOptionRadio.setOnClickListener(new FiveMinuteRadioClickListener(sevenDayDialogBinding));
                    sevenDayDialogBinding.secondOptionLayout.setOnClickListener(new ChallengeOptionClickListener(this, sevenDayDialogBinding));
                    sevenDayDialogBinding.secondOptionRadio.setOnClickListener(new ChallengeButtonClickListener(sevenDayDialogBinding));
                    sevenDayDialogBinding.thirdOptionLayout.setOnClickListener(new Challenge15MinListener(this, sevenDayDialogBinding));
                    sevenDayDialogBinding.thirdOptionRadio.setOnClickListener(new ProxyClickListener(sevenDayDialogBinding));

                    // The sheet is shown only if the activity is still alive after the delay.
                    // homeDialogType is set just before showing it, which blocks other popups.
                    if (!isFinishing() && !isDestroyed()) {
                        homeDialogType = HomePopupType.SEVEN_DAY_CHALLENGE;
                        bottomSheetDialog.show();
                    }
                    // The flag is cleared even when the sheet was not shown, so the challenge is
                    // offered at most once.
                    androidx.compose.foundation.p1.i(prefs, "is_signup_seven_daychallenge", false);
                }
            }, 2000);
        }
        showPromoBanners();
        CommonUtil.Companion.logUserProperties(prefs, firebaseAnalytics);
    }


    /**
     * Reads the advertising id off the main thread, because the Play Services call blocks.
     */
    public final class AdvertisingIdTask extends AsyncTask<Void, Void, String> {

        @Override
        public final String doInBackground(Void... voids) {
            String advertizeId = null;

            AdvertisingIdClient.Info idInfo;
            try {
                idInfo = AdvertisingIdClient.getAdvertisingIdInfo(homeActivity);
            } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException e) {
                firebaseAnalytics.logEvent("advertising_io_exce", null);
                idInfo = null;
            }

            if (idInfo != null) {
                advertizeId = idInfo.getId();
            }

            return advertizeId;
        }

        @Override
        public final void onPostExecute(String advertizeId) {

            // A null id leaves the stored AndroidAdvertiserId and the backend value unchanged.
            if (advertizeId != null) {
                prefs.edit().putString("AndroidAdvertiserId", advertizeId).apply();
                updateAdvertiserId2(advertizeId);
            }
        }
    }
}
