/*
 * Forwards a click to the course view model's sub-callback with the captured position and the
 * Practice_Attempt key.
 */
package com.valmerix.Course.ui

import android.view.View
import com.valmerix.Course.CourseViewModeln

class PracticeAttemptClickListener(private val _id: CourseViewModeln, private val _pos: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (_id).clickCallbackSub.onCountUpdated(_pos, "Practice_Attempt")
    }
}
