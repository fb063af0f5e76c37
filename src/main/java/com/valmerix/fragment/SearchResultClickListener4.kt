/*
 * Handles taps in CourseListFragment's results while the fragment is attached: the last row
 * switches SearchResultActivity to tab 1, any other row opens its course.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.util.AppNavigator
import com.valmerix.activity.SearchResultActivity
import com.valmerix.callback.ItemClickListener

class SearchResultClickListener4(private val fragment: CourseListFragment) : ItemClickListener {
    override fun onItemClick(position: Int, v: View) {
        if (fragment.isAdded) {
            // With five results, position 4 selects the tab and positions 0 to 3 open courses.
            if (position == fragment.courseList.size - 1) {
                SearchResultActivity.selectTab(1);
            } else {
                AppNavigator.openCourse(fragment.activity, fragment.courseList[position].idString);
            }
        }
    }
}
