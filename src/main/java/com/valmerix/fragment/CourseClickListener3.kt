/*
 * Handles a tap on a course row for LearnFragment. A position inside the list opens that course
 * only when the fragment reports premium.
 */
package com.valmerix.fragment

import com.valmerix.util.AppNavigator
import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course

class CourseClickListener3(
    private val fragment: LearnFragment,
    private val courses: List<*>
) : ItemClickListener {
    override fun onItemClick(position: Int, v: View) {
        if (position > -1) {
            if (position < courses.size) {
                // Non-premium taps open nothing but still reach the analytics event below.
                if (fragment.isPremium) {
                    AppNavigator.openCourse(
                        fragment.activity,
                        (courses[position] as Course).idString
                    )
                }
                fragment.firebaseAnalytics.logEvent("Sub_courses_for_you_click", null)
            }
        }
    }
}
