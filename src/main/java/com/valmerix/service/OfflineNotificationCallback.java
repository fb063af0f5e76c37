/*
 * Handles the Retrofit reply to the offline-notification request. A non-empty list is stored as
 * JSON in the publisher's offlinePrefs, the next-index value in defaultPrefs is set to 1, and the
 * first entry becomes an intent that AlarmManager fires at the entry's parsed time. A failed call
 * clears offlinePrefs, removes the index and logs an API error. The callback uses the publisher's
 * two preference stores and its dateFormat, so these must be ready before the call is enqueued.
 */
package com.valmerix.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.activity.n;

import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.OfflineNotification;
import com.valmerix.util.OfflineNotificationObject;
import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OfflineNotificationCallback implements Callback<OfflineNotificationObject> {

    /**
     * Provides offlinePrefs, defaultPrefs and dateFormat, which both callback methods read or
     * write.
     */
    public final OfflineNotificationPublisher publisher;
    public final Context context;
    /**
     * Used only to describe the sent request in the failure log.
     */
    public final CommonParams params;

    public OfflineNotificationCallback(OfflineNotificationPublisher publisher, Context context, CommonParams params) {
        this.publisher = publisher;
        this.context = context;
        this.params = params;
    }

    @Override
    public final void onResponse(Call<OfflineNotificationObject> call, Response<OfflineNotificationObject> response) {
        OfflineNotificationObject offlineNotificationObject = response.body();
        // A missing body, a missing list or an empty list returns here, so both preference stores
        // keep whatever they held before.
        if (offlineNotificationObject == null || offlineNotificationObject.getData() == null || offlineNotificationObject.getData().size() == 0) {
            return;
        }
        final Gson gson = new Gson();
        final String json = gson.toJson(offlineNotificationObject.getData());
        // The whole list is kept so that later entries can be shown without another request.
        publisher.offlinePrefs.edit().putString("offline_data", json).apply();
        final ArrayList<OfflineNotification> notifications = offlineNotificationObject.getData();
        try {

            OfflineNotification offlineNotification = notifications.get(0);
            // Entry 0 is scheduled here, so 1 is stored as the next position; with three entries,
            // positions 1 and 2 remain.
            publisher.defaultPrefs.edit().putInt("next_notification_index", 1).apply();
            Intent intent = new Intent(context, OfflineNotificationPublisher.class);
            intent.putExtra("link", offlineNotification.getLinks());
            intent.putExtra("desc", offlineNotification.getDescription());
            intent.putExtra("title", offlineNotification.getTitle());
            intent.putExtra("image", offlineNotification.getImg());
            intent.putExtra("type", offlineNotification.getType());
            intent.putExtra("name", offlineNotification.getNotificationTypeName());
            intent.putExtra("notiTypeId", offlineNotification.getNotificationTypeId());
            intent.putExtra("notiTypeId", offlineNotification.getNotificationTypeId());
            // The buttons extra is added only when the list has items, so a missing or empty list
            // leaves the key absent.
            if (offlineNotification.getButtons() != null && offlineNotification.getButtons().size() != 0) {
                intent.putExtra("notificationsButtons", offlineNotification.getButtons());
            }

            // Stays null when the time is missing or cannot be parsed; the alarm below is then
            // only cancelled and not set.
            Date offlineNotificationTime = null;
            if (offlineNotification.getTime() != null) {
                try {
                    offlineNotificationTime = publisher.dateFormat.parse(offlineNotification.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // With the fixed request code 600 and FLAG_UPDATE_CURRENT, every response reuses one
            // pending-intent slot and replaces its extras; FLAG_ONE_SHOT lets the intent be sent
            // only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 600, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // Cancelling first drops any alarm already set for this slot, so at most one
                // offline alarm stays pending.
                alarmManager.cancel(pendingIntent);
                if (offlineNotificationTime != null) {
                    // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; a time that
                    // has already passed fires at once.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, offlineNotificationTime.getTime(), pendingIntent);
                }
            }

        } catch (androidx.core.net.ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onFailure(Call<OfflineNotificationObject> call, Throwable t) {
        // The stored list and its index are removed together, so no position is left pointing into
        // a list that is gone.
        publisher.offlinePrefs.edit().clear().apply();
        n.removeKey(publisher.defaultPrefs, "next_notification_index");
        // Code 900 is recorded for transport failures, with the message taken from the throwable
        // and the sent parameters as text.
        CommonUtil.Companion.logApiError(context, new APIError(900, ResponseResolver.getErrorMessage(t)), "GetNotification_offline", params.toString());
    }
}
