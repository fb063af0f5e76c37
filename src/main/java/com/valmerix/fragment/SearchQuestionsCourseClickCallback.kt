/*
 * On a tap, takes the enrolled course at that index from the search-questions fragment and opens
 * it by its courseId.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.util.AppNavigator

class SearchQuestionsCourseClickCallback(private val host: SearchQuestionsFragment): ItemClickListener {
    override fun onItemClick(i: Int, view: View) {
        AppNavigator.openCourse(host.activity, host.enrolledCourses[i].courseId)
    }

}
