/*
 * Routes a click by tag, either as a medium attempt reported to the course view model or as an
 * item click on a course list adapter.
 */
package com.valmerix.Course.ui

import android.view.View
import com.valmerix.Course.CourseViewModeln
import com.valmerix.adapter.CourseListAdapter

class SwitchableClickListener(private val _id: Any, private val _pos: Int, private val _tag: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any tag other than 0 calls the adapter's listener through a safe call, so a null
        // listener makes the click do nothing.
        when (_tag) {
            0 -> (_id as CourseViewModeln).clickCallbackSub.onCountUpdated(_pos, "Attempt_Medium")
            else -> (_id as CourseListAdapter).listener?.onItemClick(_pos, v)
        }
    }
}
