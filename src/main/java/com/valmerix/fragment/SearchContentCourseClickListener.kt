package com.valmerix.fragment

import android.view.View
import com.valmerix.callback.ItemClickListener

/**
 * Opens the course at the clicked position, taken from the fragment's course list.
 */
class SearchContentCourseClickListener(
    private val fragment: SearchContentFragment
) : ItemClickListener {

    override fun onItemClick(position: Int, view: View?) {
        kotlin.jvm.internal.k.p(fragment.activity, fragment.courses[position].idString)
    }
}
