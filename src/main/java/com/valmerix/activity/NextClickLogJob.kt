/*
 * Records a next click on the content screen: a Firebase Analytics event carrying the clicked
 * index as a string, then a content tracking call labelled Paid Content.
 */
package com.valmerix.activity

import android.os.Bundle
import com.valmerix.util.CommonUtil

class NextClickLogJob(
    private val index: Int,
    private val activity: ContentDisplayActivity
) {
    fun run() {
        val Bundle = Bundle()
        Bundle .putString("Clicked_Index", index.toString())
        activity.mContVModel.firebaseAnalytics.logEvent("VidScr_next_click", Bundle)
        CommonUtil.trackContentEvent(activity, "Paid Content")
    }
}
