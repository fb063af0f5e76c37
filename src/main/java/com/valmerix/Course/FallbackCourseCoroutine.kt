/*
 * Opens the course with the given fallback id and closes this activity. A null or empty id leaves
 * the activity as it is.
 */
package com.valmerix.Course

import android.text.TextUtils
import android.util.Log
import com.valmerix.util.AppNavigator

fun SubCourseActivity.fallbackCourseCoroutine(fallbackCourseId: String?) {
    Log.e("#ccc", "fallbackCourseId$fallbackCourseId")
    if (TextUtils.isEmpty(fallbackCourseId)) {
        return
    }

    AppNavigator.openCourse(this, fallbackCourseId)
    finish()
}
