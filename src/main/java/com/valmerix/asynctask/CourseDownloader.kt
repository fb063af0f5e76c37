/*
 * Fetches details for a list of sub-courses on an IO coroutine and stores each as a JSON string
 * through the Courses content provider. The activity is held only through a weak reference and is
 * used just for its ContentResolver. Each course is first looked up by id and skipped if a row
 * exists. Otherwise it is fetched with a blocking Retrofit call, stamped with the current time,
 * serialized with Gson and inserted. The job value is combined with Dispatchers.IO for the
 * coroutines started here and in DownloadCourseCoroutine.
 */
package com.valmerix.asynctask

import android.app.Activity
import android.content.ContentValues
import android.net.Uri

import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.sqlite.ClassContract
import com.google.gson.Gson

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CourseDownloader(mActivity: Activity, val token: String?) {
    /**
     * Held weakly so a running download does not keep the activity alive; get() returns null once
     * it has been collected.
     */
    val activityRef: WeakReference<Activity?> = WeakReference<Activity?>(mActivity)
    val job =
        NetworkExceptionHandler()


    fun downloadSubCourses(subCourses: List<Course>) {
        // Each call makes a new scope, and the courses inside it are handled one after another,
        // one request at a time.
        CoroutineScope(Dispatchers.IO + job).launch {
            if (subCourses.size != 0) {
                for (course in subCourses) {
                    val cursorid = course.getIdString()
                    val uRI = ClassContract.Courses.CONTENT_URI
                    val contentUri = Uri.withAppendedPath(uRI, cursorid)
                    val projection = arrayOf<String?>("_id", "course_id")
                    val cur = activityRef
                        .get()!!
                        .contentResolver
                        .query(contentUri, projection, null, null, null)

                    // A non-empty cursor means the course is already cached, so no request is
                    // made; the cursor is closed on both paths.
                    if (cur != null && cur.count != 0) {
                        cur.close() // because we already have the record
                        continue
                    }
                    cur?.close()

                    val commonParamsBuilder = CommonParams.Builder()
                    commonParamsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")

                    commonParamsBuilder.addIfNotNull(this@CourseDownloader.token, "token")
                    commonParamsBuilder.addIfNotNull(cursorid, "courseId")
                    commonParamsBuilder.addIfNotNull("", "lastUpdateDateTime")
                    commonParamsBuilder.addIfNotNull(false, "userTriggered")

                    val params = CommonParams(commonParamsBuilder)

                    // execute() blocks this IO thread until the response arrives or the call
                    // throws.
                    val responseSubCourse = RestClient.getNewApiInterface()
                        .getAllCourseDetails(params.map)
                        .execute()

                    if (responseSubCourse.isSuccessful) {
                        if (responseSubCourse.body() != null) {
                            val subCourseDetailsObject =
                                responseSubCourse.body() as CourseDetailsObject?

                            //date time
                            val ts = System.currentTimeMillis()
                            val date = Date(ts)
                            // Twelve-hour clock with an AM/PM marker, fixed to Locale.US so the
                            // text does not change with the device language.
                            val df = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
                            val result = df.format(date)
                            // The same timestamp string goes into the JSON body and into the
                            // course_date column.
                            subCourseDetailsObject!!.setLastUpdateTime(result)

                            val course_string = Gson().toJson(subCourseDetailsObject)
                            val values = ContentValues()
                            values.put("course_id", cursorid)
                            values.put("course_string", course_string)
                            values.put("course_date", result)

                            // The row is dropped if the activity was collected while the request
                            // was in flight.
                            if (activityRef.get() != null) {
                                activityRef
                                    .get()!!
                                    .contentResolver
                                    .insert(uRI, values)
                            }
                        }
                    }
                }
            }
        }
    }
}
