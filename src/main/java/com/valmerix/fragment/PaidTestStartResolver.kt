/*
 * Handles the start-quiz response for a test started from the course list fragment, as a
 * ResponseResolver tagged "Test_StartQuiz". Success always dismisses the progress dialog. It then
 * routes a paid, inaccessible test to the payment screen with request code 200 and any other test
 * to its instructions. An API error only dismisses the dialog.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.datamodels.StartQuiz
import com.valmerix.retrofit2.APIError
import com.valmerix.util.CommonUtil

class PaidTestStartResolver(private val courseFragment: CourseListFragment, activity: FragmentActivity, message: String, private val testId: String, private val testTitle: String) : com.valmerix.retrofit2.ResponseResolver<StartQuiz>(activity, "Test_StartQuiz", message) {

    override fun success(response: StartQuiz?) {
        com.valmerix.customViews.ProgressDialogHelper.dismissProgressDialog()

        // Both values fall back to "0" when preferences hold none.
        val catId = courseFragment.sharedPreferences.getString("catId", "0")
        val catName = courseFragment.sharedPreferences.getString("catName", "0")

        if (!response!!.isAccessible && response.isPaid) {
            CommonUtil.logScreenEvent(courseFragment.activity, "Test Instructions Screen paid test")
            val bundle = Bundle()
            bundle.putString("courseId", response.courseId)
            bundle.putString("catId", catId)
            bundle.putString("catName", catName)
            bundle.putString("source", "Paid Test")
            bundle.putString("id", "qid=" + response.quizId)
            bundle.putInt("bundleId", response.bundleId)
            bundle.putBoolean("isInfinity", response.isInfinity)
            val intent1 = Intent(courseFragment.activity, PaymentBaseActivity::class.java)
            intent1.putExtras(bundle)
            // Launched from the fragment, so the result for request code 200 is delivered to the
            // fragment rather than only to its activity.
            courseFragment.startActivityForResult(intent1, 200)
        } else {
            // Opens the instructions with the test id and title given at construction, not with
            // values from the response.
            com.valmerix.util.AppNavigator.openTestInstructions(courseFragment.activity, testId, "", testTitle, null, -1, 6, "")
        }
    }
    override fun onApiError(error: APIError) {
        com.valmerix.customViews.ProgressDialogHelper.dismissProgressDialog()
    }

}
