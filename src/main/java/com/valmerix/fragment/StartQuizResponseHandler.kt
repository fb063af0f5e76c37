/*
 * Handles the start-quiz API reply for SearchAllFragment. On success, with the fragment still
 * attached, the progress dialog is dismissed and the quiz either opens its instructions screen or
 * routes to payment; an API error only dismisses the dialog.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.customViews.ProgressDialogHelper
import com.valmerix.datamodels.StartQuiz
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.util.CommonUtil

class StartQuizResponseHandler(
    private val fragment: SearchAllFragment,
    activity: FragmentActivity?,
    tag: String?,
    private val sourceName: String,
    private val testId: String
) : ResponseResolver<StartQuiz>(activity, "Test_StartQuiz", tag) {

    override fun success(response: StartQuiz) {
        if (fragment.isAdded) {

            ProgressDialogHelper.dismissProgressDialog()
            // Both values fall back to "0" when absent from prefs and are passed on only in the
            // payment bundle.
            val catId = fragment.prefs.getString("catId", "0")
            val catName = fragment.prefs.getString("catName", "0")
            // Purchased or free quizzes go straight to instructions; only a paid, unpurchased quiz
            // reaches the payment screen.
            if (response.isPurchased || !response.isPaid) {
                com.valmerix.util.AppNavigator.openTestInstructions(fragment.requireActivity(), sourceName, "", testId, null, -1, 6, "")
            } else {
                CommonUtil.logScreenView(fragment.activity, "Test Instructions Screen paid test")
                val bundle = Bundle()
                bundle.putString("courseId", response.courseId)
                bundle.putString("catId", catId)
                bundle.putString("catName", catName)
                bundle.putString("source", "Paid Test")
                bundle.putString("id", "qid=" + response.quizId)
                bundle.putInt("bundleId", response.bundleId)
                bundle.putBoolean("isInfinity", response.isInfinity)
                val intent = Intent(fragment.requireActivity(), PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                // Started for a result with request code 200, so the fragment's onActivityResult
                // receives the outcome under that code.
                fragment.startActivityForResult(intent, 200)
            }
        }
    }

    override fun onApiError(error: APIError) {
        ProgressDialogHelper.dismissProgressDialog()
    }
}
