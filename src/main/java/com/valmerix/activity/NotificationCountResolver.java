/*
 * Sets the home toolbar's notification badge from the unread count returned by the server; API
 * errors leave the badge as it is.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class NotificationCountResolver extends ResponseResolver<Integer> {

    public final HomeActivity activity;

    public NotificationCountResolver(HomeActivity homeActivity, Activity activity2, String params) {
        super(activity2, "GetNotificationCount", params);
        activity = homeActivity;
    }

    @Override
    public void success(Integer num) {
        // A positive count also resets read_all_notifications to false. Counts from 1 to 9 show as
        // digits; for example, 12 shows "9+".
        if (num > 0) {
            activity.binding.includedToolbar.notificationCount.setVisibility(View.VISIBLE);
            activity.prefs.edit().putBoolean("read_all_notifications", false).apply();
            if (num <= 9) {
                activity.binding.includedToolbar.notificationCount.setText(String.valueOf(num));
            } else {
                activity.binding.includedToolbar.notificationCount.setText("9+");
            }
        } else if (!activity.prefs.getBoolean("notification_viewed", false) && activity.launchCount > 1) {
            // With no unread items, a user past the first launch who has never opened
            // notifications still gets "1" as the badge text; visibility keeps its previous
            // setting.
            activity.binding.includedToolbar.notificationCount.setText("1");
        } else {
            activity.binding.includedToolbar.notificationCount.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onApiError(APIError aPIError) {
    }
}
