/*
 * On an incoming chat broadcast, copies the sender's name, message and action into fields. It then
 * sends an ordered broadcast, limited to this app's package, so that an open chat screen can claim
 * the message. The final receiver of that broadcast posts a notification only when no receiver set
 * RESULT_OK. The notification's tap target depends on the stored user level and on whether the app
 * is running. The fields are read later inside that result receiver.
 */
package com.valmerix.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.valmerix.DrawableResources;
import com.valmerix.activity.ContactChatActivity;
import com.valmerix.activity.DiscussActivity;
import com.valmerix.activity.HomeActivity;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

public class ChatMessageReceiver extends BroadcastReceiver {

    /**
     * Kept per receiver instance and overwritten by each onReceive before the ordered broadcast
     * that reads them.
     */
    public String chatUserName = "";
    public String chatUserMessage = "";
    public String chatUserAction = "";

    @Override
    public void onReceive(final Context context, Intent intent) {

        final Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        String chatUserId = extras.getString("chat_user_id", "");
        chatUserName = extras.getString("chat_user_name", "");
        chatUserMessage = extras.getString("chat_user_message", "");
        chatUserAction = extras.getString("chat_user_action", "");

        try {
            Intent intentChat = new Intent("personal_chat_test");
            // Limits delivery of the ordered broadcast to receivers in this app.
            intentChat.setPackage(context.getPackageName());
            intentChat.putExtra("chat_user_id", chatUserId);
            // The arguments after the result receiver are no scheduler (main thread), initial code
            // 0, and no data or extras. Since RESULT_OK is -1, an initial 0 means a notification
            // is shown unless some receiver changes the code.
            context.sendOrderedBroadcast(intentChat, null, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // An open chat screen sets RESULT_OK; only notify when nothing handled the message
                    if(getResultCode() == Activity.RESULT_OK)
                        return;

                    Random rand = new Random();
                    // A random request code keeps each notification's one-shot PendingIntent
                    // separate from earlier ones.
                    int requestID = rand.nextInt();

                    PendingIntent pIntent = null;
                    // There are four cases. Level below 8 (a missing value reads as -1) with the
                    // app not running gives a Home-then-Discuss back stack; level 8 or more with
                    // the app not running gives Home then ContactChat. With the app running, level
                    // below 8 gives Discuss alone, and level 8 or more gives ContactChat alone.
                    if(context.getSharedPreferences("user_level", Context.MODE_PRIVATE).getInt("content", -1) < 8 && !CommonUtil.Companion.isAppRunning(context)) {
                        Intent resultIntent = new Intent(context, DiscussActivity.class);
                        resultIntent.putExtra("offlineNotificationTypeID", "9424");
                        resultIntent.putExtra("offlineNotificationName", "Notif_InApp_ChatMsg");
                        Intent homeIntent = new Intent(context, HomeActivity.class);
                        homeIntent.putExtra("offlineNotificationTypeID", "9424");
                        homeIntent.putExtra("offlineNotificationName", "Notif_InApp_ChatMsg");
                        Intent[] intents = {homeIntent,resultIntent};
                        pIntent = PendingIntent.getActivities(context, requestID, intents
                                , PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    } else if(!CommonUtil.Companion.isAppRunning(context)) {
                        Intent resultIntent = new Intent(context, ContactChatActivity.class);
                        resultIntent.putExtra("offlineNotificationTypeID", "9424");
                        resultIntent.putExtra("offlineNotificationName", "Notif_InApp_ChatMsg");
                        // Forwards the original chat extras so the chat screen gets the
                        // chat_user_id.
                        resultIntent.putExtras(extras);
                        Intent homeIntent = new Intent(context, HomeActivity.class);
                        homeIntent.putExtra("offlineNotificationTypeID", "9424");
                        homeIntent.putExtra("offlineNotificationName", "Notif_InApp_ChatMsg");
                        Intent[] intents = {homeIntent,resultIntent};
                        pIntent = PendingIntent.getActivities(context, requestID, intents, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    } else if(context.getSharedPreferences("user_level", Context.MODE_PRIVATE).getInt("content", -1) < 8) {
                        Intent resultIntent = new Intent(context, DiscussActivity.class);
                        pIntent = PendingIntent.getActivity(context, requestID, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        Intent resultIntent = new Intent(context, ContactChatActivity.class);
                        resultIntent.putExtra("offlineNotificationTypeID", "9424");
                        resultIntent.putExtra("offlineNotificationName", "Notif_InApp_ChatMsg");
                        resultIntent.putExtras(extras);
                        pIntent = PendingIntent.getActivity(context, requestID, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    }

                    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    String channelID = "8423";
                    // Creates the channel once, on Android O and later; its id doubles as its
                    // visible name.
                    if(!CommonUtil.Companion.isNotificationChannelCreated(context, channelID) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        NotificationChannel androidChannel = new NotificationChannel(channelID, channelID, NotificationManager.IMPORTANCE_DEFAULT);
                        androidChannel.setLightColor(Color.GREEN);
                        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                        androidChannel.setShowBadge(true);
                        androidChannel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
                        if (mNotificationManager != null) {
                            mNotificationManager.createNotificationChannel(androidChannel);
                        }
                    }

                    NotificationCompat.Builder builder;
                    // With no message text the notification shows only a title; otherwise it
                    // expands to the full message.
                    if (chatUserMessage.isEmpty()) {
                        builder = new NotificationCompat.Builder(context, channelID).setSmallIcon(DrawableResources.ic_valmerix_notification)
                                .setContentTitle(chatUserName + " " + chatUserAction)
                                .setAutoCancel(true)
                                .setSound(alarmSound)
                                .setContentIntent(pIntent);
                    } else {
                        builder = new NotificationCompat.Builder(context, channelID).setSmallIcon(DrawableResources.ic_valmerix_notification)
                                .setContentTitle(chatUserName + " " + chatUserAction)
                                .setContentText(chatUserMessage)
                                .setStyle(new NotificationCompat.BigTextStyle()
                                        .setBigContentTitle(chatUserName + " " + chatUserAction)
                                        .bigText(chatUserMessage))
                                .setAutoCancel(true)
                                .setSound(alarmSound)
                                .setContentIntent(pIntent);
                    }

                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        // A random notification id keeps each message from replacing an earlier
                        // one. The analytics event is logged only when the notification is posted.
                        notificationManager.notify(rand.nextInt(), builder.build());
                        FirebaseAnalytics.getInstance(context).logEvent("Chat_Notification_Displayed", null);
                    }
                }
            }, null, 0, null, null);
        } catch (Exception e) {
            // Covers only sending the broadcast; the result receiver runs later on the main
            // thread, outside this try.
            e.printStackTrace();
        }
    }
}
