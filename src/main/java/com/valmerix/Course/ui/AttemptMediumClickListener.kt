/*
 * Reports a click to the course view model's sub-callback as a medium attempt at the captured
 * position.
 */
package com.valmerix.Course.ui

import android.view.View
import com.valmerix.Course.CourseViewModeln

class AttemptMediumClickListener(private val _id: CourseViewModeln, private val _pos: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (_id).clickCallbackSub.onCountUpdated(_pos, "Attempt_Medium")
    }
}
