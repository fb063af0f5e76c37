/*
 * Finishes the CourseActivity whenever the dialog it listens to is cancelled.
 */
package com.valmerix.Course

import android.content.DialogInterface

class CourseCancelListener(
    private val activity: CourseActivity
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        activity.finish()
    }

}
