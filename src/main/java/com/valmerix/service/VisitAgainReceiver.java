/*
 * Posts a promotional notification for the category saved in the default preferences. Tapping it
 * opens PaymentBaseActivity with the category id and name, course id "0", a source label and two
 * offline-notification tracking extras. A single random value is used both as the notification id
 * and as the pending-intent request code.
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

import com.valmerix.DrawableResources;
import com.valmerix.activity.PaymentBaseActivity;

import java.util.Random;

public class VisitAgainReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        // Both values default to "0" when no category was saved, so the title then reads "Get all
        // you need for 0".
        String catId = preferences.getString("catId", "0");
        String catName = preferences.getString("catName", "0");
        Random notConsistentIdGenerator = new Random();
        // nextInt() can return any int, including negative ones; a fresh id on each broadcast
        // means earlier notifications of this kind stay instead of being replaced.
        int mNotificationId = notConsistentIdGenerator.nextInt();
        String title = "Get all you need for " + catName;
        String message = "Get all Tests, Videos, Notes and Analysis unlocked with StudyHub Infinity plan. Unlock now with special limited period offer.";

        Bundle bundle = new Bundle();
        bundle.putString("catId", catId);
        bundle.putString("catName", catName);
        bundle.putString("courseId", "0");
        bundle.putString("source", "Visit Again Notification");

        Intent myIntent = new Intent(context, PaymentBaseActivity.class);
        myIntent.putExtra("offlineNotificationTypeID", "9418");
        myIntent.putExtra("offlineNotificationName", "Notif_InApp_All_DVT");

        // putExtras merges the bundle with the two extras set above, so the intent carries six
        // values.
        myIntent.putExtras(bundle);

        // Request code follows the notification id, so each notification keeps its own pending
        // intent slot with current extras.
        PendingIntent m_PendingIntent = PendingIntent.getActivity(context, mNotificationId, myIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // On Android 8 and later, channel "6432" must already exist for the notification to show;
        // PersonalChatReminder creates it when missing, but this receiver does not.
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
                // Cancelling first removes any notification already posted under this id.
                mNotificationManager.cancel(mNotificationId);
                mNotificationManager.notify(mNotificationId, m_Builder.build());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
