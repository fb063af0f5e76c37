/*
 * Opens the course behind a clicked row in the search all tab's course results and logs the click.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.util.AppNavigator

class SearchAllTabClickListener(private val searchFragment: SearchAllFragment) : ItemClickListener {
    override fun onItemClick(position: Int, view: View?) {
        // Clicks that arrive after the fragment is detached are ignored.
        if (searchFragment.isAdded) {
            AppNavigator.openCourse(searchFragment.activity, searchFragment.courseResults[position].idString)
            searchFragment.analytics.logEvent("SearchScr_allTab_courses", null)
        }
    }
}
