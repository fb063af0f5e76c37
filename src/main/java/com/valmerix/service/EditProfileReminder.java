/*
 * Posts an "Improve Your Profile" notification and records in the "profile_alarm" preferences file
 * that it has been shown. Tapping it launches a two-activity stack, HomeActivity underneath
 * EditProfileActivityKot, so pressing back from the profile editor lands on the home screen. Both
 * intents carry the same tracking extras.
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

import androidx.core.app.NotificationCompat;

import com.valmerix.DrawableResources;
import com.valmerix.activity.HomeActivity;
import com.valmerix.ui.activities.EditProfileActivityKot;
import com.valmerix.util.CommonUtil;

import java.util.Random;

public class EditProfileReminder extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("profile_alarm", Context.MODE_PRIVATE);
        // The flag is set before anything else, so it is recorded even if posting the notification
        // fails later.
        prefs.edit().putBoolean("profile_alarm_dont_show_again", true).apply();

        Random random = new Random();
        // Ids fall in 1 to 100, and any notification already under the drawn id is cancelled
        // before posting.
        int mNotificationId = random.nextInt(100) + 1;

        if (!CommonUtil.Companion.isNotificationChannelCreated(context, "6432")) {
            CommonUtil.Companion.createNotificationChannel(context);
        }

        Intent notificationIntent = new Intent(context, EditProfileActivityKot.class);
        // Only the profile editor intent gets the "focus" extra; HomeActivity receives just the
        // tracking values.
        notificationIntent.putExtra("focus", true);
        notificationIntent.putExtra("offlineNotificationTypeID", "9414");
        notificationIntent.putExtra("offlineNotificationName", "Notif_InApp_Improve_Profile");

        Intent notificationIntent2 = new Intent(context, HomeActivity.class);
        notificationIntent2.putExtra("offlineNotificationTypeID", "9414");
        notificationIntent2.putExtra("offlineNotificationName", "Notif_InApp_Improve_Profile");

        // Order matters: the last intent is the one shown, and the earlier ones form its back
        // stack.
        Intent[] intents = new Intent[]{notificationIntent2, notificationIntent};
        // FLAG_ONE_SHOT allows this PendingIntent to be sent once, and the random request code in
        // 1 to 50 separates it from other pending intents of the same shape.
        PendingIntent contentIntent = PendingIntent.getActivities(context, random.nextInt(50) + 1,
                intents, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String title = "Improve Your Profile";
        String text = "People are viewing your profile. Update and present yourself better!";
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
