/*
 * Handles the reply to the notification report sent by MyNotificationPublisher. On any response it
 * logs two analytics events carrying the notification's title and text; a failure is only written
 * to the log.
 */
package com.valmerix.service;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.valmerix.datamodels.ApiResponse;
import com.google.firebase.analytics.FirebaseAnalytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SaveNotificationCallback implements Callback<ApiResponse> {
    /**
     * Context used to obtain the FirebaseAnalytics instance when the reply arrives.
     */
    public final Context val$context;
    public final String val$text;
    public final String val$title;

    public SaveNotificationCallback(Context context, String title, String text) {
        this.val$context = context;
        this.val$title = title;
        this.val$text = text;
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        Log.e("bbbb", "MyNotificationPublisher  api success");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(val$context);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Title", val$title);
            bundle.putString("text", val$text);
            firebaseAnalytics.logEvent("notif_off_sent", bundle);
            firebaseAnalytics.logEvent("Push_Notification_Received", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable t) {
        Log.e("bbbb", "MyNotificationPublisher  api failed");
    }
}
