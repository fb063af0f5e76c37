/*
 * Writes the current sub course's progress into the cached course row that the Courses content
 * provider serves for baseCourseId. It reads the row's course_string JSON into a
 * CourseDetailsObject and updates the sub course whose idString equals courseId. It then marks the
 * course visited, stamps the update time and writes the JSON back by insert or update. The
 * provider queries block, and ContentAttemptedCalc starts this task on the IO dispatcher.
 */
package com.valmerix.Course

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.sqlite.ClassContract.Courses
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SaveCourseProgressTask {
    private lateinit var activity: SubCourseActivity
    private var percentInt = 0
    private var percentFloat = 0f

    constructor(
        subCourseActivity: SubCourseActivity,
        percentInt: Int,
        percentFloat: Float
    ) {
        activity = subCourseActivity
        this.percentInt = percentInt
        this.percentFloat = percentFloat
    }

    fun run() {
        val viewModel = activity.viewModel
        val resolver: ContentResolver = activity.contentResolver

        // The float is the count of done items, not a percent, and it is truncated here: 5.0
        // becomes doneContent 5, while completionPercentage takes the percent.
        val percentFloat = percentFloat.toInt()
        val uri =
            Uri.withAppendedPath(Courses.CONTENT_URI, viewModel.baseCourseId)
        var projection = arrayOf(
            "_id",
            "course_id",
            "course_date",
            "course_string",
            "course_visit_count"
        )
        var cursor1 = resolver.query(
            uri, projection,
            null,
            null,
            null
        )
        // A missing cursor, an empty result or a failed move returns without writing anything, so
        // no row is created when none was cached.
        if (cursor1 == null) return
        if (cursor1.count < 1 || !cursor1.moveToFirst()) {
            cursor1.close()
            return
        }
        var courseString = cursor1.getString(cursor1.getColumnIndex("course_string"))
        var courseObjGsonParse = Gson()

        val type: Type = object : TypeToken<CourseDetailsObject>() {

        }.type
        val courseDetailsObject: CourseDetailsObject = courseObjGsonParse.fromJson(
            courseString, type
        )

        // Column 4 is course_visit_count in the projection above, and any value above 0 counts as
        // already visited.
        val tempCount: Int = cursor1.getInt(4)
        courseDetailsObject.isCourseVisitedSecondTime = tempCount > 0
        cursor1.close()
        // A null or empty subCourses list also leaves the row untouched.
        if ((courseDetailsObject.subCourses == null)
            || (courseDetailsObject.subCourses.size <= 0)
        ) return
        val subCourseArray: ArrayList<Course?> = courseDetailsObject.subCourses
        for (index in subCourseArray.indices) {
            val course: Course? = subCourseArray[index]
            // Only the sub course whose idString matches courseId is updated, and the loop
            // stops at the first match.
            if (!course!!.idString.equals(viewModel.courseId)) continue
            var percentCompletion2: Int = course.completionPercentage
            course.completionPercentage = percentInt
            course.doneContent = percentFloat
            // Total content is recomputed from the sub course's own counts; for example, 4
            // documents, 3 videos and 2 quizzes give 9.
            course.setTotalContent(
                course.docCount +
                        course.videoCount +
                        course.quizCount
            )
            subCourseArray[index] = course
            break
        }
        courseDetailsObject.subCourses = subCourseArray
        // After this block the flag is always true, and that is the value stored as
        // course_visit_count.
        if (!courseDetailsObject.isCourseVisitedSecondTime) {
            courseDetailsObject.isCourseVisitedSecondTime = true
        }
        //save date- time of when course visited
        val utilDate =
            System.currentTimeMillis()
        val currentDate = Date(utilDate)
        // The pattern uses a 12-hour clock with an AM/PM marker and Locale.US, so the text does
        // not vary with the device language.
        val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
        val formattedDate = sdf.format(currentDate)
        courseDetailsObject.lastUpdateTime = formattedDate
        courseObjGsonParse = Gson()
        var jsonObject = courseObjGsonParse.toJson(courseDetailsObject)

        //storing all values in ContentValues
        val values = ContentValues()
        values.put("course_id", viewModel.baseCourseId)
        values.put("course_string", jsonObject)
        values.put("course_date", formattedDate)
        values.put(
            "course_visit_count",
            courseDetailsObject.isCourseVisitedSecondTime
        )

        projection = arrayOf("_id", "course_id")

        //uploading to db
        cursor1 = resolver.query(uri, projection, null, null, null)
        if (cursor1 == null || cursor1.count < 1) {

            //saving details in db
            resolver.insert(Courses.CONTENT_URI, values)
        } else {
            //if id already exists, updating details in db
            resolver.update(uri, values, null, null)
            cursor1.close()
        }
    }
}
