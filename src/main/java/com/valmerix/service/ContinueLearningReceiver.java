/*
 * Handles the two actions of a continue-learning reminder notification. For the content action, it
 * dismisses the notification and opens the saved item: "q" opens test instructions, "v" or "c"
 * opens content display, and any other type opens the document viewer, with HomeActivity started
 * first when the app is not in the foreground. For the delete action, it reschedules the
 * ContinueLearningReminder broadcast about a day later. Action names are compared ignoring case,
 * and any other action is ignored.
 */
package com.valmerix.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valmerix.MyApplication;
import com.valmerix.activity.ContentDisplayActivity;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.TestInstructionsActivity;
import com.valmerix.util.CommonUtil;

import java.util.Calendar;

public class ContinueLearningReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null || TextUtils.isEmpty(intent.getAction()) || intent.getExtras() == null) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        String title = extras.getString("title", "");
        // A missing content id reads as 0 and is passed on unchanged.
        long conId = extras.getLong("conId", 0L);
        String contentType = extras.getString("contentType", "");
        String quizId = extras.getString("quizId", "");
        String courseId = extras.getString("courseId", "");

        if(intent.getAction().equalsIgnoreCase("notification_action_content")) {
            // A missing id reads as 0, so notification 0 is cancelled.
            int notificationId = extras.getInt("notification_id", 0);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
            Intent activityIntent;
            Bundle bundle = new Bundle();
            if(contentType.equalsIgnoreCase("q")) {
                bundle.putString("quizId", quizId);
                bundle.putString("courseId", courseId);
                bundle.putString("source", "Paid Test Continue Reminder");
                activityIntent = new Intent(context, TestInstructionsActivity.class);
                activityIntent.putExtras(bundle);
                CommonUtil.Companion.trackTestStart(context, "Continue Learning Reminder");
            } else {
                bundle.putString("title", title);
                bundle.putLong("conId", conId);
                bundle.putString("contentType", contentType);
                bundle.putString("click_src", "Continue Learning Reminder");
                if(contentType.equalsIgnoreCase("v") || contentType.equalsIgnoreCase("c")) {
                    activityIntent = new Intent(context, ContentDisplayActivity.class);
                } else {
                    activityIntent = new Intent(context, DocViewerActivity.class);
                }
                activityIntent.putExtras(bundle);
                CommonUtil.Companion.trackContentOpen(context, "Continue Learning reminder", contentType);
            }
            // Home is started in a fresh task as its root, so the target screen below opens on top
            // of it. A receiver context needs NEW_TASK to start activities.
            if(!MyApplication.isForeground) {
                Intent homeIntent = new Intent(context, HomeActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(homeIntent);
            }
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(activityIntent);
        } else if(intent.getAction().equalsIgnoreCase("notification_action_delete")) {

            // Reschedule the reminder for the next day, within 9:00 to 22:59
            Calendar afterCalendar = Calendar.getInstance();
            // 24 * 60 * 60 * 1000 = 86,400,000 fits in an int before it is widened for the
            // addition.
            long nextDayMillis = System.currentTimeMillis() + (24 * 60 * 60 * 1000);
            afterCalendar.setTimeInMillis(nextDayMillis);
            int hour24 = afterCalendar.get(Calendar.HOUR_OF_DAY);
            // Only the hour changes; the minutes are kept. For example, at 07:30 the next-day time
            // 07:30 has hour 7, so it becomes 09:30. At 23:15 it becomes 09:15 on the same next
            // day.
            if(hour24 < 9 || hour24 > 22) {
                afterCalendar.set(Calendar.HOUR_OF_DAY, 9);
            }
            Intent alarmIntent = new Intent(context, ContinueLearningReminder.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putLong("conId", conId);
            bundle.putString("contentType", contentType);
            bundle.putString("quizId", quizId);
            bundle.putString("courseId", courseId);
            alarmIntent.putExtras(bundle);
            // Uses request code 0 and the reminder receiver; FLAG_UPDATE_CURRENT puts this item's
            // extras on any matching pending intent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if(alarmManager != null) {
                alarmManager.cancel(pendingIntent);
                // Cancelling first removes any earlier reminder, so only one stays scheduled.
                // RTC_WAKEUP uses wall-clock time and wakes the device.
                alarmManager.set(AlarmManager.RTC_WAKEUP, afterCalendar.getTimeInMillis(), pendingIntent);
            }
        }
    }
}
