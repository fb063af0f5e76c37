/*
 * Reports a Practice_Attempt click at the captured position to the view model's sub-callback,
 * exactly as PracticeAttemptClickListener does.
 */
package com.valmerix.Course.ui

import android.view.View
import com.valmerix.Course.CourseViewModeln

class PracticeAttemptAltClickListener(private val _id: CourseViewModeln, private val _pos: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (_id).clickCallbackSub.onCountUpdated(_pos, "Practice_Attempt")
    }
}
