/*
 * Shows the launch screen and decides where the app goes next. onCreate sets up analytics, rotates
 * a quote into the subtitle, starts fetching the advertising ID and install referrer when none is
 * stored, and plays a GIF once; a failed GIF load, or an activity already finishing, calls
 * proceedToNextScreen directly. proceedToNextScreen splits on the cached token: without one it
 * schedules login reminders once and opens SliderActivity; with one it opens home, course joining
 * or a deep link, then starts TokenLoginTask. The advertising ID is shared through default
 * preferences and becomes the Clarity user ID.
 */
package com.valmerix.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.asynctask.AppUpdateCheckTask;
import com.valmerix.asynctask.TokenLoginTask;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.ImageTextItemBinding;
import com.valmerix.datamodels.LoginReminderItem;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.LoginReminder;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SplashActivity extends HiltComponentActivity {
    /**
     * Read from the "logout" extra in onCreate and forwarded unchanged to SliderActivity on the
     * signed-out route.
     */
    public boolean logoutRequested;
    public Intent launchIntent;
    public UserCacheManager userCacheManager;
    public SharedPreferences preferences;
    public ImageTextItemBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Sent as the "referrer" parameter by sendUserData; this class starts it at null and never
     * assigns it again.
     */
    public String referer = null;
    /**
     * Empty means signed out: proceedToNextScreen takes the slider and reminder route, and the
     * splash title is hidden once the GIF is ready.
     */
    public String token = "";
    public TelephonyManager telephonyManager;
    public GoogleAnalytics googleAnalytics;
    public Tracker tracker;

    /**
     * Builds the first user-data request from device, carrier, connection and cached values and
     * sends it asynchronously; the resolver receives the activity and the parameters as text.
     * telephonyManager must be non-null because it is read before any check, and nothing is sent
     * when the cache manager is null.
     */
    public static void sendUserData(final SplashActivity consumer) {

        final String carrierName = consumer.telephonyManager.getNetworkOperatorName();
        final String connectivityMode = CommonUtil.Companion.getConnectionMode(consumer);

        if (null != consumer.userCacheManager) {

            CommonParams commonParams = new CommonParams.Builder()
                    .addIfNotNull(consumer.token, "token")
                    .addIfNotNull("YOUR_API_KEY", "apiKey")
                    .addIfNotNull(consumer.preferences.getString("AndroidAdvertiserId", ""), "androidId")
                    .addIfNotNull(Build.VERSION.RELEASE, "androidVersion")
                    .addIfNotNull("4.5.0_class8", "appVersion")
                    .addIfNotNull(carrierName, "carrierName")
                    .addIfNotNull(AppConstants.COUNTRY_CODE_KEY + "", "ER_CountryCode")
                    .addIfNotNull(connectivityMode, "connectionMode")
                    .addIfNotNull(Build.BRAND, "brand")
                    .addIfNotNull(Build.MODEL, "model")
                    .addIfNotNull(Build.MANUFACTURER, "manufacturer")
                    .addIfNotNull(consumer.referer, "referrer")
                    .build();

            // enqueue returns at once; the response is handled by SaveUserDataResolver, not here.
            RestClient.getNewApiInterface()
                    .saveUserDataFirstCall(commonParams.getMap())
                    .enqueue(new SaveUserDataResolver(consumer, commonParams.toString()));
        }
    }

    /**
     * Users without a class go to course joining and the others go home. The splash then finishes,
     * so Back does not return to it.
     */
    public final void openHomeOrJoinCourse(boolean hasJoinedCourse) {
        Intent intent;
        if (!hasJoinedCourse) {
            intent = new Intent(this, JoinNewCourseActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        // NEW_TASK with CLEAR_TASK removes every activity already in the task, so the chosen
        // screen becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        // Inflates activity_splash and binds it through ImageTextItemBinding, which supplies the
        // title, subtitle and image views used below.
        binding = ImageTextItemBinding.bind(getLayoutInflater().inflate(R.layout.activity_splash, null, false));
        setContentView(binding.getRoot());
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.launchIntent = getIntent();
        this.userCacheManager = new UserCacheManager(this);
        userCacheManager.getUserData();
        this.telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // The token captured here decides the whole route taken later in proceedToNextScreen.
        this.token = this.userCacheManager != null ? this.userCacheManager.getToken() : "";
        this.logoutRequested = getIntent().getBooleanExtra("logout", false);
        this.firebaseAnalytics.logEvent("Splash_Screen_View", null);


        this.googleAnalytics = GoogleAnalytics
                .getInstance(this);

        // Hits are held on the device and sent in batches every 1800 seconds rather than at once.
        googleAnalytics.setLocalDispatchPeriod(1800);

        this.tracker = googleAnalytics.newTracker("YOUR_TRACKING_ID");
        this.tracker.enableExceptionReporting(false);
        this.tracker.enableAutoActivityTracking(true);

        preferences.getString("AndroidAdvertiserId", "");
        // With no stored advertising ID, Clarity waits for AdvertisingIdTask and is started from
        // its onPostExecute; if that lookup yields nothing, Clarity is not started in this launch.
        // Otherwise Clarity starts now with the stored ID.
        if (TextUtils.isEmpty(preferences.getString("AndroidAdvertiserId", ""))) {
            tracker.enableAdvertisingIdCollection(true);
            new AdvertisingIdTask(this).execute();
        } else {
            initClarity(preferences.getString("AndroidAdvertiserId", ""));
        }
        // The referrer is requested only while no "install_referrer" value is stored; the listener
        // receives the client so it can work with the same connection. Any exception from building
        // or connecting is logged and the splash carries on.
        if (TextUtils.isEmpty(preferences.getString("install_referrer", ""))) {
            try {
                final com.android.installreferrer.api.InstallReferrerClient installReferrer = com.android.installreferrer.api.InstallReferrerClient.newBuilder(this).build();
                installReferrer.startConnection(new InstallReferrerListener(this, installReferrer));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // These four values are reset every time this activity is created.
        this.preferences.edit().putBoolean("first_time_discuss_open", true).apply();
        this.preferences.edit().putBoolean("fullBAnnerOneViewed_in_a_session", false).apply();
        this.preferences.edit().putInt("homeOnResumeCalledCount", 0).apply();
        this.preferences.edit().putBoolean("isOldPlayerAutoPlayed", false).apply();
        // Sim operator and network country are copied into shared AppConstants fields;
        // sendUserData later reads the country code from there.
        if (this.telephonyManager != null) {
            AppConstants.CARRIER_NAME_KEY = this.telephonyManager.getSimOperatorName();
            AppConstants.COUNTRY_CODE_KEY = this.telephonyManager.getNetworkCountryIso();
        }
        TextView textView = binding.subtitleText;

        String stringToTextView;

        // Rotates through splash_quotes, one per launch: the stored index is shown and the next
        // one saved, wrapping after the last. With three quotes and a stored 2, quote 2 is shown
        // and 0 saved; a stale 5 left from a longer array is reset to 0, so quote 0 is shown and 1
        // saved.
        try {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this);
            int i = defaultSharedPreferences.getInt("splash_quote_index", 0);
            String[] stringArray = getResources().getStringArray(R.array.splash_quotes);
            if (i >= stringArray.length) {
                i = 0;
            }
            stringToTextView = stringArray[i];
            if (i == stringArray.length - 1) {
                defaultSharedPreferences.edit().putInt("splash_quote_index", 0).apply();
            } else {
                defaultSharedPreferences.edit().putInt("splash_quote_index", i + 1).apply();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            stringToTextView = "Better Learning & Teaching";
        }

        textView.setText(stringToTextView);

        // Glide is not started for an activity that is already closing; the splash moves on at
        // once instead.
        if (!isFinishing() && !isDestroyed()) {
            Glide.with(this).asGif().load(R.raw.valmerix_gif).timeout(5000)
                    .listener(new RequestListener<GifDrawable>() {
                @Override
                public final boolean onResourceReady(GifDrawable gifDrawable, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Signed-out users see no title text.
                    if (TextUtils.isEmpty(token))
                        binding.titleText.setVisibility(View.GONE);
                    gifDrawable.setLoopCount(1);
                    gifDrawable.start();
                    SplashGifCallback animationCallback = new SplashGifCallback(SplashActivity.this, gifDrawable);
                    gifDrawable.registerAnimationCallback(animationCallback);
                    return false;
                }

                @Override
                public final boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    proceedToNextScreen();
                    return false;
                }
            }).into(binding.imageView);
        } else {
            proceedToNextScreen();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            FirebaseApp.initializeApp(this);
            FacebookSdk.fullyInitialize();
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.setAutoLogAppEventsEnabled(true);
        } catch (Exception unused) {
        }
    }

    /**
     * Fetches the advertising ID off the main thread, then on the main thread saves it as
     * "AndroidAdvertiserId" and starts Clarity with it.
     */
    public final class AdvertisingIdTask extends AsyncTask<Void, Void, String> {

        public final WeakReference<Context> contextRef;

        public AdvertisingIdTask(Context context) {
            contextRef = new WeakReference<Context>(context);
        }
        /**
         * Returns null when the context is gone, when the lookup throws, or when no info comes
         * back; onPostExecute then does nothing.
         */
        @Override public final String doInBackground(Void... voids) {

            if(contextRef.get() != null) {
                AdvertisingIdClient.Info info = null;
                try {
                    info = AdvertisingIdClient.getAdvertisingIdInfo(contextRef.get());
                } catch(Exception unused) {
                }
                if(info != null) {
                    return info.getId();
                }
            }

            return null;
        }
        @Override public final void onPostExecute(String result) {
            if(!TextUtils.isEmpty(result)) {
                Context context = contextRef.get();
                // The context is checked again because the weak reference may have been cleared
                // while the lookup ran.
                if(context != null) {
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .edit()
                            .putString("AndroidAdvertiserId", result)
                            .apply();
                    initClarity(result);
                }
            }
        }
    }


    public final void proceedToNextScreen() {

        if (checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {

            // The update check runs at most once per 86,400,000 ms (24 hours) after the stored
            // time; this method only reads "update_app_check_hit". With the default 0 the check
            // always runs, and a last check 90,000,000 ms ago also passes.
            long lastCheck = preferences.getLong("update_app_check_hit", 0);


            if (Math.round(System.currentTimeMillis() - lastCheck) >= 86400000L) {
                try {
                    new AppUpdateCheckTask(SplashActivity.this).execute();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }


        // Repeats the onStart setup when it did not take effect, so the deferred app link lookup
        // below has an initialized SDK.
        try {
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.fullyInitialize();
                FacebookSdk.setAutoInitEnabled(true);
                FacebookSdk.setAutoLogAppEventsEnabled(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Deferred app link data is requested only when the SDK is ready; CallbackDelegate
        // receives the result later.
        if (FacebookSdk.isInitialized()) {
            final CallbackDelegate callbackDelegate = new CallbackDelegate(this);
            AppLinkData.fetchDeferredAppLinkData(this, callbackDelegate);

        }

        // Signed-out route: schedule login reminders once, remember any launch link, then open
        // SliderActivity and return before the signed-in code.
        if (TextUtils.isEmpty(SplashActivity.this.token)) {

            final SharedPreferences alarmPrefs = getSharedPreferences("login_alarm_prefs", Context.MODE_PRIVATE);


            // The "login_alarm_set" flag keeps the reminder list from being rebuilt on later
            // launches. Both string arrays need at least 18 entries, or the indexing below throws.
            if (!alarmPrefs.getBoolean("login_alarm_set", false)) {
                String[] titles = getResources().getStringArray(R.array.login_reminder_title);
                String[] messages = getResources().getStringArray(R.array.login_reminder_description);
                ArrayList<LoginReminderItem> notifications = new ArrayList<>();

                // The first two reminders are relative to now: 10 minutes and 2 hours ahead.
                notifications.add(new LoginReminderItem(titles[0], messages[0], System.currentTimeMillis() + 10 * 60 * 1000));
                notifications.add(new LoginReminderItem(titles[1], messages[1], System.currentTimeMillis() + 2 * 60 * 60 * 1000));

                // Later reminders fall on a day offset at hour 11 or 18. Only this first one also
                // zeroes minute and second; each later setTimeInMillis brings back the current
                // minute and second. Launched at 14:37:20, entry 2 is tomorrow 11:00:00 and entry
                // 3 tomorrow 18:37:20.
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 11);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                notifications.add(new LoginReminderItem(titles[2], messages[2], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 18);
                notifications.add(new LoginReminderItem(titles[3], messages[3], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 2 * 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 18);
                notifications.add(new LoginReminderItem(titles[4], messages[4], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 11);
                notifications.add(new LoginReminderItem(titles[5], messages[5], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 4 * 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 18);
                notifications.add(new LoginReminderItem(titles[6], messages[6], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 5 * 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 11);
                notifications.add(new LoginReminderItem(titles[7], messages[7], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 6 * 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 18);
                notifications.add(new LoginReminderItem(titles[8], messages[8], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 11);

                notifications.add(new LoginReminderItem(titles[9], messages[9], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 8 * 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 11);
                notifications.add(new LoginReminderItem(titles[10], messages[10], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 8 * 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 18);
                notifications.add(new LoginReminderItem(titles[11], messages[11], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 9 * 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 18);
                notifications.add(new LoginReminderItem(titles[12], messages[12], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 10 * 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 11);
                notifications.add(new LoginReminderItem(titles[13], messages[13], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 11 * 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 18);
                notifications.add(new LoginReminderItem(titles[14], messages[14], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 12 * 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 11);
                notifications.add(new LoginReminderItem(titles[15], messages[15], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 13 * 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 18);
                notifications.add(new LoginReminderItem(titles[16], messages[16], cal.getTimeInMillis()));

                cal.setTimeInMillis(System.currentTimeMillis() + 14 * 24 * 60 * 60 * 1000);
                cal.set(Calendar.HOUR_OF_DAY, 11);
                notifications.add(new LoginReminderItem(titles[17], messages[17], cal.getTimeInMillis()));

                // The full list is saved as JSON with index 0 and the flag is set, so this block
                // runs only once; only entry 0 is scheduled here.
                alarmPrefs.edit().putString("login_alarm_notifications", new Gson().toJson(notifications)).apply();
                alarmPrefs.edit().putInt("login_alarm_index", 0).apply();

                alarmPrefs.edit().putBoolean("login_alarm_set", true).apply();

                final LoginReminderItem reminderItem = notifications.get(0);
                // Reusing the same request code and intent lets cancel below match an earlier
                // alarm for this reminder.
                final int alarmRequestCode = 334435;
                final Intent alarmIntent = new Intent(this, LoginReminder.class);
                alarmIntent.putExtra("title", reminderItem.getTitle());
                alarmIntent.putExtra("description", reminderItem.getDescription());

                // From Android M the PendingIntent is also marked immutable; FLAG_UPDATE_CURRENT
                // is added on every version so the new extras replace those of a matching
                // PendingIntent.
                final int pendingIntentFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT;

                final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, alarmRequestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | pendingIntentFlag);
               final AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

                // From Android S exact alarms need permission, so an inexact alarm is set when it
                // is not granted.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                        alarmManager.cancel(pendingIntent);
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, reminderItem.getTimeInMillis(), pendingIntent);
                    } else {
                        alarmManager.cancel(pendingIntent);
                        alarmManager.set(AlarmManager.RTC_WAKEUP, reminderItem.getTimeInMillis(), pendingIntent);
                    }
                } else {
                    if (alarmManager != null) {
                        alarmManager.cancel(pendingIntent);
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, reminderItem.getTimeInMillis(), pendingIntent);
                    }
                }
            }

            // The link that opened the app is kept as "clicked_link" because this route does not
            // open it; the signed-in deep link route removes it.
            if (SplashActivity.this.launchIntent.getData() != null)
                preferences.edit().putString("clicked_link", SplashActivity.this.launchIntent.getData().toString()).apply();
            SplashActivity.this.launchIntent.getData();
            Intent intent = new Intent(SplashActivity.this, SliderActivity.class);
            intent.putExtra("logout", SplashActivity.this.logoutRequested);
            startActivity(intent);
            SplashActivity.this.finish();
            return;
        }

        // Starts from an empty profile so a null cache manager still leaves a profile to route on.
        UserProfile2 userProfile = new UserProfile2();

        if (userCacheManager != null) {
            userProfile = userCacheManager.getUserData();
        }


        firebaseAnalytics.setUserId(String.valueOf(userProfile.getUserId()));

        // A VIEW intent with data is treated as a deep link: the base screen is started first, any
        // saved "clicked_link" is removed, then the link is tracked and handed to openDeepLink.
        if (Intent.ACTION_VIEW.equals(launchIntent.getAction())) {
            if(launchIntent.getData() != null){
                try {

                    String url = launchIntent.getData().toString();
                    Intent homeIntent;

                    if (!userProfile.hasJoinedCourse())
                        homeIntent = new Intent(SplashActivity.this, JoinNewCourseActivity.class);
                    else
                        homeIntent = new Intent(SplashActivity.this, HomeActivity.class);
                    // NO_ANIMATION hides the transition; CLEAR_TASK also removes this splash from
                    // the task, though finish is not called here.
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(homeIntent);

                    preferences.edit().remove("clicked_link").apply();

                    CommonUtil.Companion.trackDeepLink(SplashActivity.this, launchIntent.getData().toString(), this.token);
                    CommonUtil.Companion.openDeepLink(launchIntent.getData(), SplashActivity.this, "");
                } catch (Exception e2) {
                    Toast.makeText(SplashActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    openHomeOrJoinCourse(userProfile.hasJoinedCourse());

                }

            }else{
                openHomeOrJoinCourse(userProfile.hasJoinedCourse());
            }


        }else{
            openHomeOrJoinCourse(userProfile.hasJoinedCourse());
        }
        // Runs on every signed-in route, after the navigation calls above.
        new TokenLoginTask(SplashActivity.this).execute();

    }
    /**
     * Starts Clarity with the given ID as its custom user ID; both callers pass the advertising
     * ID, either from onCreate or later from AdvertisingIdTask.onPostExecute.
     */
    public final void initClarity(String userId) {
        // Initialize the SDK
        ClarityConfig config = new ClarityConfig(
                "YOUR_CLARITY_PROJECT_ID",
                "usr_4.5.0_class8",
                LogLevel.Info,
                true,
                true,
                Collections.singletonList("*"),
                ApplicationFramework.Native,
                Collections.emptyList(),
                Collections.emptyList(),
                false,
                512L
        );

        Clarity.initialize(getApplicationContext(), config);

        // Set custom user ID
        Clarity.setCustomUserId(userId);

        // Set custom user tags
        Clarity.setCustomTag("appName", "class8");
        Clarity.setCustomTag("appVersion", "450");
    }
}
