/*
 * Saves an app link with the activity's token, then opens it with the activity's content type, in
 * that order.
 */
package com.valmerix.activity

import com.valmerix.util.CommonUtil

class SaveAppLinkCoroutine(
    val activity: NotificationHandlerActivity,
    val appLink: String
) {
    suspend fun invokeSuspend() {
        CommonUtil.saveAppLink(activity.activity, appLink, activity.token)
        CommonUtil.openAppLink(activity.activity, appLink, activity.contentType)
    }
}
