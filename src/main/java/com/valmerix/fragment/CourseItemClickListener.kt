/*
 * Opens the tapped course through AppNavigator and logs a Sub_courses_for_you_click analytics
 * event. Taps outside the courses list, and taps while the fragment's isSubscribed is false, do
 * nothing.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course
import com.valmerix.util.AppNavigator

class CourseItemClickListener(
    val fragment: LearnFragmentNew,
    val courses: MutableList<Course>
) : ItemClickListener {

    override fun onItemClick(position: Int, v: View?) {
        if (position <= -1 || position >= courses.size || !fragment.isSubscribed) return
        val activity = fragment.requireActivity()
        AppNavigator.openCourse(activity, courses[position].courseId)
        // Logged after navigation has been started, with no event parameters.
        fragment.analytics!!.logEvent("Sub_courses_for_you_click", null)
    }
}
