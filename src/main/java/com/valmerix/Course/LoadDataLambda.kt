/*
 * Restores the cached course for the view model's courseId from the course content provider. It
 * deserialises the stored JSON with Gson and posts the result to courseDetails.
 */
package com.valmerix.Course

import android.content.Context
import android.net.Uri
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.sqlite.ClassContract
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the cached course JSON keyed by courseId. With no row, courseDetails is cleared to
 * null on the main thread.
 */
suspend fun CourseViewModeln.loadDataLambda(context: Context?) {
  val uri = Uri.withAppendedPath(ClassContract.Courses.CONTENT_URI, courseId)
  val projection = arrayOf(
    "_id",
    "course_id",
    "course_date",
    "course_string",
    "course_visit_count",
  )
  // With a null context the cursor is null, so the else branch clears courseDetails.
  val cursor = context?.contentResolver?.query(uri, projection, null, null, null)
  try {
  if (cursor != null && cursor.count >= 1) {
    if (cursor.moveToFirst()) {
      val courseDetailsString = cursor.getString(cursor.getColumnIndex("course_string"))
      val type = object : TypeToken<CourseDetailsObject>() {}.type
      var data = Gson().fromJson<CourseDetailsObject>(courseDetailsString, type)
      // Index 4 is course_visit_count, by the projection's order.
      data.isCourseVisitedSecondTime = cursor.getInt(4)>0

      // postValue is used because loadData runs this on the IO dispatcher.
      courseDetails.postValue(data)
      var data1 = Thread.currentThread().name
      cursor.close()
    }
  }
  else
  {
    withContext(Dispatchers.Main){
        courseDetails.value=null
    }

  }
  } finally {
    // The finally block closes the cursor on every path, including the no-row and exception paths.
    cursor?.close()
  }

  courseDetails.value?.subCourses?.size
}
