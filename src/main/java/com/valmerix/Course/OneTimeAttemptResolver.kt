/*
 * Handles the reply to the one-time attempt check by opening the next quiz screen. A first attempt
 * goes straight to TestActivity, and anything else goes to TestModeChooseActivity. API errors are
 * ignored, so no screen opens then.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import com.valmerix.activity.TestActivity
import com.valmerix.activity.TestModeChooseActivity
import com.valmerix.datamodels.OneTimeAttemptResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class OneTimeAttemptResolver(private val activity: CourseActivity, private val quizGuid: String, private val courseId: String, private val subCourseId: String, private val quizId: String, tag: String?): ResponseResolver<OneTimeAttemptResponse?>(activity, true, true, "CheckOneTimeAttempt", tag) {
    override fun success(response: OneTimeAttemptResponse?) {
        // Only an explicit true counts as a first attempt; a null response or a null field takes
        // the else branch. The first-attempt extras omit quizId, while the other branch includes
        // it and sets secondAttempt to true.
        if (response?.isFirstAttempt == true)
        {
            val bundle = Bundle()
            bundle.putString("quizGuid", quizGuid)
            bundle.putString("courseId", courseId)
            bundle.putString("subCourseId", subCourseId)
            bundle.putBoolean("secondAttempt", false)
            val intent = Intent(activity, TestActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
        else{
            val bundle = Bundle()
            bundle.putString("quizGuid", quizGuid)
            bundle.putString("quizId", quizId)
            bundle.putString("courseId", courseId)
            bundle.putString("subCourseId", subCourseId)
            bundle.putBoolean("secondAttempt", true)
            val intent = Intent(activity, TestModeChooseActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    override fun onApiError(error: APIError) {

    }
}
