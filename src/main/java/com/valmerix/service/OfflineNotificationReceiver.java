/*
 * Runs when an offline notification is opened. It reads the notification's extras and reports the
 * click to the server, sending the cached token and the notification details. It then logs an
 * analytics event and opens the link. Users without a cached token go to SplashActivity, with the
 * link as the intent data. Signed-in users get a deep-link intent from CommonUtil, and
 * HomeActivity is started first when the app is not in the foreground.
 */
package com.valmerix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.valmerix.MyApplication;
import com.valmerix.activity.HomeActivity;
import com.valmerix.activity.SplashActivity;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

public class OfflineNotificationReceiver extends BroadcastReceiver {


    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // With no extras there is nothing to report or open, so nothing is sent or started.
        if (extras == null) {
            return;
        }

        // Bundle.getString with a default returns that default for a missing key or a null value,
        // so none of these strings is null.
        String link = extras.getString("link", "");
        String title = extras.getString("title", "");
        String text = extras.getString("desc", "");
        extras.getString("type", "");
        String imageLink = extras.getString("image", "");
        String notificationName = extras.getString("name", "");
        String notiReceivedTime = extras.getString("ReceivedDateTime", "");
        String notificationTypeId = extras.getString("notiTypeId", "");

        UserCacheManager cache = new UserCacheManager(context);
        final UserProfile2 user = cache.getUserData();

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(cache.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(title, "title");
        builder.addIfNotNull(text, "description");
        builder.addIfNotNull(link, "url");
        builder.addIfNotNull(imageLink, "imageLink");
        // An empty type id is sent as "0", so the notificationType field always carries a value.
        builder.addIfNotNull(TextUtils.isEmpty(notificationTypeId) ? "0" : notificationTypeId, "notificationType");
        builder.addIfNotNull(notificationName, "notificationTypeName");
        builder.addIfNotNull(notiReceivedTime, "receivedDateTime");
        CommonParams addNotificationParam = new CommonParams(builder);

        // The click report runs asynchronously; the navigation below does not wait for its result.
        RestClient.getNewApiInterface().saveNotificationClick(addNotificationParam.getMap())
                .enqueue(new NotificationClickCallback(context, addNotificationParam));

        FirebaseAnalytics analytics =  FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("Notification_Name",notificationName);
        analytics.logEvent("App_Notification_Opened",bundle);

        // A missing profile or an empty token counts as signed out.
        if (user == null || TextUtils.isEmpty(user.getToken())) {
            Intent intentSplashActivity = new Intent(context, SplashActivity.class);
            intentSplashActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentSplashActivity.setAction(Intent.ACTION_VIEW);
            intentSplashActivity.setData(Uri.parse(link));
            context.startActivity(intentSplashActivity);
        } else {
            Intent intentToShow = CommonUtil.Companion.getIntentForDeepLinks(context, Uri.parse(link));
            // A null intent means the link was not turned into a destination, and nothing is
            // started.
            if (intentToShow != null) {
                // When the app is in the background, HomeActivity is started with a cleared task
                // first, and the target activity is then launched on top of it.
                if (!MyApplication.isForeground) {
                    Intent intentHome = new Intent(context, HomeActivity.class);
                    intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intentHome);
                }
                // An activity started from a receiver's context needs NEW_TASK, because there is
                // no calling activity task to join.
                intentToShow.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentToShow);
            }
        }

    }
}
