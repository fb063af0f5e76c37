/*
 * Handles the result of the "CheckDeviceUseAllowed" request for the home screen. Every success
 * first stamps the check time. If the device is allowed, it hides the restriction banner and
 * clears the restriction flag. If not, it wipes the signed-in user's local state: notifications,
 * reminders, preference files, content-provider tables, the messaging token and the Facebook
 * session. It then restarts at SliderActivity with a logout flag and the serialized response. An
 * API error only clears the restriction flag, and all state is reached through the HomeActivity
 * given to the constructor.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.valmerix.constant.AppConstants;
import com.valmerix.datamodels.SliderData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.sqlite.ActivityFeedContract;
import com.valmerix.sqlite.ClassContract;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.sqlite.StreakContract;
import com.valmerix.util.CommonUtil;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CheckDeviceCallback extends ResponseResolver<SliderData> {
    /**
     * Home screen whose prefs, views and helpers are read and cleared; the separate Activity
     * argument goes only to the parent resolver.
     */
    public final HomeActivity activity;

    public CheckDeviceCallback(HomeActivity homeActivity, Activity activity, String key) {
        super(activity, "CheckDeviceUseAllowed", key);
        this.activity = homeActivity;
    }

    @Override
    public void success(SliderData sliderData) {
        // Written before the allowed/restricted branch, so the time is stored on both outcomes, to
        // the minute and in the device's default time zone.
        activity.prefs.edit().putString("CHECKDEVICE_API_CALL_DATE", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).apply();
        HomeActivity homeActivity = activity;
        if (sliderData.isAllowed()) {
            // Allowed device: the banner is hidden and the flag is reset, so a device that was
            // restricted earlier becomes usable again.
            homeActivity.binding.homeContent.restrictionBanner.setVisibility(View.GONE);
            homeActivity.prefs.edit().putBoolean("infinity_device_restricted", false).apply();
        } else {
            homeActivity.firebaseAnalytics.logEvent("App_device_restriction_triggered", null);
            // A rating dialog, if one is held, is dismissed before the screen is torn down.
            androidx.appcompat.app.AppCompatDialog dialog = androidx.compose.foundation.text.o1.Companion.getRatingDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            // All cleanup shares this one try block. An exception at any step, such as an
            // unparseable streak_date, skips every later step, including the flag write, the table
            // deletes and the SliderActivity launch, and only prints a stack trace.
            try {
                // When streak_date is missing, the default is today's date in the same format, so
                // the parse succeeds and today's date goes to cancelStreakReminder.
                Date streakDate = AppConstants.DATE_FORMAT_UNDERSCORE.parse(homeActivity.streakPrefs.getString("streak_date", AppConstants.DATE_FORMAT_UNDERSCORE.format(new Date(System.currentTimeMillis()))));
                CommonUtil.Companion.cancelStreakReminder(homeActivity, streakDate);
                // "notification" is the notification service name; cancelAll removes every
                // notification this app has posted.
                NotificationManager notificationManager = (NotificationManager) homeActivity.getSystemService("notification");
                if (notificationManager != null) {
                    notificationManager.cancelAll();
                }
                // Facebook logout runs only when a current access token exists.
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut();
                }
                homeActivity.cancelProfileReminder();
                CommonUtil.Companion.clearReminders(homeActivity);
                CommonUtil.Companion.clearScheduledNotifications(homeActivity);
                CommonUtil.Companion.clearLocalData(homeActivity);
                homeActivity.userCacheManager.clear();
                // Only the previous-login key is removed from this preferences file. It uses
                // commit, which writes synchronously, unlike the apply calls around it, and each
                // step is null-checked.
                SharedPreferences sharedPreferences = homeActivity.userCacheManager.preferences;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor editorRemove = editor.remove("prefs_previous_login");
                        if (editorRemove != null) {
                            editorRemove.commit();
                        }
                    }
                }
                // These preference files are emptied completely, while the main prefs below lose
                // only the listed keys, so any other key in prefs survives.
                homeActivity.streakPrefs.edit().clear().apply();
                homeActivity.getSharedPreferences("user_data", 0).edit().clear().apply();
                homeActivity.getSharedPreferences("phonenumber", 0).edit().clear().apply();
                homeActivity.getSharedPreferences("profile_alarm", 0).edit().clear().apply();
                homeActivity.getSharedPreferences("personal_chat_alarm", 0).edit().clear().apply();
                homeActivity.getSharedPreferences("user_level", 0).edit().clear().apply();
                homeActivity.getSharedPreferences("message_sent_pref", 0).edit().clear().apply();
                homeActivity.getSharedPreferences("test_attempt_pref", 0).edit().clear().apply();
                homeActivity.getSharedPreferences("question_view_pref", 0).edit().clear().apply();
                homeActivity.getSharedPreferences("doc_video_view_pref", 0).edit().clear().apply();
                homeActivity.prefs.edit().remove("dynamic_test_count").apply();
                homeActivity.prefs.edit().remove("infinity_time_long").apply();
                // new_account is written false rather than removed, so the key stays present.
                homeActivity.prefs.edit().putBoolean("new_account", false).apply();
                homeActivity.prefs.edit().remove("failed_status").apply();
                homeActivity.prefs.edit().remove("recommended_tests").apply();
                homeActivity.prefs.edit().remove("infinity_back_pressed").apply();
                homeActivity.prefs.edit().remove("skip_test_instructions").apply();
                homeActivity.prefs.edit().remove("catId").apply();
                homeActivity.prefs.edit().remove("dynamic_test_alert").apply();
                homeActivity.prefs.edit().remove("catName").apply();
                homeActivity.prefs.edit().remove("initial_course_notification").apply();
                homeActivity.prefs.edit().remove("banner_data").apply();
                homeActivity.prefs.edit().remove("total_emoney").apply();
                homeActivity.prefs.edit().remove("total_emoney_currency").apply();
                homeActivity.prefs.edit().remove("progress_date").apply();
                homeActivity.prefs.edit().remove("user_activation_read_doc").apply();
                homeActivity.prefs.edit().remove("user_activation_attempt_test").apply();
                homeActivity.prefs.edit().remove("user_activation_watch_video").apply();
                homeActivity.prefs.edit().remove("user_activation_dynamic_test").apply();
                homeActivity.prefs.edit().remove("user_activation_explore_course").apply();
                homeActivity.prefs.edit().remove("USER_ACTIVATION_COMPLETE_PROFILE").apply();
                homeActivity.prefs.edit().remove("user_activation_course").apply();
                homeActivity.prefs.edit().remove("pref_has_opened_edit_profile").apply();
                homeActivity.prefs.edit().remove("one_tap_cancel_count").apply();
                homeActivity.prefs.edit().remove("learningTime").apply();
                homeActivity.prefs.edit().remove("CorrectAnswer").apply();
                // The restriction flag is set true here, among the removals, so it stays in prefs
                // after this cleanup.
                homeActivity.prefs.edit().putBoolean("infinity_device_restricted", true).apply();
                homeActivity.prefs.edit().remove("total_emoney_currency").apply();
                homeActivity.prefs.edit().remove("user_currency_converter").apply();
                homeActivity.userPrefs.edit().clear().apply();
                CommonUtil.Companion.clearUserSession(homeActivity);
                // A null selection deletes every row of each listed content-provider table.
                homeActivity.getContentResolver().delete(ActivityFeedContract.ActivityFeedOffline.CONTENT_URI, null, null);
                homeActivity.getContentResolver().delete(ActivityFeedContract.TimelineQuestion.CONTENT_URI, null, null);
                homeActivity.getContentResolver().delete(ActivityFeedContract.TimelineDocVideo.CONTENT_URI, null, null);
                homeActivity.getContentResolver().delete(ClassContract.Courses.CONTENT_URI, null, null);
                homeActivity.getContentResolver().delete(StreakContract.DailyStreaks.CONTENT_URI, null, null);
                homeActivity.getContentResolver().delete(ContentPageContract.DiscussOffline.CONTENT_URI, null, null);
                // Deletes the current Firebase Cloud Messaging registration token; the call
                // returns a task and does not wait for it to finish.
                FirebaseMessaging.getInstance().deleteToken();
                CommonUtil.Companion.resetAccountState(homeActivity.prefs, homeActivity.getContentResolver());
                Bundle bundle = new Bundle();
                bundle.putBoolean("logout", true);
                // The whole response is passed as JSON under "device_limit", and the "logout" flag
                // tells SliderActivity why it was opened.
                bundle.putString("device_limit", new Gson().toJson(sliderData));
                Intent intent = new Intent(activity, SliderActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                // Finishing removes the home screen, so back navigation from SliderActivity does
                // not return to it.
                activity.finish();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    @Override
    public void onApiError(APIError aPIError) {
        // A failed check counts as not restricted: the flag is cleared, but the banner is not
        // touched and no check time is stamped.
        activity.prefs.edit().putBoolean("infinity_device_restricted", false).apply();
    }
}
