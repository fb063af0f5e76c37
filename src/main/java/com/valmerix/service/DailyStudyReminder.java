/*
 * Posts a study or practice reminder whose title, body and tap target depend on the triggering
 * intent's extras, then advances a round-robin index kept in default shared preferences. With a
 * "SCREEN_NAME" extra it builds a study or course reminder that opens the "COURSE_INTENT"
 * parcelable if present and HomeActivity otherwise. Without that extra it posts a fixed practice
 * reminder that opens HomeActivity. Channel "6432" is created on demand before posting.
 */
package com.valmerix.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.valmerix.DrawableResources;
import com.valmerix.StringIds;
import com.valmerix.activity.HomeActivity;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.util.Random;

public class DailyStudyReminder extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Random random = new Random();
        // Ids fall in 1 to 100; the cancel below removes any notification left under the same id.
        int mNotificationId = random.nextInt(100) + 1;

        if (!CommonUtil.Companion.isNotificationChannelCreated(context, "6432")) {
            CommonUtil.Companion.createNotificationChannel(context);
        }

        String[] studyReminderReminder = context.getResources().getStringArray(StringIds.study_reminder_text);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Index into the study_reminder_text array; it must be a valid position, because it is
        // used directly to read an element.
        int reminderIndex = prefs.getInt("study_reminder_alarm_index", 0);

        UserCacheManager cacheManager = new UserCacheManager(context);
        String studyReminAlarm = studyReminderReminder[reminderIndex];
        String title;
        String text;
        Intent notificationIntent;
        if (intent.hasExtra("SCREEN_NAME")) {
            // The comparison ignores case, so "doc_view" also picks the generic study title; any
            // other screen name gets a course title with the cached user name.
            if (intent.getStringExtra("SCREEN_NAME").equalsIgnoreCase("DOC_VIEW")) {
                title = "Time to study!⏰";
            } else {
                title = "Course Reminder for " + cacheManager.getUserName() + "⏰";
            }

            if (intent.hasExtra("COURSE_INTENT")) {
                Bundle bundle = intent.getExtras();
                // The supplied intent is used as the tap target as is, apart from the tracking
                // extras added further down.
                notificationIntent = bundle.getParcelable("COURSE_INTENT");
            } else {
                // Create an Explicit Intent
                notificationIntent = new Intent(context, HomeActivity.class);
            }
            // The course name becomes the body, or null if the extra is absent.
            text = intent.getStringExtra("COURSE_NAME");
        } else {
            title = "Practice Reminder for " + cacheManager.getUserName() + "⏰";
            text = "Practice Daily to see your scores going up! \uD83D\uDCAA\uD83D\uDCC8";
            notificationIntent = new Intent(context, HomeActivity.class);
        }


        // The index wraps after the last element: with 4 entries, a stored 3 becomes 0, while a
        // stored 1 becomes 2.
        if (reminderIndex == studyReminderReminder.length - 1) {
            prefs.edit().putInt("study_reminder_alarm_index", 0).apply();
        } else {
            prefs.edit().putInt("study_reminder_alarm_index", reminderIndex + 1).apply();
        }

        // These tracking extras go onto whichever intent was chosen, including a supplied
        // COURSE_INTENT.
        notificationIntent.putExtra("offlineNotificationTypeID", "9422");
        notificationIntent.putExtra("offlineNotificationName", "Notif_InApp_StudyReminder");

        // Create the Pending Intent
        PendingIntent contentIntent = PendingIntent.getActivity(context, random.nextInt(50) + 1,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "6432");
        mBuilder.setSmallIcon(DrawableResources.ic_valmerix_notification);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(text);
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(alarmSound);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.notification_large_new));
        mBuilder.setContentIntent(contentIntent);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.setBigContentTitle(title);
        bigText.bigText(text);
        mBuilder.setStyle(bigText);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            try {
                notificationManager.cancel(mNotificationId);
                notificationManager.notify(mNotificationId, mBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
