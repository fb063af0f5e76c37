/*
 * Logs the unlock-all tap event, then opens the subscription page from the document viewer.
 */
package com.valmerix.activity

import com.valmerix.util.CommonUtil

 class UnlockAllAdCoroutine(private val activity: DocViewerActivity) {
    operator fun invoke() {
        activity.mContVModel.firebaseAnalytics.logEvent("DocScr_Unlock_all_infinity_ad", null)
       CommonUtil.openSubscriptionPage(activity,"Content Page Unlock option")
    }
}
