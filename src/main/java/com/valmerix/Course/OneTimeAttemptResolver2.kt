/*
 * Handles the answer to a one-time-attempt check for a quiz and opens the next screen from the
 * subcourse activity. A first attempt opens the test itself, and any other answer opens the mode
 * chooser. The superclass is given the activity, two true flags, an endpoint label and the request
 * parameters.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import com.valmerix.activity.TestActivity
import com.valmerix.activity.TestModeChooseActivity
import com.valmerix.datamodels.OneTimeAttemptResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class OneTimeAttemptResolver2(private val activity: SubCourseActivity,
                              private val quizGuid: String, private val courseId: String, private val subCourseId: String, private val quizId: String, param: String): ResponseResolver<OneTimeAttemptResponse>(activity, true, true, "CheckOneTimeAttempt", param) {

    override fun success(result: OneTimeAttemptResponse?) {
        // A null result opens the mode chooser. Errors are otherwise ignored and start no screen.
        if (result?.isFirstAttempt == true) {
                val bundle = Bundle()
                bundle.putString("quizGuid", quizGuid)
                bundle.putString("courseId", courseId)
                bundle.putString("subCourseId", subCourseId)
                // Inside this branch isFirstAttempt is true, so secondAttempt is always false
                // here.
                bundle.putBoolean("secondAttempt", result?.isFirstAttempt != true)
                val intent = Intent(activity, TestActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            } else {
                val bundle = Bundle()
                bundle.putString("quizGuid", quizGuid)
                bundle.putString("quizId", quizId)
                bundle.putString("courseId", courseId)
                bundle.putString("subCourseId", subCourseId)
                // On this path secondAttempt is always true, including when result is null. quizId
                // is passed only on this path, not to TestActivity.
                bundle.putBoolean("secondAttempt", result?.isFirstAttempt != true)
                val intent = Intent(activity, TestModeChooseActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
    }

    override fun onApiError(error: APIError) {

    }
}
