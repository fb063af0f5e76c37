/*
 * Shows a login reminder built from the "title" and "description" extras, then schedules the next
 * reminder in a chain stored as JSON in the "login_alarm_prefs" file. Each run reads the last-used
 * index and looks up the following LoginReminderItem. It sets an alarm for that item's time, which
 * broadcasts back to this same receiver with the item's title and message. The chain ends when the
 * next index passes the end of the list, and the stored index moves forward only when an alarm is
 * set.
 */
package com.valmerix.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.valmerix.DrawableResources;
import com.valmerix.activity.SliderActivity;
import com.valmerix.datamodels.LoginReminderItem;
import com.valmerix.util.CommonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

public class LoginReminder extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();

        if (extras == null)
            return;

        // Either value may be null; both go straight into the notification title and text.
        String title = extras.getString("title");
        String description = extras.getString("description");

        Random random = new Random();
        int mNotificationId = random.nextInt(10000) + 1;

        if (!CommonUtil.Companion.isNotificationChannelCreated(context, "6432")) {
            CommonUtil.Companion.createNotificationChannel(context);
        }

        // Tapping opens SliderActivity; the random request code in 1 to 50 and FLAG_ONE_SHOT keep
        // each tap target separate and single-use.
        Intent notificationIntent = new Intent(context, SliderActivity.class);

        PendingIntent contentIntent = PendingIntent.getActivity(context, random.nextInt(50) + 1,
                notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "6432");
        mBuilder.setSmallIcon(DrawableResources.ic_valmerix_notification);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(description);
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(alarmSound);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.notification_large_new));
        mBuilder.setContentIntent(contentIntent);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.setBigContentTitle(title);
        bigText.bigText(description);
        mBuilder.setStyle(bigText);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            try {
                // Any notification under the same random id (1 to 10000) is removed first; posting
                // errors are printed, and the method still goes on to schedule the next alarm.
                notificationManager.cancel(mNotificationId);
                notificationManager.notify(mNotificationId, mBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences("login_alarm_prefs", Context.MODE_PRIVATE);
        int lastLoginReminderIndex = prefs.getInt("login_alarm_index", 0);
        int nextLoginReminderIndex = lastLoginReminderIndex + 1;
        // With nothing stored, the default is an empty JSON array, so the size check below fails
        // and no alarm is set.
        String loginReminderData = prefs.getString("login_alarm_notifications", gson.toJson(new ArrayList<LoginReminderItem>()));
        Type loginReminderAlarm = new TypeToken<ArrayList<LoginReminderItem>>() {
        }.getType();
        ArrayList<LoginReminderItem> loginReminderAlarms = gson.fromJson(loginReminderData, loginReminderAlarm);

        // Example: a stored index of 0 with three items schedules item 1 and stores 1. The next
        // run schedules item 2 and stores 2. The run after that computes 3, which is not below 3,
        // so the chain stops.
        if (nextLoginReminderIndex < loginReminderAlarms.size()) {
            LoginReminderItem nextLoginReminderItem = loginReminderAlarms.get(nextLoginReminderIndex);

            String reminderTitle = nextLoginReminderItem.getTitle();
            String message = nextLoginReminderItem.getMessage();

            Intent intentNotificationService = new Intent(context, LoginReminder.class);
            intentNotificationService.putExtra("title", reminderTitle);
            intentNotificationService.putExtra("description", message);
            intentNotificationService.putExtra("offlineNotificationTypeID", "9434");
            intentNotificationService.putExtra("offlineNotificationName", "Notif_InApp_login_pending");

            // With a fixed request code, every scheduled reminder is the same PendingIntent, so
            // cancel followed by set replaces the pending alarm instead of adding another;
            // FLAG_UPDATE_CURRENT swaps in the new title and message.
            int requestCodeUnique = 334435;
            PendingIntent intentNotification = PendingIntent.getBroadcast(context,
                    requestCodeUnique, intentNotificationService, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // From Android 12, exact alarms need the app to be allowed to schedule them; otherwise
            // the inexact set lets the system defer delivery.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                    alarmManager.cancel(intentNotification);
                    // RTC_WAKEUP treats getTime() as wall-clock epoch milliseconds and wakes the
                    // device when it comes due.
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextLoginReminderItem.getTime(), intentNotification);
                } else {
                    alarmManager.cancel(intentNotification);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, nextLoginReminderItem.getTime(), intentNotification);
                }
            } else if (alarmManager != null) {
                alarmManager.cancel(intentNotification);
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextLoginReminderItem.getTime(), intentNotification);
            }

            prefs.edit().putInt("login_alarm_index", nextLoginReminderIndex).apply();
        }
    }
}
