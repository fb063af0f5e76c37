/*
 * Records a tap on the document viewer's next item by logging "DocScr_next_click" with the clicked
 * index as a string. It then sets the payment source to "Paid Content", running synchronously on
 * the calling thread.
 */
package com.valmerix.activity

import android.os.Bundle
import com.valmerix.util.CommonUtil

class NextItemClickCoroutine(private val clickedIndex: Int, private val activity: DocViewerActivity) {

    fun execute() {
        val bundle = Bundle()
        bundle.putString("Clicked_Index", clickedIndex.toString())
        activity.mContVModel.firebaseAnalytics.logEvent("DocScr_next_click", bundle)
        CommonUtil.setPaymentSource(activity, "Paid Content")
    }
}
