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
     * Both providers are wrapped so each dependency is built once and then reused.
     */
    var pendingIntentProvider: Provider<PendingIntent> = dagger.internal.DoubleCheck.provider(DependencyProvider<PendingIntent>(appComponent, this, 1))
    var builderProvider: Provider<androidx.core.app.NotificationCompat.Builder> = dagger.internal.DoubleCheck.provider(DependencyProvider<androidx.core.app.NotificationCompat.Builder>(appComponent, this, 0))

    override fun injectNotificationService(service: NotificationService) {
        service.baseNotificationBuilder = builderProvider.get()
    }

    // id 0 provides the timer notification builder, id 1 the pending intent that opens the tracking screen
    class DependencyProvider<T>(val appComponent: ApplicationComponent, val component: NotificationComponent, val id: Int) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = (when (id) {
            0 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // The builder depends on the pending intent, so id 0 pulls from id 1 through the
                // component.
                val intent = component.pendingIntentProvider.get()
                val builder = androidx.core.app.NotificationCompat.Builder(context, "timer_not_channel")
                builder.f(16, false)
                builder.f(2, true)
                builder.o = true
                builder.p = true
                builder.r_2 = androidx.appcompat.widget.q.a(ColorResources.blue_lght_shade, context)
                builder.w_2.icon = DrawableResources.ic_valmerix_notification
                builder.e(context.getString(StringResources.app_name))
                // The text starts at zero time; the notification service is expected to update it
                // as the timer runs.
                builder.d("00:00:00")
                builder.h(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                builder.i(androidx.core.app.t())
                builder.m = androidx.core.app.NotificationCompat.Builder.c("Limited Offer")
                builder.g(BitmapFactory.decodeResource(context.resources, DrawableResources.notification_large_new))
                builder.g = intent
                builder
            }

            1 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val intent = Intent(context, HomeActivity::class.java)
                // This action tells HomeActivity to open the tracking screen rather than its
                // default view.
                intent.action = "ACTION_SHOW_TRACKING_FRAGMENT"
                // FLAG_IMMUTABLE is required from API 31 for pending intents; request code 0 with
                // the same intent returns the same PendingIntent.
                val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                Preconditions.checkNotNullFromProvides(pendingIntent)
                pendingIntent
            }

            else -> throw AssertionError(id)
        } as T)
    }
}
