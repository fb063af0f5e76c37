/*
 * Finishes the course screen when back is released while its dialog has focus, and logs an
 * analytics event first.
 */
package com.valmerix.Course

import android.content.DialogInterface
import android.view.KeyEvent

class CourseKeyListener(private val activity: CourseActivity):
    DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface?, keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            activity.viewModel.firebaseAnalytics.logEvent("Course_halfScr_popup_locked_close", null)
            activity.finish()
            // Only the back release is consumed; the press and every other key return false.
            return true
        }
        return false
    }

}
