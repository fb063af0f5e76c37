/*
 * Handles a test tap in the sub-course bottom sheet. It first dismisses the sheet, then stops
 * early when there is no network. When canAttemptAgain is true, it sends the
 * checkForOneTimeAttempt request asynchronously and leaves the response to
 * OneTimeAttemptResolver2. Otherwise it logs an event and opens PaymentBaseActivity for a result,
 * passing course and quiz details as extras.
 */
package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.datamodels.OneTimeAttemptResponse
import com.valmerix.datamodels.ContentItem4
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import retrofit2.Call

class SubCourseTestClickListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val activity: SubCourseActivity,
    private val test: ContentItem4,
    private val catId: String,
    private val catName: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The sheet is dismissed before the network check, so it closes even when the click ends
        // offline.
        bottomSheetDialog.dismiss()
        if (!CommonUtil.isNetworkConnected(activity.activity)) {
            androidx.compose.foundation.text.o1.showNoInternetToast(activity.activity)
            return
        }

        // The value is compared to true, so a null LiveData value takes the else branch, the same
        // as false.
        if (activity.viewModel.canAttemptAgain.value == true) {
            val quizId: String = test.quizId
            val guid: String = test.quizGuid
            val courseId = activity.viewModel.courseId!!
            val subCourseId = activity.viewModel.courseId!!
            // request parameters: token, apiKey and quizId
            val builder = CommonParams.Builder()
            androidx.activity.i0.addTokenAndParam(activity.userCacheManager!!, builder, "token", "YOUR_API_KEY", "apiKey")
            val cpTest: CommonParams = builder.build(quizId, "quizId")

            // enqueue returns at once and runs the request in the background. The response or
            // failure is handled in OneTimeAttemptResolver2, which receives the quiz and course
            // ids passed here.
            val call: Call<OneTimeAttemptResponse> = RestClient.getNewApiInterface().checkForOneTimeAttempt(cpTest.map)
            call.enqueue(OneTimeAttemptResolver2(
                activity,
                guid,
                courseId,
                subCourseId,
                quizId,
                cpTest.toString()
            ))
        } else {
            CommonUtil.logEvent(activity.activity, "Attempted Tests attempt again")
            val bundle = Bundle().apply {
                putString("courseId", activity.viewModel.courseId)
                putString("catId", catId)
                putString("catName", catName)
                putString("source", "Attempted Tests")
                // The id extra is the quiz id with a qid= prefix; for example, quizId 17 gives
                // qid=17.
                putString("id", "qid=" + test.quizId)
                // bundleId falls back to 0 when the course details or currentBundleId are null.
                val bundleId:Int = activity.viewModel.courseDetails.value?.courseDetails?.currentBundleId ?: 0
                putInt("bundleId", bundleId)
                // The !! means isInfinity must already hold a value before this branch runs, or it
                // throws.
                val isInfinity:Boolean = activity.viewModel.isInfinity.value!!
                putBoolean("isInfinity", isInfinity)
                putString("loader", "Attempt Again \nFeature of Studyverse Infinity Package")
                putBoolean("loader_icon_Invisible", true)
            }
            // Request code 200 identifies this launch when the result comes back to the activity's
            // onActivityResult.
            activity.activity.startActivityForResult(
                Intent(activity.activity, PaymentBaseActivity::class.java).putExtras(bundle),
                200
            )
        }
    }
}
