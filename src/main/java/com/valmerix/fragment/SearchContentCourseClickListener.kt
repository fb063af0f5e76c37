/*
 * Opens the course whose row was tapped: position indexes the search fragment's courses list, and
 * that course's idString goes to AppNavigator.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.util.AppNavigator

class SearchContentCourseClickListener(
    private val fragment: SearchContentFragment
) : ItemClickListener {

    override fun onItemClick(position: Int, view: View?) {
        AppNavigator.openCourse(fragment.activity, fragment.courses[position].idString)
    }
}
