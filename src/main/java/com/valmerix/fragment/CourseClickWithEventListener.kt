/*
 * Opens the tapped course from LearnFragment's list and logs the same analytics event, with no
 * premium check; positions outside the list are ignored.
 */
package com.valmerix.fragment

import com.valmerix.util.AppNavigator
import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course

class CourseClickWithEventListener(
    private val fragment: LearnFragment,
    private val courses: List<*>) : ItemClickListener {
    override fun onItemClick(position: Int, v: View) {
        if (position > -1) {
            if (position < courses.size) {
                v.isClickable = true
                v.isEnabled = true
                // Elements must be Course; any other type makes this cast throw.
                AppNavigator.openCourse(
                    fragment.activity,
                    (courses[position] as Course).idString
                )
                fragment.firebaseAnalytics.logEvent("Sub_courses_for_you_click", null)
            }
        }
    }
}
