/*
 * Handles the reply of the "GetCourseNextContent" call for the test-result screen. A non-empty
 * list hides the no-content layout, wires the view-course button and replaces the activity's
 * contentPages with the new pages. It then hands that list and the activity's position to the
 * first tab's QuizScoreFragment and asks the activity to redraw its next-item view. A null or
 * empty list, or an API error, leaves the screen as it was.
 */
package com.valmerix.activity

import android.app.Activity
import android.view.View
import com.valmerix.adapter.FragmentTabAdapter
import com.valmerix.datamodels.contentPage.ContentPageList
import com.valmerix.fragment.QuizScoreFragment
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import java.util.ArrayList
import com.valmerix.util.AppNavigator

class CourseNextContentResolver2(
    private val activity: TestResultActivity,
    act: Activity?,
    callerName: String
) : ResponseResolver<ArrayList<ContentPageList>?>(
    act, false, false, "GetCourseNextContent", callerName
) {

    /**
     * Errors are ignored, so the no-content layout and the old pages stay in place.
     */
    override fun onApiError(error: APIError?) {}

    override fun success(response: ArrayList<ContentPageList>?) {

        response?.size
        if (response != null && response.size > 0) {
            activity.binding.layoutNoContent.visibility = View.GONE
            activity.binding.btnViewCourse.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    activity.analytics.logEvent("TestResultScr_view_course_btn_click", null)
                    AppNavigator.openCourse(activity, activity.courseId)
                }
            })
            // contentPages must already be non-null here, or !! throws; it is refilled in place,
            // so other holders of the same list see the new pages.
            activity.contentPages!!.clear()
            activity.contentPages!!.addAll(response)
            val adapter: FragmentTabAdapter? =
                activity.binding.viewPager.adapter as FragmentTabAdapter?
            if (adapter != null) {
                // The first tab must hold a QuizScoreFragment; any other type throws
                // ClassCastException.
                val fragment = adapter.getItem(0) as QuizScoreFragment
                fragment.docsVideos = activity.contentPages
                fragment.position = activity.position
            }
            // Runs last, after contentPages and the fragment have the new data.
            activity.updateNextItemView()
        }
    }
}
