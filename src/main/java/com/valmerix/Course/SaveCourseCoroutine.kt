/*
 * Saves course details as JSON through the course content provider. It marks the course as visited
 * and stamps it with the current time. It then updates the row at courseUri if the query there
 * returns any row, and otherwise inserts a new row into the courses table.
 */
package com.valmerix.Course

import android.content.ContentValues
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.sqlite.ClassContract
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun CourseActivity.saveCourseCoroutine(courseDetails: CourseDetailsObject?) {
    if (courseDetails == null) {
        return
    }

    // After this the flag is always true, so course_visit_count is always stored as true.
    if (!courseDetails.isCourseVisitedSecondTime) {
        courseDetails.setCourseVisitedSecondTime(true)
    }
    val date = Date(System.currentTimeMillis())
    // A 12-hour clock with an AM/PM marker. Locale.US keeps the marker in English whatever the
    // device locale is.
    val lastUpdateTime = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(date)
    courseDetails.lastUpdateTime = lastUpdateTime
    // Serialized after lastUpdateTime is set, so the JSON carries the same time as course_date.
    val toJson = Gson().toJson(courseDetails)
    val contentValues = ContentValues()
    contentValues.put("course_id", viewModel.courseId)
    contentValues.put("course_string", toJson)
    contentValues.put("course_date", lastUpdateTime)
    contentValues.put("course_visit_count", courseDetails.isCourseVisitedSecondTime)
    val projection = arrayOf("_id", "course_id")
    // The query only checks whether a row exists at courseUri. The update then targets that same
    // URI with no selection.
    val cursor = contentResolver.query(courseUri!!, projection, null, null, null)
    // Update the stored course if one exists, otherwise insert it
    if (cursor != null && cursor.count >= 1) {
        contentResolver.update(courseUri!!, contentValues, null, null)
        cursor.close()
    } else {
        cursor?.close()
        contentResolver.insert(ClassContract.Courses.CONTENT_URI, contentValues)
    }
}
