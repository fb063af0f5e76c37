/*
 * Holds process-wide keys and mutable values in one object. Any code can change the var fields,
 * and their values last only as long as the process.
 */
package com.valmerix.constant

import java.text.SimpleDateFormat
import kotlin.time.TimeMark
import kotlin.time.TimeSource

object Constants {
    const val SUBJECT_ID = "subjectId"
    const val SUBJECT_NAME = "subjectName"
    const val COURSE_ID = "courseId"
    const val COURSE_NAME = "courseName"

    const val IS_INFINITY_PLAN = "isInfinityPlan"
    const val SELECTED_PLAN_INDEX = "selectedPlanIndex"
    const val SELECTED_PLAN_AMOUNT = "selectedPlanAmount"
    var packageImage: String? = null

    const val recentCourseIdsKey = "recentCourseIds"
    var courseVisitCount = 0
    /**
     * Marked when the object first loads, not at a click, until some code reassigns it.
     */
    var subCourseClickMark: TimeMark = TimeSource.Monotonic.markNow()
    var subCourseClickTime = 0L
    var placeholderImage: String? = null

    val dateFormat: SimpleDateFormat = AppConstants.DATE_FORMAT_UNDERSCORE
}
