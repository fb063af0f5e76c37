/*
 * Opening a similar question logs one of two analytics events, chosen by whether the adapter's
 * activity is SearchResultActivity, and then opens the post by its id. Every other host activity
 * logs the similar-question event.
 */
package com.valmerix.adapter

import android.view.View
import com.valmerix.activity.SearchResultActivity
import com.valmerix.datamodels.ForumPost
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.util.AppNavigator

class SimilarQuestionClickListener(
    private val adapter: SimilarQuestionAdapter,
    private val item: ForumPost
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.activity is SearchResultActivity) FirebaseAnalytics.getInstance(
            adapter.activity
        ).logEvent("Search_Screen_Ques_Click", null)
        else FirebaseAnalytics.getInstance(
            adapter.activity
        ).logEvent("QuesScr_similar_ques_click", null)
        // The false flag is passed on unchanged to AppNavigator.openQuestion.
        AppNavigator.openQuestion(adapter.activity, item.getPostId(), false)
    }

}
