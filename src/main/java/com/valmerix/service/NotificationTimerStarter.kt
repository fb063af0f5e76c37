/*
 * Defers the start of a countdown. The constructor only stores its four arguments, and each call
 * to run builds a NotificationCountDownTimer from them, starts it and assigns the result to the
 * service's timer, replacing any earlier value.
 */
package com.valmerix.service

import android.app.NotificationManager
import androidx.core.app.NotificationCompat

class NotificationTimerStarter(timeoutMillis: Long, notificationManager: NotificationManager,
    notificationBuilder: NotificationCompat.Builder, service: ValmerixFirebaseService) : Runnable {
    private val service : ValmerixFirebaseService
    private val timeoutMillis: Long
    private val notificationBuilder: NotificationCompat.Builder
    private val notificationManager: NotificationManager
    override fun run() {
        service.timer =
            NotificationCountDownTimer(timeoutMillis, notificationManager, notificationBuilder, service)
            .start()
    }

    init {
        this.service = service
        this.timeoutMillis = timeoutMillis
        this.notificationBuilder = notificationBuilder
        this.notificationManager = notificationManager
    }
}
