package com.valmerix.fragment

import android.view.View
import com.valmerix.callback.ItemClickListener

/**
 * Opens the enrolled course at the tapped index i.
 */
class SearchQuestionsCourseClickCallback(private val host: SearchQuestionsFragment): ItemClickListener {
    override fun onItemClick(i: Int, view: View) {
        kotlin.jvm.internal.k.p(
            host.activity,
            host.enrolledCourses[i].courseId
        )
    }

}
