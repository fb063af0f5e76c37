/*
 * Handles the notification permission result for the home screen. A grant syncs the permission
 * state, logs an event and stores 2 under the permission count key. A refusal logs an event, syncs
 * with the opposite flag and shows an explanatory dialog.
 */
package com.valmerix.activity;

import androidx.activity.result.ActivityResultCallback;

/**
 * Callback that is triggered with the result of the notification permission request. It handles
 * both a successful grant and a denial.
 */
public final class NotifPermissionResultCallback implements ActivityResultCallback {

  private final HomeActivity activity;

  public NotifPermissionResultCallback(final HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActivityResult(final Object o) {
    // The result arrives untyped and is cast to Boolean, so a null result would fail on unboxing.
    final boolean isAllowed = (Boolean) o;
    if (isAllowed) {
      activity.syncNotificationPermission(false);
      activity.firebaseAnalytics.logEvent("Popup_notifs_permit_allow", null);
      activity.prefs.edit().putInt("NOTIF_PERMISSION_COUNT", 2).apply();
    } else {
      activity.firebaseAnalytics.logEvent("Popup_notifs_permit_reject", null);
      activity.syncNotificationPermission(true);
      activity.showNotificationPermissionDialog(
          "Don't miss out on\nImportant Notifications!",
          "This will help you build habits and get you the right content for your daily study routine. All offers, exam announcements, study reminders come via notifications, so enable now and don't get left out.");
    }
  }
}
