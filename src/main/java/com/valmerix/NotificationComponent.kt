/*
 * Provides the notification service with its ready-made notification builder. Two providers are
 * each wrapped in DoubleCheck, so each is built once on the first get and the same instance is
 * returned afterwards. DependencyProvider picks what to build by id: id 0 creates the ongoing
 * timer notification builder and, while doing so, fetches the id 1 PendingIntent that opens
 * HomeActivity. injectNotificationService copies the cached builder into the service, so every
 * service injected through this component shares one builder. Both builds read the application
 * context from appComponent.
 */
package com.valmerix

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import com.valmerix.activity.HomeActivity
import com.valmerix.service.NotificationService
import javax.inject.Provider
import dagger.internal.Preconditions
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

class NotificationComponent(appComponent: ApplicationComponent, val trackingHelper: android.app.Service) : BaseService() {

    /**
     * Creation is lazy, so the pending intent is built only when the builder provider first asks
     * for it.
     */
    var pendingIntentProvider: Provider<PendingIntent> = dagger.internal.DoubleCheck.provider(DependencyProvider<PendingIntent>(appComponent, this, 1))
    var builderProvider: Provider<androidx.core.app.NotificationCompat.Builder> = dagger.internal.DoubleCheck.provider(DependencyProvider<androidx.core.app.NotificationCompat.Builder>(appComponent, this, 0))

    override fun injectNotificationService(service: NotificationService) {
        // Triggers the builder's one-time creation on the first call; later calls hand over the
        // same cached builder.
        service.baseNotificationBuilder = builderProvider.get()
    }

    // id 0 provides the timer notification builder, id 1 the pending intent that opens the tracking screen
    class DependencyProvider<T>(val appComponent: ApplicationComponent, val component: NotificationComponent, val id: Int) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = (when (id) {
            0 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                // Fails at once if the application context module returns null.
                Preconditions.checkNotNullFromProvides(context)
                val intent = component.pendingIntentProvider.get()
                // The channel id timer_not_channel must already exist on Android 8 and above, or
                // the notification is not shown.
                val builder = androidx.core.app.NotificationCompat.Builder(context, "timer_not_channel")
                builder.setAutoCancel(false)
                // Ongoing and not auto-cancelled, so the user cannot swipe the notification away
                // and tapping it does not remove it.
                builder.setOngoing(true)
                builder.setColorized(true)
                builder.setColor(androidx.core.content.ContextCompat.getColor(context, ColorResources.blue_lght_shade))
                builder.setSmallIcon(DrawableResources.ic_valmerix_notification)
                builder.setContentTitle(context.getString(StringResources.app_name))
                // Placeholder timer text shown until the service updates it.
                builder.setContentText("00:00:00")
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                builder.setStyle(androidx.core.app.NotificationCompat.DecoratedCustomViewStyle())
                builder.setSubText("Limited Offer")
                builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, DrawableResources.notification_large_new))
                builder.setContentIntent(intent)
                builder
            }

            1 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val intent = Intent(context, HomeActivity::class.java)
                intent.action = "ACTION_SHOW_TRACKING_FRAGMENT"
                // Request code 0 with FLAG_IMMUTABLE, so the receiver cannot change the intent; a
                // matching PendingIntent that already exists is returned instead of a new one.
                val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                Preconditions.checkNotNullFromProvides(pendingIntent)
                pendingIntent
            }

            else -> throw AssertionError(id)
        } as T)
    }
}
