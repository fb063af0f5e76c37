package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.valmerix.adapter.FragmentTabAdapter;
import com.valmerix.callback.AlarmReciever;
import com.valmerix.callback.ResultCallback;
import com.valmerix.constant.AppConstants;
import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.fragment.DelayedVideoTabRunnable;
import com.valmerix.fragment.ProfileFragment;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.EditProfileReminder;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.PaymentUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.payu.india.Model.PayuResponse;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.TruecallerSDK;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("ApplySharedPref")
public class HomeActivity extends HiltComponentActivity2 implements ResultCallback, PaymentRelatedDetailsListener, com.payu.india.Interfaces.c, PaymentResultListener {

    public UserCacheManager userCacheManager;
    public UserProfile2 userData;
    public boolean isBackgrounded;
    public String sourceUrl;
    public String className;
    public InfinityCountDownTimer infinityTimer;
    public BottomSheetDialog bottomSheet;
    public RelativeLayout relativeLayout;
    public Dialog currentDialog;
    public FirebaseAnalytics firebaseAnalytics;
    public com.google.android.play.core.appupdate.b appUpdateManager;
    public SharedPreferences prefs;
    public NetworkStateCallback networkCallback;
    public AlertDialog alertDialog;
    public LocalBroadcastManager localBroadcastManager;
    public long adCounter;
    public ActivityHomeBinding binding;
    public int analysisType;
    public int onResumeCount;
    public HomeActivity homeActivity;
    public String transactionId;
    public String catId;
    public String catName;
    public boolean checkDevice;
    public String amount;
    public Razorpay razorpay;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    @Override
    public final void onDestroy() {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        TruecallerSDK.clear();
        Dialog sharedDialog = androidx.compose.foundation.text.o1.a_4;
        if (sharedDialog != null) {
            sharedDialog.dismiss();
        }
        if (networkCallback != null) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                cm.unregisterNetworkCallback(networkCallback);
            }
        }
        appUpdateManager.c(installStateListener);
        localBroadcastManager.unregisterReceiver(offerReceiver);
        localBroadcastManager.unregisterReceiver(bannerReceiver);
        localBroadcastManager.unregisterReceiver(cacheReceiver);
        localBroadcastManager.unregisterReceiver(profileReceiver);
        localBroadcastManager.unregisterReceiver(syncReceiver);
        localBroadcastManager.unregisterReceiver(dataRefreshReceiver);
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");
        Typeface tf1 = Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf");

        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int tabIndex = intent.getIntExtra("tab_index", 0);
        analysisType = getIntent().getIntExtra("analysis", 0);

        binding.includedToolbar.viewPager.setCurrentItem(tabIndex);
        if (intent.hasExtra("profile_tab_index")) {
            ProfileFragment fragment = (ProfileFragment) ((FragmentTabAdapter) binding.includedToolbar.viewPager.getAdapter()).getFragmentAt(2);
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
                binding.includedToolbar.viewPager.setCurrentItem(2);
                ProfileFragment fragment = (ProfileFragment) ((FragmentTabAdapter) binding.includedToolbar.viewPager.getAdapter()).getFragmentAt(2);
                new Handler().postDelayed(new DelayedVideoTabRunnable(fragment), 1000);
            } catch (Exception e) {

            }
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public final void onPause() {
        super.onPause();
        try {
            unregisterReceiver(purchaseReceiver);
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

    public void onPaymentResultOk(String razorpayPaymentID) {
        ProgressDialogHelper.showLoadingDialog(this);
        fetchTransactionDetails(razorpayPaymentID, String.valueOf(amount), false);
        new PaymentUtil(this).cancelPendingAlarms();
    }

    @Override
    public void onPaymentSuccess(String s) {
        binding.includedToolbar.progressLayout.setVisibility(View.GONE);

        if (!isFinishing() && !isDestroyed() && ProgressDialogHelper.isDialogShowing()) {
            ProgressDialogHelper.dismissProgressDialog();
        }
        completeRazorpayPayment(s, className);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (razorpay != null) {
            razorpay.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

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
            if (TextUtils.isEmpty(userData.getAbout()) || TextUtils.isEmpty(userData.getCity())
                    || TextUtils.isEmpty(userData.getEmail()) || TextUtils.isEmpty(userData.getName())
                    || userData.getProfileImage().contains("mdefault") || userData.getProfileImage().contains("fdefault")) {

                SharedPreferences preferences = getSharedPreferences("profile_alarm", Context.MODE_PRIVATE);
                boolean checked = preferences.getBoolean("profile_alarm_dont_show_again", false);
                if (!checked) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    String dateString = dateFormat.format(calendar.getTime());
                    String savedString = preferences.getString("alarm_date", dateString);
                    if (savedString.equalsIgnoreCase(dateString)) {
                        androidx.activity.n.e(preferences, "alarm_date", dateString);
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
            binding.drawerLayout.c();
        }
        if (catName.equalsIgnoreCase("0")) {
            catName = prefs.getString("catName", "0");
        }

        onResumeCount = prefs.getInt("homeOnResumeCalledCount", -1) + 1;
        prefs.edit().putInt("homeOnResumeCalledCount", onResumeCount).apply();

        prefs.getBoolean("fullBAnnerOneViewed_in_a_session", false);

        if (prefs != null) {
            String totalEmoney = prefs.getString("total_emoney", "");
            String currency = prefs.getString("total_emoney_currency", "₹");
            if (!TextUtils.isEmpty(totalEmoney) && !totalEmoney.equalsIgnoreCase("0") && !totalEmoney.equalsIgnoreCase("0.0") && !checkDevice) {
                totalEmoney = totalEmoney.replace(".0", "");
                binding.includedToolbar.tvEmoney.setText(String.format("%s%s", currency, totalEmoney));
                ((TextView) binding.navigationMenu.tvEmoney).setText(String.format("ValmeRix Money: %s%s", currency, totalEmoney));
                ((TextView) binding.navigationMenu.tvEmoney).setVisibility(View.VISIBLE);
            }
        }

        if (CommonUtil.Companion.isNetworkAvailable(this)) {
            binding.includedToolbar.noInternetView.setVisibility(View.GONE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            androidx.core.content.a.g(this, purchaseReceiver, new IntentFilter("purchased_broadcast"));
            androidx.core.content.a.g(this, connectivityReceiver, new IntentFilter("com.valmerix.CONNECTIVITY_CHANGE"));
        } else {
            registerReceiver(purchaseReceiver, new IntentFilter("purchased_broadcast"));
            registerReceiver(connectivityReceiver, new IntentFilter("com.valmerix.CONNECTIVITY_CHANGE"));
        }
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
            androidx.compose.ui.input.key.c.l(prefs.getString("CHECKDEVICE_API_CALL_DATE", ""));
            if (TextUtils.isEmpty(prefs.getString("CHECKDEVICE_API_CALL_DATE", ""))
                    || androidx.compose.ui.input.key.c.l(prefs.getString("CHECKDEVICE_API_CALL_DATE", ""))) {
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
                        androidx.activity.i0.l(userCacheManager, builer, "token", "YOUR_API_KEY", "apiKey");
                        builer.addIfNotNull(prefs.getString("AndroidAdvertiserId", ""), "androidId");
                        builer.addIfNotNull(Build.VERSION.RELEASE, "androidVersion");
                        builer.addIfNotNull("4.5.0_class8", "appVersion");
                        builer.addIfNotNull(networkopreater, "carrierName");
                        builer.addIfNotNull(connectionMode, "connectionMode");
                        builer.addIfNotNull(Build.BRAND, "brand");
                        builer.addIfNotNull(Build.MODEL, "model");
                        builer.addIfNotNull(Build.MANUFACTURER, "manufacturer");
                        CommonParams commonParamsZ = androidx.compose.foundation.p1.b(builer, sourceUrl, "sourceUrl", builer);
                        prefs.getString("AndroidAdvertiserId", "");
                        commonParamsZ.getMap().toString();
                        RestClient.getNewApiInterface().checkDeviceUseAllowed(commonParamsZ.getMap()).enqueue(new CheckDeviceCallback(this, this, commonParamsZ.toString()));
                    }
                }
            }
        }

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
        if (prefs.getInt("study_progress_Case_id", 0) == 4) {
            androidx.compose.foundation.p1.i(prefs, "study_progress_should_show", true);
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

    public final void completeRazorpayPayment(String razorPay, String order) {
        if (!isFinishing() && !isDestroyed()) {
            ProgressDialogHelper.showLoadingDialog(this);
        }
        showProgressDialog();
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.l(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(razorPay, "paymentId");
        builder.addIfNotNull(order, "orderId");
        builder.addIfNotNull("", "signature");
        CommonParams commonParamsZ = androidx.compose.foundation.p1.b(builder, transactionId, "transactionId", builder);
        androidx.activity.s.g(commonParamsZ).razorPayCompletePaymentApi(commonParamsZ.getMap())
                .enqueue(new RazorPayResponseResolver(this, this, commonParamsZ.toString()));
    }

    public final void setBackPressHandler(ActivityListener listener) {
        backPressHandler = listener;
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    public ActivityListener backPressHandler;
    public String drawerSelectedVideo;

    public final BroadcastReceiver bannerReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            isInfinityMember = userCacheManager.isInfinityUser();
            if (isInfinityMember) {
                ((TextView) binding.navigationMenu.tvInfinity).setVisibility(View.VISIBLE);
            }
        }
    };
    public final BroadcastReceiver dataRefreshReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (userData != null)
                userData.refresh();
        }
    };
    public final AppUpdateStateListener installStateListener = new AppUpdateStateListener(this);

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(androidx.compose.animation.core.k1.v(newBase));
    }

    @Override
    public final void o(PayuResponse payuResponse) {

    }

    @Override
    public void onPaymentRelatedDetailsResponse(PayuResponse payuResponse) {

    }

    public final class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
        @Override
        public final String doInBackground(Void... voids) {
            AdvertisingIdClient.Info adInfo = null;
            String adId = null;

            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(homeActivity);

            } catch (GooglePlayServicesNotAvailableException | IOException |
                     GooglePlayServicesRepairableException e) {
                firebaseAnalytics.logEvent("advertising_io_exce", null);
            }

            if (adInfo != null) {
                adId = adInfo.getId();
            }

            return adId;
        }

        @Override
        public final void onPostExecute(String adId) {
            if (adId != null) {
                prefs.edit().putString("AndroidAdvertiserId", adId).apply();
                updateAdvertiserId2(adId);
            }
        }
    }

    public interface ActivityListener {
        void handleBack();

        boolean canHandleBack();
    }
}
