/*
 * Handles the MarkNotification call. On success, it records read_all_notifications as true in the
 * notification activity's preferences. Errors are ignored, which leaves the flag unchanged.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class MarkNotificationResolver extends ResponseResolver<ApiResponse> {
    public final NotificationActivity activity;

    public final void onApiError(APIError error) {
    }

    public void success(ApiResponse apiResponse) {
        this.activity.prefs.edit().putBoolean("read_all_notifications", true).apply();
    }

    public MarkNotificationResolver(NotificationActivity notificationActivity, Activity activity2, String params) {
        // params is the request parameter string, sent with the endpoint name.
        super(activity2, "MarkNotification", params);
        this.activity = notificationActivity;
    }
}
