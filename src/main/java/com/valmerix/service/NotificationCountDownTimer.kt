/*
 * Counts down one second at a time and rewrites the text of notification 6432 with the remaining
 * time, as long as the IS_RUNNING preference stays 0. When that preference becomes non-zero, it
 * cancels the timer stored in the service. When the countdown ends, it removes the notification.
 */
package com.valmerix.service

import android.app.NotificationManager
import android.os.CountDownTimer

import androidx.core.app.NotificationCompat

class NotificationCountDownTimer(
    millisInFuture: Long,
    private val notificationManager: NotificationManager?,
    private val builder: NotificationCompat.Builder,
    private val service: ValmerixFirebaseService
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val isActivityVisible = service.defaultPreferences.getInt("IS_RUNNING", 0)
        service.defaultPreferences.getInt("IS_RUNNING", 0)

        if (isActivityVisible == 0) {
            val durationFormatted: String =
                NotificationService.formatCountdown(millisUntilFinished)
            builder.setContentText(durationFormatted)
            notificationManager?.notify(6432, builder.build())
            // The last tick can arrive with less than a second left, for example 400 ms, so the
            // notification is removed here as well as in onFinish.
            if (millisUntilFinished < 1000) {
                notificationManager?.cancel(6432)
            }
        } else {
            service.timer!!.cancel()
        }
    }

    override fun onFinish() {
        notificationManager?.cancel(6432)
    }

}
