/*
 * Starts a CountDownTimer that ticks once per second for durationMs and stores it in the service's
 * timer field. On each tick, while the service's IS_RUNNING preference is 0, the remaining time is
 * written into the given builder and posted as notification 6432; any other value cancels the
 * timer. The notification is removed when the timer finishes and on a last tick below one second.
 */
package com.valmerix.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.CountDownTimer;

import androidx.core.app.NotificationCompat;

public final class TimerStarter implements Runnable {
    public final Long durationMs;
    public final NotificationCompat.Builder notificationBuilder;
    public final NotificationManager notificationManager;
    public final MyFirebaseMessagingService service;


    public TimerStarter(MyFirebaseMessagingService service, Long durationMs, NotificationCompat.Builder notificationBuilder, NotificationManager notificationManager) {
        this.service = service;
        this.durationMs = durationMs;
        this.notificationBuilder = notificationBuilder;
        this.notificationManager = notificationManager;
    }

    @Override
    public final void run() {
        CountDownTimer timer;
        // CountDownTimer builds its Handler on the creating thread, so run() must execute on a
        // thread that has a Looper, such as the main thread.
        timer = new CountDownTimer(durationMs, 1000) {
            @Override
            public final void onTick(long millisUntilFinished) {

                Notification notification;
                int is_running = service.preferences.getInt("IS_RUNNING", 0);
                // 0 means keep counting; any other value cancels the timer through service.timer.
                if (is_running == 0) {
                    is_running = service.preferences.getInt("IS_RUNNING", 0);
                    notificationBuilder.setContentText(NotificationService.formatCountdown(millisUntilFinished));
                    notification = notificationBuilder.build();
                    notificationManager.notify(6432, notification);
                    // Ticks do not land exactly on whole seconds, so a final tick below 1000 ms
                    // posts the notification and then removes it at once.
                    if (millisUntilFinished < 1000) {
                        notificationManager.cancel(6432);
                    }
                } else {
                    service.timer.cancel();
                }
            }

            @Override
            public final void onFinish() {
                notificationManager.cancel(6432);
            }
        };
        timer.start();
        // start() only queues the first tick on the handler, so when run() executes on that looper
        // thread, service.timer already points to this timer before any onTick runs.
        service.timer = timer;
    }
}
