/*
 * Turns a broadcast whose extras describe a notification into a posted notification. When the
 * network is up, it also reports the notification to the server through
 * saveNotificationSent_Offline, with SaveNotificationCallback handling the reply. The extras
 * supply the target intent, title, text, an optional large icon resource and a clearTask switch,
 * and any remaining extras are forwarded to the target intent. Nothing is posted when the "intent"
 * extra is missing, though the server report still goes out. A tap either opens the target
 * directly or, when the app is not running, builds a back stack with HomeActivity beneath it.
 */
package com.valmerix.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.i0;
import androidx.core.app.NotificationCompat;

import com.valmerix.DrawableResources;
import com.valmerix.activity.HomeActivity;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

import retrofit2.Call;

public class MyNotificationPublisher extends BroadcastReceiver {

    /**
     * Sentinel for a missing "icon" extra; it selects the default large icon below.
     */
    public static final int NO_EXTRA = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.e("bbbb", "MyNotificationPublisher");
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        if (!CommonUtil.Companion.isNotificationChannelCreated(context, "6432")) {
            CommonUtil.Companion.createNotificationChannel(context);
        }

        Intent notificationIntent = extras.getParcelable("intent");
        UserCacheManager cacheManager = new UserCacheManager(context);
        int icon = extras.getInt("icon", NO_EXTRA);
        boolean clearTask = extras.getBoolean("clearTask", false);
        Random random = new Random();
        // Any int, negative included, can be drawn; it serves as both the notification id and the
        // PendingIntent request code.
        int notificationId = random.nextInt();

        String title = extras.getString("title");
        String text = extras.getString("text");
        String offlineNotificationName = extras.getString("offlineNotificationName");
        String offlineNotificationTypeID = extras.getString("offlineNotificationTypeID");

        // The report is asynchronous and independent of the posting below; its outcome reaches
        // only the callback.
        if (CommonUtil.Companion.isNetworkAvailable(context)) {
            CommonParams.Builder builder = new CommonParams.Builder();
            i0.addTokenAndParam(cacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
            builder.addIfNotNull(title, "notifHeading");
            builder.addIfNotNull(text, "notifDesc");
            // When present, the type id string must parse as a decimal int, or parseInt throws
            // NumberFormatException; a missing id is sent as 0.
            CommonParams commonParams = builder.build(offlineNotificationTypeID != null
                    ? Integer.parseInt(offlineNotificationTypeID) : 0, "notifType");

            Call<ApiResponse> saveNotificationSent_offline = RestClient.getNewApiInterface().saveNotificationSent_Offline(commonParams.getMap());
            saveNotificationSent_offline.enqueue(new SaveNotificationCallback(context, title, text));

        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "6432");
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(text);
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(DrawableResources.ic_valmerix_notification);

        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon == NO_EXTRA ? DrawableResources.notification_large_new : icon));

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(alarmSound);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.setBigContentTitle(title);
        bigText.bigText(text);
        mBuilder.setStyle(bigText);

        // These keys are consumed here, so they are removed before the remaining extras, such as
        // icon and clearTask, are copied onto the target intent.
        extras.remove("notification_id");
        extras.remove("title");
        extras.remove("text");
        extras.remove("intent");

        if(notificationIntent != null) {
            notificationIntent.putExtra("source", "Infinity In-App Notifications");
            notificationIntent.putExtra("ad_text", title + "_notif");
            notificationIntent.putExtra("notiTitle", title);
            notificationIntent.putExtra("notiDes", text);
            notificationIntent.putExtra("notificationType", offlineNotificationTypeID);
            notificationIntent.putExtra("notificationTypeName", offlineNotificationName);
            notificationIntent.putExtras(extras);
            int reqCode = notificationId;
            final PendingIntent contentIntent;
            // When the app isn't running, HomeActivity starts in a fresh, cleared task and the
            // target opens on top of it, so back leads home.
            if (!CommonUtil.Companion.isAppRunning(context)) {
                Intent homeIntent = new Intent(context, HomeActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                contentIntent = PendingIntent.getActivities(context, notificationId, new Intent[]{homeIntent, notificationIntent}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                // clearTask is honoured only when the app is running; it wipes the existing task
                // before the target starts.
                if (clearTask) {
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                contentIntent = PendingIntent.getActivity(context, reqCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            mBuilder.setContentIntent(contentIntent);

            Notification notification = mBuilder.build();

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
                notificationManager.notify(notificationId, notification);

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                Bundle bundle = null;
                // No events are logged when title is null, but a non-null title that matches
                // neither case still logs an empty bundle. Example: the text "Your Streak is
                // waiting" lowercases to contain "streak", which gives "Streak Complete Reminder".
                if (title != null) {
                    bundle = new Bundle();
                    if (title.equalsIgnoreCase("Smarter Learning = Smarter You \uD83D\uDE0E")) {
                        bundle.putString("Notification_Name", "Payment Reminder");
                    } else if (text != null && text.toLowerCase().contains("streak")) {
                        bundle.putString("Notification_Name", "Streak Complete Reminder");
                    }
                }
                if (bundle != null) {
                    firebaseAnalytics.logEvent("App_Notification_Displayed", bundle);
                    firebaseAnalytics.logEvent("Push_Notification_Displayed", bundle);
                }
            }
        }
    }

}
