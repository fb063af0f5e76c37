/*
 * Reports a notification tap to the server. It builds CommonParams from the activity's token, its
 * notification type and entries of its notification data map, then enqueues the save call with
 * SaveNotificationClickCallback handling the outcome. The call is asynchronous, so invokeSuspend
 * returns before any response arrives.
 */
package com.valmerix.activity

import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient

class SaveNotificationClickCoroutine(val activity: NotificationHandlerActivity) {
    suspend fun invokeSuspend() {
        // A missing title, description, url, image or name becomes an empty string, but
        // receivedDateTime is passed as it is and can be null.
        val mCommonParams = CommonParams.Builder()
            .addIfNotNull(activity.token, "token")
            .addIfNotNull("<API_KEY>", "apiKey")
            .addIfNotNull(activity.notificationData?.get("NotificationTitle") ?: "", "title")
            .addIfNotNull(activity.notificationData?.get("NotificationDesc") ?: "", "description")
            .addIfNotNull(activity.notificationData?.get("url") ?: "", "url")
            .addIfNotNull(activity.notificationData?.get("UserImage") ?: "", "imageLink")
            .addIfNotNull(activity.notificationType, "notificationType")
            .addIfNotNull(activity.notificationData?.get("NotificationName") ?: "", "notificationTypeName")
            .addIfNotNull(activity.notificationData?.get("ReceivedDateTime"), "receivedDateTime")
            .build()

        activity.notificationData?.get("NotificationTitle")
        mCommonParams.map.toString()

        // The params object goes to the callback as well, so that a failure can log the request
        // that was sent.
        RestClient.getNewApiInterface().saveNotificationClick(mCommonParams.map)
            .enqueue(SaveNotificationClickCallback(activity, mCommonParams))
    }
}
