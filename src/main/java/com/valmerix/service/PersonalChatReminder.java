/*
 * Posts a one-time notification that announces direct chats; tapping it opens HomeActivity on tab
 * 2. It first marks the reminder as shown in the personal_chat_alarm preferences, then makes sure
 * channel "6432" exists. Last, it builds the notification and posts it under a random id.
 */
package com.valmerix.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.valmerix.DrawableResources;
import com.valmerix.activity.HomeActivity;
import com.valmerix.util.CommonUtil;

import java.util.Random;

public class PersonalChatReminder extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The flag is written before anything else, so it is set even if posting fails later.
        context.getSharedPreferences("personal_chat_alarm", Context.MODE_PRIVATE).edit().putBoolean("dontaskagain", true).apply();

        Random notConsistentIdGenerator = new Random();
        // The id is random in the range 1 to 100; a later notification that draws the same id
        // replaces the earlier one.
        int mNotificationId = notConsistentIdGenerator.nextInt(100) + 1;

        // On Android 8 and later a notification posted to a channel that does not exist is not
        // shown, so the channel is created when missing.
        if (!CommonUtil.Companion.isChannelCreated(context, "6432")) {
            CommonUtil.Companion.createChannel(context);
        }

        Intent myIntent = new Intent(context, HomeActivity.class);
        // CLEAR_TASK together with NEW_TASK replaces the app's existing task, so HomeActivity
        // starts fresh and reads current_tab from the extras.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle extras = new Bundle();
        extras.putInt("current_tab", 2);
        myIntent.putExtras(extras);

        // The request code is a separate random value from 1 to 50, not the notification id;
        // FLAG_ONE_SHOT lets the intent be sent once.
        PendingIntent m_PendingIntent = PendingIntent.getActivity(context, notConsistentIdGenerator.nextInt(50) + 1, myIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String title = "Feature Update: StudyHub Chats";
        String message = "Now you can also discuss your problems over direct chats on StudyHub. So say hello to a friend today!";
        NotificationCompat.Builder m_Builder = new NotificationCompat.Builder(context, "6432");
        m_Builder.setSmallIcon(DrawableResources.ic_valmerix_notification);
        m_Builder.setContentTitle(title);
        m_Builder.setContentText(message);
        m_Builder.setAutoCancel(true);
        m_Builder.setSound(defaultSoundUri);
        m_Builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResources.notification_large_new));
        m_Builder.setContentIntent(m_PendingIntent);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.setBigContentTitle(title);
        bigText.bigText(message);
        m_Builder.setStyle(bigText);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            try {
                // Cancelling the same id first removes any notification already posted under it.
                mNotificationManager.cancel(mNotificationId);
                mNotificationManager.notify(mNotificationId, m_Builder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
