/*
 * Posts a "payment pending" notification that opens PaymentBaseActivity with the data needed to
 * resume checkout. It then logs an analytics event once the notification is up. The bundle id and
 * title come from the incoming intent, while the category id and name come from default shared
 * preferences. The body text embeds the bundle title.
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
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.valmerix.DrawableResources;
import com.valmerix.activity.PaymentBaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

public class FailureStatusReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing bundleId defaults to 0, and an empty or absent bundleTitle falls back to a
        // fixed product name.
        int bundleId = intent.getIntExtra("bundleId", 0);
        String bundleTitle = intent.getStringExtra("bundleTitle");
        if (TextUtils.isEmpty(bundleTitle)){
            bundleTitle = "ValmeRix Infinity";
        }
        Random r = new Random();
        // Any int, negative included, is possible; it serves only as the notification id, not as
        // the PendingIntent request code.
        int requestCode = r.nextInt();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Both values default to the string "0" when nothing was stored.
        String catId = sharedPreferences.getString("catId", "0");
        String catName = sharedPreferences.getString("catName", "0");
        Bundle bundle = new Bundle();
        bundle.putString("catId", catId);
        bundle.putString("catName", catName);
        // The course id is always sent as "0", and "source" and "ad_text" tag where the payment
        // screen was opened from.
        bundle.putString("courseId", "0");
        bundle.putString("source", "Failed Payment Notification");
        bundle.putString("ad_text", "Your payment is pending");
        bundle.putInt("bundleId", bundleId);

        Intent notificationIntent = new Intent(context, PaymentBaseActivity.class);
        notificationIntent.putExtra("offlineNotificationTypeID", "9416");
        notificationIntent.putExtra("offlineNotificationName", "Notif_InApp_PaymentPending");
        notificationIntent.putExtras(bundle);
        // With the request code fixed at 273, repeated notifications from this receiver describe
        // the same PendingIntent identity for this activity intent, and FLAG_ONE_SHOT lets it be
        // sent only once.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 273, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String title = "Your payment is pending";
        String text = "Time is of the essence. Complete payment for " + bundleTitle + " now and start studying!";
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
                notificationManager.cancel(requestCode);
                notificationManager.notify(requestCode, mBuilder.build());
                // The event is logged inside the try after notify, so it is skipped if posting
                // throws.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                Bundle bundle1 = new Bundle();
                bundle1.putString("Notification_Name", "Payment Failure");
                firebaseAnalytics.logEvent("App_Notification_Displayed", bundle1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
