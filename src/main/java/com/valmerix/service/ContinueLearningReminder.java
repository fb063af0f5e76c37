/*
 * Posts a "continue from where you left" notification when a broadcast arrives with extras. It
 * stops posting once the stored "continue_count" preference reaches 3. Tapping or dismissing the
 * notification sends a broadcast back to ContinueLearningReceiver with the incoming extras plus
 * the notification id. The actions "notification_action_content" and "notification_action_delete"
 * let that receiver tell the two apart. The incoming "title" extra becomes the body text under a
 * fixed heading.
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

import java.util.Random;

public class ContinueLearningReminder extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Random random = new Random();
        // Ids fall in 1 to 10000, and the same id is put into the extras so
        // ContinueLearningReceiver can address this notification later.
        int mNotificationId = random.nextInt(10000) + 1;

        Bundle extras = intent.getExtras();

        if (extras == null)
            return;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);


        // The counter defaults to 0, and any value of 3 or more suppresses the notification
        // entirely.
        int continueCount = prefs.getInt("continue_count", 0);
        if (continueCount >= 3)
            return;
        prefs.edit().putInt("continue_count", continueCount).apply();


        Intent iRepeat = new Intent(context, ContinueLearningReceiver.class);
        iRepeat.setAction("notification_action_content");
        iRepeat.putExtra("offlineNotificationTypeID", "9420");
        iRepeat.putExtra("offlineNotificationName", "Notif_InApp_cont_u_left");
        // The id is written into the shared extras bundle before either putExtras call, so the
        // content and delete intents both carry it.
        extras.putInt("notification_id", mNotificationId);
        iRepeat.putExtras(extras);
        // A random request code keeps this PendingIntent distinct from earlier ones; with
        // FLAG_UPDATE_CURRENT, a matching request code and intent would instead have its extras
        // overwritten.
        PendingIntent pendingContentIntent = PendingIntent.getBroadcast(context, random.nextInt(10000) + 1, iRepeat, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent iOpen = new Intent(context, ContinueLearningReceiver.class);
        iOpen.setAction("notification_action_delete");
        iOpen.putExtras(extras);
        PendingIntent pendingDeleteIntent = PendingIntent.getBroadcast(context, random.nextInt(10000) + 1, iOpen, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String text = "Continue from where you left";
        String title = extras.getString("title", "");
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "6432");
        mBuilder.setSmallIcon(DrawableResources.ic_valmerix_notification);
        mBuilder.setContentTitle(text);
        mBuilder.setContentText(title);
        // With auto-cancel off, a tap does not remove the notification by itself.
        mBuilder.setAutoCancel(false);
        mBuilder.setSound(alarmSound);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.notification_large_new));
        mBuilder.setContentIntent(pendingContentIntent);
        mBuilder.setDeleteIntent(pendingDeleteIntent);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.setBigContentTitle(text);
        bigText.bigText(title);
        mBuilder.setStyle(bigText);

        NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                try {
                    // Cancelling first clears any earlier notification that drew the same random
                    // id; exceptions from posting are printed and swallowed.
                    notificationManager.cancel(mNotificationId);
                    notificationManager.notify(mNotificationId, mBuilder.build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }
}
