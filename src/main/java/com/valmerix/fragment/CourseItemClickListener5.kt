/*
 * Opens the clicked recent course from LearnFragmentNew, marks the course section expanded and
 * logs the click; without a network connection no course opens.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.base.BaseBindingFragment
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course
import com.valmerix.util.AppNavigator

class CourseItemClickListener5(
    private val learnFragmentNew: LearnFragmentNew,
    private val recentCourses: List<Course>
) : ItemClickListener {
    override fun onItemClick(i: Int, view: View) {
        if (!BaseBindingFragment.isNetworkConnected(learnFragmentNew.requireActivity())) {
            androidx.activity.i0.showNoInternetToast(learnFragmentNew, "requireActivity()")
        } else if (i > -1 && i < recentCourses.size) {
            view.isClickable = true
            view.isEnabled = true
            AppNavigator.openCourse(learnFragmentNew.requireActivity(), recentCourses[i].courseId, recentCourses[i].image, recentCourses[i].title, recentCourses[i].isInfinity)
            learnFragmentNew.isIncludeCourseExpanded = true
            learnFragmentNew.firebaseAnalytics!!.logEvent("Sub_courses_for_you_click", null)
        }
    }

}
