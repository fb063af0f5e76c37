/*
 * Completes a course removal once the server call succeeds. It marks the view model as not
 * enrolled, broadcasts the enrolment change locally, and deletes the stored course row when a
 * course URI is set. API errors are ignored.
 */
package com.valmerix.Course

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.datamodels.ApiResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver

class RemoveCourseResolver(private val activity: CourseActivity, param: String): ResponseResolver<ApiResponse>(
    activity, false, true, "RemovePurchaseCourse", param) {

    override fun success(body: ApiResponse?) {
        val context = activity
        context.viewModel.setEnrolled( false)
        val broadcastManager =
            LocalBroadcastManager.getInstance(
                context.context
            )
        broadcastManager.sendBroadcast(Intent("enrolled_course"))
        // enrolled_partner_course is sent only if isEnrolled reads false at this point, right
        // after setEnrolled(false). enrolled_course is always sent first.
        if(context.viewModel.isEnrolled.value == false)
            broadcastManager.sendBroadcast(Intent("enrolled_partner_course"))

        // Failure to delete the stored course row is only printed and does not undo the removal.
        try {
            if (context.courseUri != null) context.contentResolver.delete(
                context.courseUri!!,
                null,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onApiError(error: APIError) {
    }
}
