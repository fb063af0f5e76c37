/*
 * Handles the start-quiz response for a test opened from the search test fragment, as a
 * ResponseResolver tagged "Test_StartQuiz". On success it either sends a locked paid test to the
 * payment screen, started for a result with request code 200, or opens the test instructions. On
 * an API error it only dismisses the progress dialog.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.datamodels.StartQuiz
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil

class LockedTestStartResolver(private val testFragment: SearchTestFragment, activity: FragmentActivity, message: String, private val testId: String, private val testTitle: String) : ResponseResolver<StartQuiz>(activity, "Test_StartQuiz", message) {
    override fun success(response: StartQuiz?) {
        // Nothing runs when the fragment is not added, including the dialog dismissal.
        if(testFragment.isAdded) {
            com.valmerix.customViews.ProgressDialogHelper.dismissProgressDialog()

            // Category id and name default to "0" when preferences hold none.
            val catId = testFragment.preferences.getString("catId", "0")
            val catName = testFragment.preferences.getString("catName", "0")
            // Only a test that is both paid and not accessible goes to payment; a free test, or a
            // paid one already accessible, opens directly.
            if (!response!!.isAccessible && response.isPaid) {
                CommonUtil.logScreenEvent(testFragment.activity, "Test Instructions Screen paid test")
                val bundle = Bundle()
                bundle.putString("courseId", response.courseId)
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                bundle.putString("source", "Paid Test")
                // The loader text is the one extra this bundle carries beyond those sent from the
                // course-list resolver.
                bundle.putString("loader", "Locked Test \nPart of Paid Plan")
                bundle.putString("id", "qid=" + response.quizId)
                bundle.putInt("bundleId", response.bundleId)
                bundle.putBoolean("isInfinity", response.isInfinity)
                val intent2 = Intent(testFragment.activity, PaymentBaseActivity::class.java)
                intent2.putExtras(bundle)
                testFragment.startActivityForResult(intent2, 200)
            } else {
                if (testFragment.activity != null) com.valmerix.util.AppNavigator.openTestInstructions(testFragment.activity, testId, "", testTitle, null, -1, 6, "")
            }
        }
    }

    override fun onApiError(error: APIError) {
        com.valmerix.customViews.ProgressDialogHelper.dismissProgressDialog()
    }
}
