/*
 * Observes a countdown value given in seconds. While the service's timer has not finished, it
 * writes the formatted remaining time into the service's current notification builder and reposts
 * the notification under id 1.
 */
package com.valmerix.service;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Observer;

public final class TimerObserver implements Observer<Long> {
    public final NotificationService service;
    public final NotificationManager notificationManager;

    public TimerObserver(NotificationService service, NotificationManager notificationManager) {
        this.service = service;
        this.notificationManager = notificationManager;
    }

    @Override
    public final void onChanged(Long l) {
        if (!service.timerFinished) {
            NotificationCompat.Builder ongoingNotificationBuilder = service.getCurNotificationBuilder();
            // The observed value is in seconds, and formatCountdown takes milliseconds as
            // TimerStarter uses it; for example, 90 becomes 90000.
            ongoingNotificationBuilder.setContentText(NotificationService.formatCountdown(l * 1000L));
            Notification notification = ongoingNotificationBuilder.build();
            notificationManager.notify(1, notification);
        }
    }
}
