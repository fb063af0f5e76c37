/*
 * Sends a discuss request for one question of a quiz result when its view is clicked. Token, API
 * key, quiz id and question id go into CommonParams. An analytics event is logged. The
 * discussQuestion call is then enqueued with a DiscussResponseCallback that holds this listener,
 * so the callback can reach the fragment later.
 */
package com.valmerix.fragment

import android.app.Activity
import android.view.View
import com.valmerix.datamodels.Question
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.google.firebase.analytics.FirebaseAnalytics

class DiscussClickListener(val fragment: TestResultFragment, private val question: Question) : View.OnClickListener {
    override fun onClick(view: View?) {
        val builder = CommonParams.Builder()
        val myFragment = fragment
        builder.addIfNotNull(myFragment.userCacheManager.token, "token")
        builder.addIfNotNull("YOUR_API_KEY", "apiKey")
        builder.addIfNotNull(myFragment.quizId, "QuizId")
        builder.addIfNotNull(question.questionId, "QuestionId")
        val requestParams = CommonParams(builder)
        FirebaseAnalytics.getInstance(myFragment.context).logEvent("TestResultScr_discuss_question_click", null)
        // The params' string form is passed to the resolver alongside the map that is sent.
        RestClient.getNewApiInterface().discussQuestion(requestParams.getMap()).enqueue(
            DiscussResponseCallback(this, myFragment.context as Activity, "$requestParams")
        )
    }
}
