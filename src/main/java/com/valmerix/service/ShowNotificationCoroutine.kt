/*
 * Shows a received push message, either through the service's image-notification task or as a text
 * notification built here. show first stores the message data as JSON on the service, then chooses
 * a path by which of the two URLs is present. With no usable URL, it logs a received event and,
 * unless title and message are both empty, builds a notification with a content tap and up to
 * three buttons, each opening NotificationHandlerActivity with its own extras. The notification is
 * skipped when its text matches the last shown text saved in default preferences, ignoring case,
 * and that saved text is updated after each post.
 */
package com.valmerix.service

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil
import androidx.core.app.NotificationCompat
import com.valmerix.DrawableResources
import com.valmerix.StringResources
import com.valmerix.activity.NotificationHandlerActivity
import com.valmerix.util.CommonUtil
import com.google.gson.Gson
import java.util.Random
import kotlin.jvm.internal.Ref

/**
 * The Ref.ObjectRef holders are read only when show runs, so their latest element values are used.
 * analyticsBundle is changed in place, so the caller's bundle ends up holding the added keys.
 */
class ShowNotificationCoroutine(
    private val service: ValmerixFirebaseService,
    private val firstUrl: String?,
    private val secondUrl: String?,
    private val titleHolder: Ref.ObjectRef<String>,
    private val messageHolder: Ref.ObjectRef<String>,
    private val notificationNameHolder: Ref.ObjectRef<String>,
    private val analyticsBundle: Bundle,
    private val notificationType: String?
) {
    fun show(){
        // A serialization failure is only printed, and a null messageData leaves
        // notificationString untouched. In both cases the earlier value stays and is reused in the
        // extras below.
        try {
            if (service.messageData != null) {
                service.notificationString = Gson().toJson(service.messageData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Checked in order. When both URLs are present, no validation is done. A single URL must
        // pass URLUtil.isValidUrl, so an invalid lone URL such as "abc" falls through to the text
        // notification.
        if (!TextUtils.isEmpty(firstUrl) && !TextUtils.isEmpty(secondUrl)) {
            service.ImageNotificationTask(
                service.mContext, titleHolder.element, messageHolder.element,
                notificationNameHolder.element, firstUrl, secondUrl
            )
                .execute()
        } else if (!TextUtils.isEmpty(secondUrl) && URLUtil.isValidUrl(secondUrl)) {
            // An empty string stands in for the URL that is absent.
            service.ImageNotificationTask(
                service.mContext, titleHolder.element, messageHolder.element,
                notificationNameHolder.element, "", secondUrl
            )
                .execute()
        } else if (!TextUtils.isEmpty(firstUrl) && URLUtil.isValidUrl(firstUrl)) {
            service.ImageNotificationTask(
                service.mContext, titleHolder.element, messageHolder.element,
                notificationNameHolder.element, firstUrl, ""
            ).execute()
        } else {
            // notificationType + "" turns a null type into "null", and the "_" prefix stores the
            // boolean as text, for example "_true". On this path these events are logged before
            // any check on title or message.
            analyticsBundle.putString("type", notificationType + "")
            analyticsBundle.putString("isAppForeground", "_" + service.isAppInForeground)
            analyticsBundle.putString("Notification_Name", notificationNameHolder.element)
            service.firebaseAnalytics.logEvent("Push_Notification_Received", analyticsBundle)
            // When both are empty, only the blank event is logged and nothing is shown. One
            // non-empty field is enough to continue, since an empty title falls back to app_name.
            if(TextUtils.isEmpty(messageHolder.element)&&TextUtils.isEmpty(titleHolder.element)) {
                val bundle = Bundle()
                bundle.putString("Notification_Name", notificationNameHolder.element)
                service.firebaseAnalytics.logEvent("Blank_Notification_Received", bundle)
            }
            else {
                val random = Random()
                // One id, from 1 to 10000, is shared by notify and every extras bundle, so the
                // receiving activity gets the same id that was posted.
                val notificationId = random.nextInt(10000) + 1
                val extras = Bundle()
                extras.putString("notification_string", service.notificationString)
                extras.putInt("notification_id", notificationId)
                // Each button gets its own bundle with a numbered link key (_1, _2, _3). A missing
                // link is stored as "".
                val clickExtras = Bundle()
                clickExtras.putString("notification_string", service.notificationString)
                clickExtras.putString(
                    "notification_button_link_1", service.messageData?.get("btn1_link")
                        ?: "")
                clickExtras.putInt("notification_id", notificationId)
                val clickExtras2 = Bundle()
                clickExtras2.putString("notification_string", service.notificationString)
                clickExtras2.putString(
                    "notification_button_link_2", service.messageData?.get("btn2_link")
                        ?: "")
                clickExtras2.putInt("notification_id", notificationId)
                val clickExtras3 = Bundle()
                clickExtras3.putString("notification_string", service.notificationString)
                clickExtras3.putString(
                    "notification_button_link_3", service.messageData?.get("btn3_link")
                        ?: "")
                clickExtras3.putInt("notification_id", notificationId)
                val contentIntent = Intent(
                    service.mContext, NotificationHandlerActivity::class.java
                )
                contentIntent.action = "notification_action_content"
                contentIntent.putExtras(extras)
                // FLAG_IMMUTABLE exists from API 23 (M). Each PendingIntent gets its own random
                // request code, so the four normally stay distinct even though three share one
                // action and target.
                val contentPendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.getActivity(
                        service.mContext, random.nextInt(10000) + 1, contentIntent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                else
                    PendingIntent.getActivity(
                        service.mContext, random.nextInt(10000) + 1, contentIntent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
                // The three button intents share one action and differ only in their extras.
                val clickIntent = Intent(
                    service.mContext,
                    NotificationHandlerActivity::class.java
                )
                clickIntent.action = "notification_action_button"
                clickIntent.putExtras(clickExtras)

                val clickPendingIntent: PendingIntent
                val clickIntent2 = Intent(
                    service.mContext,
                    NotificationHandlerActivity::class.java
                )
                clickIntent2.action = "notification_action_button"
                clickIntent2.putExtras(clickExtras2)
                val clickIntent3 = Intent(
                    service.mContext,
                    NotificationHandlerActivity::class.java
                )
                clickIntent3.action = "notification_action_button"
                clickIntent3.putExtras(clickExtras3)
                clickPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(
                        service.mContext, random.nextInt(10000) + 1, clickIntent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        service.mContext, random.nextInt(10000) + 1, clickIntent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
                val pendingIntent2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(
                        service.mContext,
                        random.nextInt(10000) + 1, clickIntent2,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        service.mContext,
                        random.nextInt(10000) + 1, clickIntent2,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
                val pendingIntent3 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(
                        service.mContext,
                        random.nextInt(10000) + 1, clickIntent3,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        service.mContext, random.nextInt(
                            10000
                        ) + 1, clickIntent3, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

                // The channel id is given as it is; this class does not create that channel.
                val builder = NotificationCompat.Builder(
                    service.mContext,
                    "6432"
                )
                builder.setSmallIcon(DrawableResources.ic_valmerix_notification)
                builder.setContentTitle(if (TextUtils.isEmpty(titleHolder.element)) service.getString(StringResources.app_name) else titleHolder.element)
                builder.setContentText(
                    CommonUtil.formatText(messageHolder.element)
                )

                // Auto-cancel is off, so tapping does not dismiss the notification.
                builder.setAutoCancel(false)
                // The sound comes from the service, as do the context and preferences used here.
                builder.setSound(service.defaultSoundUri)
                builder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        service.mContext.resources,
                        DrawableResources.notification_large_new
                    )
                )
                builder.setContentIntent(contentPendingIntent)
                // A button is added only when its text is non-empty, so the notification has zero
                // to three actions, always in the order 1, 2, 3.
                if (!TextUtils.isEmpty(service.messageData?.get("btn1_text")?:"")) {
                    builder.addAction(
                        0, service.messageData?.get("btn1_text") ?: "", clickPendingIntent
                    )
                }
                if (!TextUtils.isEmpty(
                        service.messageData?.get("btn2_text")
                            ?: ""
                    )
                ) {
                    builder.addAction(
                        0, service.messageData?.get("btn2_text") ?: "", pendingIntent2
                    )
                }
                if (!TextUtils.isEmpty(
                        service.messageData?.get("btn3_text")
                            ?: ""
                    )
                ) {
                    builder.addAction(
                        0, service.messageData?.get("btn3_text") ?: "", pendingIntent3
                    )
                }
                // The expanded view repeats the title fallback and shows the full formatted
                // message.
                val bigStyle = NotificationCompat.BigTextStyle()
                bigStyle.setBigContentTitle(if (TextUtils.isEmpty(titleHolder.element)) service.getString(StringResources.app_name) else titleHolder.element)
                bigStyle.bigText(
                    CommonUtil.formatText(messageHolder.element)
                )
                builder.setStyle(bigStyle)
                // Any exception while posting or saving is printed and swallowed, and then the
                // displayed event is not logged.
                try {
                    // With no notification manager on the service, nothing is shown or saved.
                    if (service.notificationManager != null) {
                        if (!TextUtils.isEmpty(service.messageData?.get("timer_EndDateTime"))) {
                            if (TextUtils.isEmpty(service.messageData?.get("timer_EndDateTime"))) {
                                Log.d("EduFirebase", "showNotification: ----4")
                                if (!service.defaultPreferences.getString(
                                        "notification_string",
                                        "").equals(messageHolder.element, ignoreCase = true)
                                ) {
                                    (service.notificationManager)?.cancel(notificationId)
                                    (service.notificationManager)?.notify(
                                        notificationId,
                                        builder.build()
                                    )
                                    service.defaultPreferences.edit().putString(
                                        "notification_string",
                                        messageHolder.element
                                    ).apply()
                                    service.firebaseAnalytics.logEvent(
                                        "Push_Notification_Displayed",
                                        analyticsBundle
                                    )
                                }
                            }
                        } else {
                            // Path taken when the message has no timer_EndDateTime value.
                            Log.d("EduFirebase", "showNotification: -----5")
                            // Repeats are suppressed: if the last shown text was "Sale ends
                            // today", a later "SALE ENDS TODAY" is not posted.
                            if (!service.defaultPreferences.getString("notification_string", "")
                                    .equals(messageHolder.element, ignoreCase = true)
                            ) {
                                (service.notificationManager)?.cancel(notificationId)
                                (service.notificationManager)?.notify(notificationId, builder.build())
                                // Saved only after a successful post. apply() writes
                                // asynchronously.
                                service.defaultPreferences.edit().putString(
                                    "notification_string",
                                    messageHolder.element
                                ).apply()

                                // descl records the message length, so a 42-character message adds
                                // "_42". It is added only on this path, before the event is
                                // logged.
                                messageHolder.element?.let {
                                    analyticsBundle.putString(
                                        "descl", "_" + it.length
                                    )
                                }
                                service.firebaseAnalytics.logEvent(
                                    "Push_Notification_Displayed",
                                    analyticsBundle
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
