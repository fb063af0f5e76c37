/*
 * Takes the user's practice test count and stores it in AppConstants.NO_POSITION. It then shows
 * either an upgrade bottom sheet or the activity's dynamic dialog. API errors are ignored and
 * leave NO_POSITION unchanged.
 */
package com.valmerix.Course

import android.app.Activity
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.UpgradeSheetBinding
import com.valmerix.datamodels.UserDynamicTestCountResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.google.android.material.bottomsheet.BottomSheetDialog

class PracticeStatsResolver(private val activity: SubCourseActivity,  context: Activity, param: String): ResponseResolver<UserDynamicTestCountResponse>(context, false, false, "quizResultPracticeStats", param) {

    override fun success(body: UserDynamicTestCountResponse?) {
        // A null body or count is stored as 0, which takes the dynamic-dialog path. For example, a
        // count of 5 passes the > 4 test and shows the upgrade sheet, while 4 does not.
        AppConstants.NO_POSITION = body?.testCount?:0
        val activity = activity
        if (AppConstants.NO_POSITION > 4) {
            if (activity.isFinishing) return
            val dialog = BottomSheetDialog(activity.activity)
            val binding = UpgradeSheetBinding.inflateInfinity(activity.layoutInflater)
            binding.cancelText.setOnClickListener(
                ViewActionClickListener(activity, 0)
            )
            dialog.setContentView(binding.root)
            // This second check runs after the sheet is built, so the event is not logged and the
            // sheet is not shown on a finishing or destroyed activity.
            if (activity.activity.isFinishing || activity.activity.isDestroyed) return
            activity.viewModel.firebaseAnalytics
                .logEvent("PrctRev_create_infinity_view", null)
            dialog.show()
        } else {
            if (!activity.isFinishing) activity.showDynamicDialog(false)
        }
    }

    override fun onApiError(error: APIError) {
    }
}
