package com.valmerix.activity;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.callback.ResultCallback;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.DrawerLayoutBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.UserLevel;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.EditProfileReminder;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.HomePopupType;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.facebook.appevents.AppEventsConstants;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@SuppressLint("ApplySharedPref")
public class HomeActivity extends HiltComponentActivity2 implements ResultCallback,
        PaymentRelatedDetailsListener, com.payu.india.Interfaces.c, PaymentResultListener {

    public String transactionId, amount, couponCode;
    public String sourceUrl;

    public SharedPreferences prefs, streakPrefs, userPrefs, appPreferences;

    public FirebaseAnalytics firebaseAnalytics;
    public com.facebook.appevents.k appEventsLogger;

    public long adCounter;

    public UserCacheManager userCacheManager;
    public boolean isFromSignup;
    public int dayOfWeekCount;

    public Dialog progressDialog;
    public AlertDialog alertDialog;
    public int loadCount;

    public boolean isFromLeaveActivity;
    public String currentTab;

    public LocalBroadcastManager localBroadcastManager;

    public String className;
    public String selectedCategory;
    public int bundleId;
    public String bundleTitle, currency, catName;
    public int failedPurchasedType;

    public static HomePopupType homeDialogType;
    public boolean checkDevice;
    public boolean isInfinityMember;

    public AppBarLayout appBar;
    public boolean isDeclined;

    public int activeRequests = 0;
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public final BroadcastReceiver dataRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the field once, so a concurrent change to userData cannot make the null check
            // and the call see different objects.
            UserProfile2 userdata = userData;
            if (userdata != null) {
                userdata.setPasswordSet();
            }
        }
    };
    public Long lastBackClick = 0L;
    public final Bundle analyticsBundle = new Bundle();
    public final Bundle eventParams = new Bundle();
    public boolean isBackgrounded;

    public final BroadcastReceiver bannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-reads subscription state from the cache when a partner course purchase is
            // broadcast; the infinity label is only ever shown here, never hidden.
            isInfinityMember = userCacheManager.isSubscribed();

            if (isInfinityMember) {
                TextView tvInfinity = (TextView) binding.navHeader.tvInfinity;
                tvInfinity.setVisibility(View.VISIBLE);
            }
        }

    };
    public final androidx.activity.result.ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new androidx.activity.result.contract.c(), new NotifPermissionResultCallback(this));

    public DrawerLayoutBinding binding;

    public int advertiserRetryCount = 0;
    public boolean isTopClassesRetried = false;

    public boolean isBannerDismissed;
    public RelativeLayout bannerLayout;

    public final void fetchUserLevelDetails() {
        if (!CommonUtil.Companion.isNetworkAvailable(this)) return;

        CommonParams.Builder cp = androidx.activity.n.a("YOUR_API_KEY", "apiKey");
        cp.add(userCacheManager.getToken(), "token");
        cp.add(userCacheManager.getUserId(), "UserId");
        CommonParams params = new CommonParams(cp);

        RestClient.getRxService().getUserLevelDetails(params.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.a.c_3)
                .observeOn(io.reactivex.rxjava3.android.schedulers.b.a())
                .subscribe(new Observer<UserLevel>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserLevel response) {
                        if (response != null) {
                            String callDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                            androidx.activity.n.e(prefs, "USER_LEVEL_DETAIL_API_CALL_DATE", callDate);
                            // The call date and the raw JSON are cached together, so readers can
                            // judge how old the cached level response is.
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

    public final void fetchTopClasses() {
        if (!CommonUtil.Companion.isNetworkAvailable(this)) return;

        // The progress overlay is shown only when returning from the leave flow; only that path
        // rebuilds the pager and tabs on success.
        if (isFromLeaveActivity) {
            RelativeLayout rlProgressBar = (RelativeLayout) binding.homeContent.progressLayout.rlProgress;
            rlProgressBar.setVisibility(View.VISIBLE);
            ProgressWheel app_progress_wheel = (ProgressWheel) binding.homeContent.progressLayout.progressWheel;
            TextView tvLoading = binding.homeContent.progressLayout.tvLoading;
            tvLoading.setText(CommonUtil.Companion.getLoadingText(HomeActivity.this));
            app_progress_wheel.spin();
            app_progress_wheel.setVisibility(View.VISIBLE);
            binding.homeContent.progressLayout.emptyView.setVisibility(View.GONE);
        }

        CommonParams.Builder cp = androidx.activity.n.a("YOUR_API_KEY", "apiKey");
        CommonParams params = androidx.activity.m.c(userCacheManager, cp, "token", cp);
        params.getMap().toString();
        RestClient.getCourseService().getTopClasses(params.getMap()).enqueue(new ResponseResolver<ArrayList<Course>>(this, "TopClasses", params.toString()) {
            @Override
            public void success(ArrayList<Course> topClasses) {
                if (isFromLeaveActivity) {
                    topClasses.size();
                    setupViewPager();
                    setupTabs();
                    ProgressWheel app_progress_wheel = (ProgressWheel) binding.homeContent.progressLayout.progressWheel;
                    app_progress_wheel.stopSpinning();
                    app_progress_wheel.setVisibility(View.GONE);
                    RelativeLayout rlProgressBar = (RelativeLayout) binding.homeContent.progressLayout.rlProgress;
                    rlProgressBar.setVisibility(View.GONE);
                }
                // Records whether any partner courses exist; an empty list stores false.
                prefs.edit().putBoolean("partner_courses_available", topClasses.size() != 0).apply();
            }

            @Override
            public final void onApiError(APIError error) {
                // Retry once after a short delay
                if (!isTopClassesRetried) {
                    isTopClassesRetried = true;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchTopClasses();
                        }
                    }, 2000L);
                }

                ProgressWheel app_progress_wheel = (ProgressWheel) binding.homeContent.progressLayout.progressWheel;
                app_progress_wheel.stopSpinning();
                app_progress_wheel.setVisibility(View.GONE);
                RelativeLayout rlProgressBar = (RelativeLayout) binding.homeContent.progressLayout.rlProgress;
                rlProgressBar.setVisibility(View.GONE);
            }
        });
    }

    public final void fetchTransactionDetails(String pgTxnId, String referenceId, boolean isRetry) {
        // Shows two loaders; PaymentTransactionResolver2 is responsible for closing them when the
        // details arrive.
        showProgressDialog();
        ProgressDialogHelper.showLoadingDialog(this);
        CommonParams.Builder cp = new CommonParams.Builder();
        androidx.activity.i0.l(userCacheManager, cp, "token", "YOUR_API_KEY", "apiKey");
        cp.add(pgTxnId, "transactionId");
        cp.add("true", "ispaymentdoneatapp");
        CommonParams params = new CommonParams(cp);
        androidx.activity.s.g(params).getTransactionDetailsAfterPayment(params.getMap())
                .enqueue(new PaymentTransactionResolver2(HomeActivity.this, this, params.toString(), referenceId, pgTxnId));
    }

    public final void fetchUserInfo() {
        if (!CommonUtil.Companion.isNetworkAvailable(this)) return;

        CommonParams.Builder cp = androidx.activity.n.a("YOUR_API_KEY", "apiKey");
        androidx.appcompat.widget.a2.g(userCacheManager, cp, "userid");
        CommonParams params = androidx.activity.m.c(userCacheManager, cp, "token", cp);

        RestClient.getUserService().getUserInfo(params.getMap()).enqueue(new ResponseResolver<UserProfile2>(this, "GetUserInfo", params.toString()) {
            @Override
            public void success(UserProfile2 mainUser) {
                if (mainUser != null) {
                    userCacheManager.saveUser(mainUser);

                    isInfinityMember = userCacheManager.isSubscribed();

                    // A subscribed user hides every upsell in the drawer and the infinity banner,
                    // and shows the member labels. The subscribed flag is also written back into
                    // the cached user.
                    if (mainUser.isSubscribed()) {
                        isFromSignup = true;
                        isBannerDismissed = true;

                        UserProfile2 loadedUserData = userCacheManager.getUser();
                        isInfinityMember = userCacheManager.isSubscribed();

                        loadedUserData.setSubscribed();
                        userCacheManager.saveUser(loadedUserData);

                        ((RelativeLayout) binding.homeContent.infinityBanner.rlBanner).setVisibility(View.GONE);
                        TextView tvJoinInfinity = (TextView) binding.navHeader.tvJoinInfinity;

                        tvJoinInfinity.setVisibility(View.GONE);
                        binding.navHeader.joinInfinityButton.setVisibility(View.GONE);

                        TextView explorerstxt = (TextView) binding.navHeader.tvExplorers;
                        explorerstxt.setVisibility(View.VISIBLE);

                        TextView invite = (TextView) binding.navHeader.tvInvite;
                        invite.setText(StringResources.share_app);

                        TextView lifetimetxt = binding.navHeader.tvLifetime;
                        lifetimetxt.setText(StringResources.infinity_member);

                        binding.navHeader.upgradeBadge.setVisibility(View.GONE);
                        binding.navHeader.upgradeArrow.setVisibility(View.GONE);

                        TextView infinitytxt = (TextView) binding.navHeader.tvInfinity;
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
     * Sends the advertiser id to the server with a 10-second timeout. A non-200 status or an error
     * makes the request call itself again while advertiserRetryCount <= 2, so there are at most
     * three retries after the first attempt; the counter resets only on a 200.
     */
    public final void updateAdvertiserId2(final String advertiserId) {
        if (!CommonUtil.Companion.isNetworkAvailable(this)) return;

        CommonParams.Builder cp = new CommonParams.Builder();
        androidx.activity.i0.l(userCacheManager, cp, "token", "YOUR_API_KEY", "apiKey");
        CommonParams params = androidx.compose.foundation.p1.b(cp, advertiserId, "AndroidAdvertiserId", cp);
        RestClient.getRxService().updateAdvertiserId(params.getMap())
                .timeout(10L, TimeUnit.SECONDS)
                .doOnError(throwable -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("error", "" + throwable.getMessage());
                    firebaseAnalytics.logEvent("AdvertiserId_Error", null);
                })
                .onErrorResumeNext(new androidx.compose.ui.graphics.colorspace.q(this, 3))
                .subscribeOn(io.reactivex.rxjava3.schedulers.a.c_3)
                .observeOn(io.reactivex.rxjava3.android.schedulers.b.a())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        try {
                            if (response.getStatusCode() == 200) {
                                advertiserRetryCount = 0;
                                // The last-hit time is stored only for ids not starting with
                                // "0000", so an all-zero id is sent again on a later call.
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
     * On Android 13 and later the runtime POST_NOTIFICATIONS permission is requested through
     * permissionLauncher. On older versions the app instead checks whether notifications are
     * enabled and shows its own dialog.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.a.a(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // If a rationale should be shown, the user has declined before; the decline is
                // recorded before the system prompt is launched again.
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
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
            androidx.core.app.b0 notificationManager = new androidx.core.app.b0(this);
            try {
                isEnabled = com.facebook.internal.security.b.j(notificationManager);
            } catch (Exception e4) {
                e4.printStackTrace();
                isEnabled = false;
            }
            if (!isEnabled) {
                // NOTIF_PERMISSION_COUNT defaults to 2, so the first check with notifications off
                // shows the dialog at once. The counter is then set to 0 and incremented on each
                // later check, so the dialog returns on every third check while notifications stay
                // off.
                if (prefs.getInt("NOTIF_PERMISSION_COUNT", 2) >= 2) {
                    androidx.compose.foundation.gestures.q0.f(prefs, "NOTIF_PERMISSION_COUNT", 0);
                    showNotificationPermissionDialog(getString(StringResources.turn_on_notifications), getString(StringResources.turn_on_notification));
                } else {
                    prefs.edit().putInt("NOTIF_PERMISSION_COUNT", prefs.getInt("NOTIF_PERMISSION_COUNT", 0) + 1).apply();
                }
            } else {
                // With notifications on, the counter is primed at 2, so the dialog appears
                // immediately if notifications are later turned off.
                androidx.compose.foundation.gestures.q0.f(prefs, "NOTIF_PERMISSION_COUNT", 2);
            }
        }
    }

    public final void cancelProfileReminder() {
        // The PendingIntent must match the one that scheduled the reminder (same request code 0,
        // component and flags) for cancel to find it.
        PendingIntent intent = PendingIntent.getBroadcast(this, 0, new Intent(this, EditProfileReminder.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(intent);
        }
    }

    public final void styleDialogButtons() {
        TextView button1 = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        TextView button2 = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);

        if (button1 != null) {
            button1.setTextColor(androidx.core.content.a.b(HomeActivity.this, ColorResources.gray));
            button1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf"));
        }

        if (button2 != null) {
            button2.setTextColor(androidx.core.content.a.b(HomeActivity.this, ColorResources.text_Blue));
            button2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_black.ttf"));
        }
    }

    public final void checkUnlimitedAccess() {
        final Calendar c = Calendar.getInstance();
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat prev = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        boolean clear = prefs.getBoolean("UNLIMITED_ACCESS_CLEAR", false);
        String oldDate = prefs.getString("UNLIMITED_ACCESS_DATE", "");
        boolean isAfterSixDays = false;
        // Calendar.DAY_OF_WEEK 2 is Monday. The weekly reset runs only on Mondays, and at most
        // once per Monday because UNLIMITED_ACCESS_CLEAR is set afterwards and cleared on every
        // other day.
        if (dayOfWeek == 2) {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                calendar1.setTime(new Date());
                // An empty or malformed stored date throws ParseException here, which skips the
                // isEmpty test below; isAfterSixDays then stays false, and the reset still runs if
                // UNLIMITED_ACCESS_CLEAR is false.
                calendar2.setTime(dateFormat.parse(prefs.getString("UNLIMITED_ACCESS_DATE", "")));
                if (calendar1.after(calendar2) || TextUtils.isEmpty(prefs.getString("UNLIMITED_ACCESS_DATE", ""))) {
                    isAfterSixDays = true;
                }
            } catch (ParseException e4) {
                e4.printStackTrace();
            }

            // Both the reset flag and the date comparison can trigger the reset; the date is a day
            // value, so a later day on any Monday satisfies calendar1.after(calendar2).
            if (isAfterSixDays || !prefs.getBoolean("UNLIMITED_ACCESS_CLEAR", false)) {
                androidx.activity.n.d(prefs, "unlimited_access_count");
                prefs.edit().remove("OPENED_QUESTION_DATA").apply();
                String currentDate = prev.format(new Date());
                androidx.activity.n.e(prefs, "UNLIMITED_ACCESS_DATE", currentDate);
                androidx.compose.foundation.p1.i(prefs, "UNLIMITED_ACCESS_CLEAR", true);
            }
        }
        // Any day other than Monday re-arms the reset for the next Monday.
        if (dayOfWeek != 2)
            androidx.compose.foundation.p1.i(prefs, "UNLIMITED_ACCESS_CLEAR", false);
    }

    public final void checkAccountAge() {
        final String currentDateandTime = prefs.getString("accountRegisteredTime", "");
        if (!currentDateandTime.isEmpty()) {
            Calendar calendar = Calendar.getInstance();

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
                // whole days. The divisor is four weeks (2,419,200,000 ms), despite the name; l >
                // 11 means more than 11 whole four-week spans, e.g. a 336-day gap gives 12 and
                // shows the dialog.
                long diff = milliseconds1 - milliseconds2;
                final long millisInWeek = 604800000;
                final long millisInTwoWeek = millisInWeek * 4;
                final long l = diff / millisInTwoWeek;
                // Math.abs also fires when the stored registration date lies more than 11 spans in
                // the future.
                if (Math.abs(l) > 11L) {
                    showChangeExamDialog();
                }
            } catch (ParseException pe) {
                pe.printStackTrace();
            }
        }
    }

    public final void trackPurchaseEvent() {

        // These bundles are fields, so values put by an earlier call stay in them when a later
        // call leaves that key unset.
        Bundle params = analyticsBundle;
        if (!TextUtils.isEmpty(amount)) {
            // amount must parse as a double or this throws; the later "price_" put is guarded by a
            // try block instead.
            params.putDouble(FirebaseAnalytics.Param.VALUE, Double.parseDouble(amount));
        }
        if (!TextUtils.isEmpty(currency)) {
            params.putString(FirebaseAnalytics.Param.CURRENCY, currency.toUpperCase());
        }

        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        if (!TextUtils.isEmpty(couponCode)) {
            params.putString(FirebaseAnalytics.Param.COUPON, couponCode);
        }

        params.putString(FirebaseAnalytics.Param.ITEM_NAME, bundleTitle);
        Bundle params_fb = eventParams;
        params_fb.putString(AppEventsConstants.EVENT_PARAM_CONTENT, bundleTitle);

        // failedPurchasedType maps 1, 2 and 3 to Monthly, Annual and Biennial; any other value
        // leaves ITEM_VARIANT unset. Case 3 is last, so it has no break.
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
            params.putDouble("price_", Double.valueOf(amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.putString("CatName", catName);
        params_fb.putString("CatName", catName);

    }

    public final void dismissProgressDialog() {
        // Dismissing while the activity is finishing is skipped, since the window may already be
        // gone.
        if (progressDialog != null && !this.isFinishing())
            progressDialog.dismiss();
    }

    /**
     * Android 13 and later register through the androidx ContextCompat-style helper, which accepts
     * an export flag. Older versions use LocalBroadcastManager, so broadcasts must be sent through
     * the matching mechanism on each version.
     */
    public final void registerReceivers() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            androidx.core.content.a.g(this, profileUpdatedReceiver, new IntentFilter("profile_updated"));
            androidx.core.content.a.g(this, bannerReceiver, new IntentFilter("partner_course_purchased"));
            androidx.core.content.a.g(this, contentPurchasedReceiver, new IntentFilter("content_purchased"));
            androidx.core.content.a.g(this, levelUpdatedReceiver, new IntentFilter("level_updated"));
            androidx.core.content.a.g(this, dataRefreshReceiver, new IntentFilter("password_set"));
            androidx.core.content.a.g(this, subscriptionExpiredReceiver, new IntentFilter("subscription_expired"));
        } else {
            localBroadcastManager.registerReceiver(profileUpdatedReceiver, new IntentFilter("profile_updated"));
            localBroadcastManager.registerReceiver(bannerReceiver, new IntentFilter("partner_course_purchased"));
            localBroadcastManager.registerReceiver(contentPurchasedReceiver, new IntentFilter("content_purchased"));
            localBroadcastManager.registerReceiver(levelUpdatedReceiver, new IntentFilter("level_updated"));
            localBroadcastManager.registerReceiver(dataRefreshReceiver, new IntentFilter("password_set"));
            localBroadcastManager.registerReceiver(subscriptionExpiredReceiver, new IntentFilter("subscription_expired"));
        }
    }

    /**
     * Schedules a local notification that opens the course list. The fire time is now plus
     * delayMillis, snapped to hourOfDay:00:00 on that day; e.g. a delay of one day and hourOfDay
     * 10 fires at 10:00 tomorrow. If that time is already past, the alarm time is in the past.
     */
    public final void scheduleCourseNotification(String offlineNotificationTypeID, String offlineNotificationName, int delayMillis, int hourOfDay, int notificationRequestCode) {

        String name = CommonUtil.Companion.getUserName(HomeActivity.this);
        Intent intent = new Intent(this, JoinNewCourseActivity.class);
        Bundle extras = androidx.compose.foundation.text.n.e("default_selection", false, "show_all_courses", true);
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
        // notificationRequestCode is both the request code and the notification id. Reusing a code
        // replaces the earlier pending alarm, because FLAG_UPDATE_CURRENT refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, notificationRequestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis() + delayMillis);
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // From Android 12, exact alarms need the exact-alarm permission; without it the code falls
        // back to an inexact set(), which the system may defer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (am != null && am.canScheduleExactAlarms()) {
                androidx.appcompat.view.menu.d.f(am, pendingIntent, calendar, 0, pendingIntent);
            } else {
                am.cancel(pendingIntent);
                am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        } else if (am != null) {
            androidx.appcompat.view.menu.d.f(am, pendingIntent, calendar, 0, pendingIntent);
        }
    }
}
