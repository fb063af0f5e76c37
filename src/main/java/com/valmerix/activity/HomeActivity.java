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
import com.valmerix.databinding.DrawerLayoutBinding;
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

@SuppressLint("ApplySharedPref")
public class HomeActivity extends HiltComponentActivity2 implements ResultCallback, PaymentRelatedDetailsListener,
        com.payu.india.Interfaces.c, PaymentResultListener {

    public interface ActivityListener {
        boolean canHandleBack();

        void performBack();
    }

    public final class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
        @Override
        public final String doInBackground(Void[] voids) {
            AdvertisingIdClient.Info advertisingIdInfo;
            try {
                advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(homeActivity);
            } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException e) {
                firebaseAnalytics.logEvent("advertising_io_exce", null);
                advertisingIdInfo = null;
            }
            // A null id is returned when Play Services is missing or the lookup fails, and
            // onPostExecute then stores nothing.
            return advertisingIdInfo != null ? advertisingIdInfo.getId() : null;
        }

        @Override
        public final void onPostExecute(String result) {
            if (result != null) {
                // Stored so later requests, such as coupon application, can send it as
                // "advertisementId".
                prefs.edit().putString("AndroidAdvertiserId", result).apply();
                updateAdvertiserId2(result);
            }
        }
    }

    public static long sessionStartTime;
    public static HomePopupType homePopupType;
    public UserCacheManager userCacheManager;
    public UserProfile2 userData;
    public boolean isFirstLoad;
    public String catId;
    public com.facebook.appevents.k appEventsLogger;
    public String catName;
    public boolean isFromSignup;
    public ConnectivityChangeCallback networkCallback;
    public ActivityListener backPressHandler;
    public com.google.android.material.bottomsheet.h bottomSheet;
    public RelativeLayout bannerLayout;
    public Dialog infinityDialog;
    public FirebaseAnalytics firebaseAnalytics;
    public com.google.android.play.core.appupdate.b appUpdateManager;
    public SharedPreferences prefs;
    public SharedPreferences appPreferences;
    public NotificationManager notificationManager;
    public SharedPreferences userPrefs;
    public SharedPreferences streakPrefs;
    public HomeTabsManager homeTabsManager;
    public int selectedTabIndex;
    public AppBarLayout appBar;
    public AlertDialog alertDialog;
    public SubscriptionViewModel subscriptionViewModel;
    public String transactionId;
    public PayUtilUseCases payUseCases;
    public String amount;
    public Dialog filterDialog;
    public String couponCode;
    public com.google.android.material.bottomsheet.h storeSheet;
    public LocalBroadcastManager localBroadcastManager;
    public int userLevel;
    public int failedPurchasedType;
    public int bundleId;
    public boolean isPaymentVerified;
    public long adCounter;
    public long backgroundTime;
    public DrawerLayoutBinding binding;
    public TextView titleView;
    public int loadCount;
    public int onResumeCount;
    public HomeActivity homeActivity;
    public String failedCourseId;
    public String failedTransactionId;
    public String failedActualAmount;
    public String failedCurrencySymbol;
    public String eventName;
    public int analysisType;
    public String currentTab;
    public String failedBundleEndDate;
    public boolean topAdDismissed;
    public String bundleTitle;
    public boolean bottomAdDismissed;
    public String categoryLabel;
    public boolean isSubscribed;
    public String sourceUrl;
    public boolean isTopClassesRetried;
    public String actualAmount;
    public boolean isBannerDismissed;
    public String currency;
    public boolean isInfinityMember;
    public int failedPopupShownCount;
    public boolean isBackgrounded;
    public MainRepository mainRepository;
    public boolean isDeclined;
    public Razorpay razorpay;
    public boolean hasExam;
    public boolean bannerForced;
    public int activeRequests = 0;

    public final BroadcastReceiver upgradeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isSubscribed = false;
            ((TextView) binding.navLayout.emoneyText).setVisibility(View.GONE);
            binding.navLayout.upgradeText.setText(StringResources.upgrade);
        }
    };
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "MM/dd/yyyy hh:mm:ss a", Locale.US);
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public final BroadcastReceiver dataRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (userData != null)
                userData.refresh();
        }
    };
    public Long lastBackClick = 0L;
    public final Bundle analyticsBundle = new Bundle();
    public final Bundle eventParams = new Bundle();
    public final com.payu.payuui.Widget.a datePickerFragment = new com.payu.payuui.Widget.a();

    // The picker reports month and year in the last two arguments.
    public final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        // Android passes (view, year, month, dayOfMonth), so despite their names these three
        // parameters receive year, month and day in that order; the existing comment refers to
        // that positional order.
        public void onDateSet(DatePicker view, int dayOfMonth, int monthOfYear, int year) {
            // Keeps the last two digits of the value in the last slot, e.g. 2027 % 100 = 27, so
            // the field would read "3/27".
            int y = year % 100;
            binding.homeContent.cardDetails.expiryDateText.setText(monthOfYear + "/" + y);
            if (TextUtils.isEmpty(binding.homeContent.cardDetails.expiryDateText.getText().toString())) {
            }
            if (year == 1 && monthOfYear < 2) {
            }
        }
    };

    public final BroadcastReceiver levelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("level")) {
                int level = intent.getIntExtra("level", 0);
                // A missing or zero "level" extra leaves userLevel unchanged.
                if (level != 0) {
                    userLevel = level;
                    int prevLevel = userPrefs.getInt("user_level", -1);
                    // -1 is the "never stored" marker for "user_level"; only then does the cached
                    // user profile supply the previous level.
                    if (prevLevel == -1) {
                        if (userCacheManager.getUserData() != null) {
                            prevLevel = userCacheManager.getUserData().getLevel();
                        }
                    }

                    // A level-up popup shows only when a previous level is known (from
                    // preferences, else the cached user) and the new level is strictly higher; a
                    // repeat or lower level is ignored.
                    if (prevLevel > -1 && level > prevLevel) {
                        showLevelUpPopup(userLevel, prevLevel);
                    }
                }
            }
        }
    };
    public final BroadcastReceiver infinityMemberReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isSubscribed = true;

            isBannerDismissed = true;

            userData = userCacheManager.getUserData();
            isInfinityMember = userCacheManager.isInfinityMember();
            // Assumes the cache already holds a user; a null getUserData() here would throw before
            // the views are updated.
            userData.markInfinityMember();
            userCacheManager.saveUserData(userData);

            ((RelativeLayout) binding.homeContent.infinityBanner.bannerRoot).setVisibility(View.GONE);
            binding.navLayout.goInfinityLayout.setVisibility(View.GONE);
            binding.navLayout.offerLayout.setVisibility(View.GONE);
            ((TextView) binding.navLayout.emoneyText).setVisibility(View.GONE);
            binding.navLayout.upgradeButton.setVisibility(View.GONE);
            ((TextView) binding.navLayout.infinityBadge).setVisibility(View.VISIBLE);
            ((TextView) binding.navLayout.shareText).setText(StringResources.share_app);
            binding.navLayout.upgradeText.setText(StringResources.infinity_member);
            ((TextView) binding.navLayout.infinityView).setVisibility(View.VISIBLE);
            // Tabs are rebuilt after the cache is saved so they read the new membership state.
            setupTabs();
        }
    };
    public final BroadcastReceiver bannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isInfinityMember = userCacheManager.isInfinityMember();

            if (isInfinityMember) {
                ((TextView) binding.navLayout.infinityView).setVisibility(View.VISIBLE);
            }
        }
    };

    public final BroadcastReceiver userInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fetchUserInfo();
            binding.navLayout.goInfinityLayout.setVisibility(View.GONE);
            binding.navLayout.offerLayout.setVisibility(View.GONE);

            ((TextView) binding.navLayout.infinityView).setVisibility(View.VISIBLE);
        }
    };

    public final BroadcastReceiver switchTabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            userData = userCacheManager.getUserData();
            // Header fields refresh only for a cached user with a positive id; the tab switch
            // below still runs without one.
            if (userData != null && userData.getUserId() > 0) {
                userLevel = userData.getLevel();
                isSubscribed = userCacheManager.isInfinityMember();
                refreshHeader();
            }

            // Switches to page 2 unless the sender passes switchTab=false explicitly.
            if (intent.getBooleanExtra("switchTab", true)) {
                binding.homeContent.homeViewPager.setCurrentItem(2);
            }
        }
    };

    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("noConnectivity")) {
                // The extra is read with a default of true, and a true value here drives the "back
                // online" banner, not the offline one.
                boolean connected = intent.getBooleanExtra("noConnectivity", true);
                if (connected) {
                    binding.homeContent.connectionStatusText.setVisibility(View.VISIBLE);
                    binding.homeContent.connectionStatusText.setText(getString(StringResources.back_online));
                    binding.homeContent.connectionStatusText.setBackgroundColor(androidx.core.content.a.b(HomeActivity.this, ColorResources.green));
                    binding.homeContent.offlineAccessLayout.setVisibility(View.GONE);
                    // The green banner is posted for removal after 3000 ms; the offline branch
                    // posts nothing, so that banner stays until connectivity returns.
                    new Handler().postDelayed(new androidx.room.a(this, 4), 3000L);
                } else {
                    binding.homeContent.connectionStatusText.setVisibility(View.VISIBLE);
                    binding.homeContent.connectionStatusText.setBackgroundColor(androidx.core.content.a.b(HomeActivity.this, ColorResources.black_white));
                    binding.homeContent.connectionStatusText.setText(getString(StringResources.no_connection));
                    // The offline-access layout is offered only to subscribed users and only when
                    // the static check also passes.
                    if (com.payu.custombrowser.util.c.O() && isSubscribed)
                        binding.homeContent.offlineAccessLayout.setVisibility(View.VISIBLE);
                    else
                        binding.homeContent.offlineAccessLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    public final InstallStateListener installStateListener = new InstallStateListener(this);
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new androidx.activity.result.contract.c(), new NotifPermissionResultCallback(this));
    public int retryCount = 0;
    public boolean isMapClicked = false;

    public static void showPracticeReminderDialog(HomeActivity homeActivity, boolean isEdit) {
        AtomicInteger hoursSelection = new AtomicInteger();
        AtomicInteger minutesSelection = new AtomicInteger();
        // One-element array so the click listeners created below can replace the AM/PM choice in
        // place; the AtomicIntegers serve the same role for hour and minute.
        String[] ampmSelection = new String[1];


        com.google.android.material.bottomsheet.h bottomSheetDialog = new com.google.android.material.bottomsheet.h(StyleIds.AppBottomSheetDialogTheme2, homeActivity);
        TimePickerBinding binding1 = TimePickerBinding.inflate(homeActivity.getLayoutInflater());
        bottomSheetDialog.setContentView(binding1.rootView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        // State 3 is STATE_EXPANDED for a bottom-sheet behavior, opening the sheet fully.
        bottomSheetDialog.f().F(3);

        WheelView ampmWheel = binding1.ampmWheel;
        WheelView hoursWheel = binding1.hoursWheel;
        WheelView minuteWheel = binding1.minuteWheel;
        TextView studyReminderText = binding1.studyReminderText;
        TextView quitText = binding1.quitText;
        TextView setReminderText = binding1.setReminderText;
        TextView reminderMessageText = binding1.reminderMessageText;


        if (isEdit) {
            studyReminderText.setText(homeActivity.getString(StringResources.edit_practice_mode));
            setReminderText.setText(homeActivity.getString(StringResources.save_changes));
            quitText.setTextColor(androidx.core.content.a.b(homeActivity, ColorResources.learn_blue));
            quitText.setBackground(androidx.core.content.a.c.b(homeActivity, DrawableResources.blue_border_whitecard));
            try {
                String alarmTimeText = homeActivity.prefs.getString("study_reminder_alarm_time", "");
                // An empty stored time skips preselection, leaving the wheels at their defaults.
                if (!alarmTimeText.isEmpty()) {
                    // Parses a 12-hour value such as "7:05 PM"; a string in another format throws
                    // and falls into the catch, which leaves the wheels at their defaults.
                    Date stringDate = new SimpleDateFormat("h:mm a", Locale.getDefault()).parse(alarmTimeText);
                    String hours = new SimpleDateFormat("h", Locale.getDefault()).format(stringDate);
                    String minutes = new SimpleDateFormat("mm", Locale.getDefault()).format(stringDate);
                    String ampm = new SimpleDateFormat("a", Locale.getDefault()).format(stringDate);
                    hoursSelection.set(Integer.parseInt(hours));
                    minutesSelection.set(Integer.parseInt(minutes));
                    ampmSelection[0] = ampm;
                    // The hour wheel is zero-based over 1 to 12, so "7" maps to index 6.
                    hoursWheel.setCurrentIndex(Integer.valueOf(hours) - 1);
                    // binarySearch needs the resource array in sorted order and returns a negative
                    // index when the value is absent, e.g. a minute that is not in the minute
                    // list.
                    minuteWheel.setCurrentIndex(Arrays.binarySearch(homeActivity.getResources().getStringArray(StringIds.minute_array), minutes));
                    // The AM/PM text comes from the default locale, so it must match an entry of
                    // the hours_type array for the search to find it.
                    ampmWheel.setCurrentIndex(Arrays.binarySearch(homeActivity.getResources().getStringArray(StringIds.hours_type), ampm));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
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
        // From API 24 the HTML is converted through the helper; older versions use the
        // single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            reminderMessageText.setText(androidx.appcompat.app.t.d(homeActivity.getString(StringResources.practice_reminder_outperform)));
        } else {
            reminderMessageText.setText(Html.fromHtml(homeActivity.getString(StringResources.practice_reminder_outperform)));
        }
        binding1.whenWantText.setVisibility(View.VISIBLE);
        bottomSheetDialog.show();
        // Listeners are attached after show(); each slot shares the same selection holders as the
        // wheels.
        for (int i = 0; i < ((RelativeLayout) binding1.timeSlots.slotContainer).getChildCount(); i++) {
            ((RelativeLayout) binding1.timeSlots.slotContainer).getChildAt(i).setOnClickListener(new TimeSlotClickListener(homeActivity, binding1, hoursSelection, minutesSelection, ampmSelection));
        }

        quitText.setOnClickListener(new BottomSheetCancelListener(bottomSheetDialog));
        setReminderText.setOnClickListener(new SetReminderClickListener(homeActivity, hoursSelection, binding1, minutesSelection, ampmSelection, bottomSheetDialog));
    }

    public static void loadUserInfo(HomeActivity homeActivity, boolean refreshUi, boolean afterPurchase) {
        // Without a network nothing is requested and no callback fires.
        if (CommonUtil.Companion.isNetworkAvailable(homeActivity)) {
            CommonParams.Builder builder = androidx.activity.n.a("YOUR_API_KEY", "apiKey");
            androidx.appcompat.widget.a2.g(homeActivity.userCacheManager, builder, "userid");
            CommonParams params = androidx.activity.m.c(homeActivity.userCacheManager, builder, "token", builder);
            // refreshUi and afterPurchase are passed through to the resolver to decide what to
            // update once the reply arrives.
            RestClient.getApiService().getUserInfo(params.getMap()).enqueue(new UserInfoResolver(homeActivity, homeActivity, params.toString(), refreshUi, afterPurchase));
        }
    }

    public static void openPaymentPage(HomeActivity homeActivity, String source, String adText) {
        // Offline, only a notice is shown and the payment source is not logged.
        if (!CommonUtil.Companion.isNetworkAvailable(homeActivity)) {
            androidx.compose.foundation.text.o1.r(homeActivity);
        } else {
            CommonUtil.Companion.logPaymentSource(homeActivity, source);
            String catId = homeActivity.prefs.getString("catId", "0");
            String catName = homeActivity.prefs.getString("catName", "0");
            Bundle extras = new Bundle();
            // Course id "0" opens the general payment page rather than a specific course.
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
            // CLEAR_TOP removes activities above the relaunched one from the stack.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeActivity.startActivity(i);
        }
        long launchCount = homeActivity.appPreferences.getLong("launch_count", 0);
        // Subtracting 2 can take the counter below zero when it starts under 2, e.g. 1 becomes -1.
        launchCount = launchCount - 2;
        // commit() writes synchronously, so the value is on disk before finish() tears this
        // activity down.
        homeActivity.appPreferences.edit().putLong("launch_count", launchCount).commit();
        launchCount = homeActivity.appPreferences.getLong("launch_count", 0);
        homeActivity.finish();
    }

    public final void applyUserSpecificCouponCode(String referralCode, boolean showDialog) {
        // Offline calls return silently without showing a dialog or setting "referral_applied".
        if (!CommonUtil.Companion.isNetworkAvailable(this)) {
            return;
        }
        // A full link carries the code in its "referrer" query parameter.
        if (referralCode.startsWith("http")) {
            Uri uri = Uri.parse(referralCode);
            if (!TextUtils.isEmpty(uri.getQueryParameter("referrer"))) {
                referralCode = uri.getQueryParameter("referrer");
                androidx.activity.n.e(prefs, "install_referrer", referralCode);
            }
        }
        String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        String advertiserId = prefs.getString("AndroidAdvertiserId", "");
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.l(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.add(referralCode, "couponCode");
        builder.add(advertiserId, "advertisementId");
        builder.add(androidId, "androidId");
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
                // Set on every successful response, including non-200 status codes, so the
                // referral counts as applied either way.
                activity.prefs.edit().putBoolean("referral_applied", true).apply();
                if (response.getStatusCode() == 200) {
                    dialogBuilder.setIcon(response.getStatusCode() == 200 ? DrawableResources.ic_check_green : 0);
                    activity.binding.navLayout.referralLayout.setVisibility(View.GONE);
                    int emoney = response.getEmoney();
                    if (emoney != 0) {
                        // The e-money value replaces any stored total instead of adding to it.
                        activity.prefs.edit().putString("total_emoney", "" + emoney).apply();
                        String totalEmoney = activity.prefs.getString("total_emoney", "");
                        String currencySymbol = activity.prefs.getString("total_emoney_currency", "\u20b9");
                        // The amount shows only when it is non-zero and the user is not
                        // subscribed.
                        if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equalsIgnoreCase("0")
                                && !totalEmoney.equalsIgnoreCase("0.0") && !activity.isSubscribed) {
                            // Strips a ".0" suffix so "50.0" displays as "50".
                            String amountText = totalEmoney.replace(".0", "");
                            activity.binding.homeContent.emoneyText.setText(String.format("%s%s", currencySymbol, amountText));
                            ((TextView) activity.binding.navLayout.emoneyText).setText(String.format("Acme Money: %s%s", currencySymbol, amountText));
                            ((TextView) activity.binding.navLayout.emoneyText).setVisibility(View.VISIBLE);
                        }
                    }
                }
                // With no message there is no dialog, even on status 200.
                if (!TextUtils.isEmpty(response.getMessage())) {
                    // A previous alert is dismissed before being replaced so two are never left
                    // open together.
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
                        // The dialog is built even when showDialog is false; it is just not shown,
                        // and showing is skipped while the activity is finishing or destroyed.
                        if (!activity.isFinishing() && !activity.isDestroyed() && showDialog) {
                            activity.alertDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures are ignored: no dialog, and the referral flag stays unset.
            @Override
            public void failure(APIError error) {
            }
        });
    }
}
