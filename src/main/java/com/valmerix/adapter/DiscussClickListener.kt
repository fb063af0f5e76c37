/*
 * Handles a tap on a discussion question: logs a Firebase Analytics event on the host adapter's
 * activity, then opens the question through AppNavigator.
 */
package com.valmerix.adapter

import android.view.View
import com.valmerix.datamodels.FeedItem2
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.util.AppNavigator

class DiscussClickListener(val host: AnswerAdapter, val question: FeedItem2): View.OnClickListener  {
    override fun onClick(v: View) {
        FirebaseAnalytics.getInstance(host.activity).logEvent("Discuss_hdrQues_Course_QueScr_Ques_click",null)
        AppNavigator.openQuestion(host.activity, question.questionId, false)
    }
}
