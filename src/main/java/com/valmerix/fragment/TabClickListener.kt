/*
 * Routes clicks by mode. Mode 0 switches the tab on a LearnFragmentNew. Every other mode opens the
 * clicked recommended course of a RecommendedDocFragment and logs the click.
 */
package com.valmerix.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Course
import com.valmerix.util.AppNavigator

class TabClickListener(private val fragment: Fragment, private val mode: Int) : ItemClickListener {
    override fun onItemClick(position: Int, view: View?) {
        when(mode) {
            // The fragment's actual type must match the mode, or the cast throws.
            0 -> (fragment as LearnFragmentNew).animateTabSwitch(position)
            else -> {
                val myFragment = fragment as RecommendedDocFragment
                // Positions outside 0 until courses.size are ignored; with three courses, position
                // 3 opens nothing.
                if (position > -1) {
                    if (position < myFragment.courses.size) {
                        myFragment.analytics.logEvent(
                            "LearnScr_headerDocVidScr_rcmd_crsNot_c", null)
                        val course: Course = myFragment.courses[position]
                        AppNavigator.openCourse(myFragment.requireActivity(), course.idString, course.image, course.title, course.isInfinity)
                    }
                }
            }
        }
    }
}
