/*
 * Fetches full details for a list of course ids and caches them as JSON rows, reusing a
 * CourseDownloader's weak activity reference, token and job. For each id not yet stored, the
 * suspend function makes a blocking request and hands the response to a coroutine on
 * Dispatchers.IO. That coroutine fetches up to three of the course's sub-courses and then inserts
 * the parent row. Sub-course rows are written from further coroutines, so inserts can finish after
 * downloadCourses returns and in any order. A collected activity or an empty token ends the whole
 * loop, while a failed response moves on to the next id.
 */
package com.valmerix.asynctask

import android.content.ContentValues
import android.net.Uri
import android.text.TextUtils

import com.valmerix.datamodels.CourseDetailsObject
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.sqlite.ClassContract
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadCourseCoroutine(
    private val courseIds: Array<String>,
    private val downloader: CourseDownloader
) {

    /**
     * The request is made with execute(), which blocks whatever thread runs this function.
     */
    suspend fun downloadCourses() {
        for (courseId in courseIds) {

            val dbUri = ClassContract.Courses.CONTENT_URI
            val contentUri = Uri.withAppendedPath(dbUri, courseId.toString())
            val projection = arrayOf("_id", "course_id")
            val activity = downloader.activityRef
            val token = downloader.token
            // Stops the loop if the activity has been collected, since nothing could be stored.
            val cur = (activity.get() ?: return)
                .contentResolver
                .query(contentUri, projection, null, null, null)

            // A non-empty cursor means the id is cached, so neither it nor its sub-courses are
            // requested again.
            if (cur != null && cur.count != 0) {
                cur.close() // because we already have the data
                continue
            }
            cur?.close()


            try {
                // An empty or null token returns from the whole function, not just this id, so no
                // later id is processed either.
                if (TextUtils.isEmpty(token))
                    return

                val commonParamsBuilder = CommonParams.Builder()
                commonParamsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")

                commonParamsBuilder.addIfNotNull(token, "token")
                commonParamsBuilder.addIfNotNull(courseId, "courseId")
                commonParamsBuilder.addIfNotNull("", "lastUpdateDateTime")
                commonParamsBuilder.addIfNotNull(false, "userTriggered")

                val params = CommonParams(commonParamsBuilder)

                val response = RestClient.getNewApiInterface()
                    .getAllCourseDetails(params.map)
                    .execute()
                // A failed or empty response skips only this id.
                if (response.body() == null || !response.isSuccessful) {
                    continue
                }


                // The body is handled in its own coroutine, so the loop goes on to the next id
                // without waiting for it.
                CoroutineScope(Dispatchers.IO + downloader.job).launch {
                    val courseObj = response.body()
                    if (courseObj != null) {

                        //subcourse
                        val sublist = courseObj.getSubCourses()
                        val activityRef = downloader.activityRef
                        // A null or empty list skips straight to storing the parent row.
                        if (sublist != null && sublist.size != 0) {
                            // only the first three sub-courses are fetched here
                            val subCourseSize = if (sublist.size > 3) 3 else sublist.size
                            // Example: with 5 sub-courses subCourseSize is 3 and subList(0, 3)
                            // takes the first three; with 2 both are taken.
                            for (course in sublist.subList(0, subCourseSize)) {
                                val cursorid = course.getIdString()
                                val subuRI = ClassContract.Courses.CONTENT_URI
                                val contentUrisub = Uri.withAppendedPath(subuRI, cursorid)
                                val projectionsub = arrayOf<String?>(
                                    "_id",
                                    "course_id"
                                )
                                // Each sub-course is looked up on its own and skipped when already
                                // stored, just as the parent ids are.
                                val curSub = activityRef
                                    .get()!!
                                    .contentResolver
                                    .query(contentUrisub, projectionsub, null, null, null)

                                if (curSub != null && curSub.count != 0) {
                                    curSub.close() // because we already have the data
                                    continue
                                }
                                curSub?.close()

                                val commonParamsBuilder = CommonParams.Builder()
                                commonParamsBuilder.addIfNotNull("YOUR_API_KEY", "apiKey")

                                commonParamsBuilder.addIfNotNull(downloader.token, "token")
                                commonParamsBuilder.addIfNotNull(cursorid, "courseId")
                                commonParamsBuilder.addIfNotNull(false, "userTriggered")
                                commonParamsBuilder.addIfNotNull(
                                    "",
                                    "lastUpdateDateTime"
                                )

                                val params = CommonParams(commonParamsBuilder)
                                // These sub-course requests run one after another inside this
                                // coroutine.
                                val responseSubCourse = RestClient.getNewApiInterface()
                                    .getAllCourseDetails(params.map)
                                    .execute()

                                if (responseSubCourse.isSuccessful) {
                                    // This inner scope is built from Dispatchers.IO alone, so
                                    // unlike the outer launch it does not include downloader.job.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        if (responseSubCourse.body() != null) {
                                            val subCourseDetailsObject =
                                                responseSubCourse.body() as CourseDetailsObject?

                                            //date time
                                            val ts = System.currentTimeMillis()
                                            val date = Date(ts)
                                            val df =
                                                SimpleDateFormat(
                                                    "MM/dd/yyyy hh:mm:ss a",
                                                    Locale.US
                                                )
                                            val result = df.format(date)
                                            subCourseDetailsObject!!.setLastUpdateTime(result)

                                            val course_string = Gson().toJson(subCourseDetailsObject)
                                            val values = ContentValues()
                                            values.put("course_id", cursorid)
                                            values.put("course_string", course_string)
                                            values.put("course_date", result)

                                            // The insert happens only if the activity is still
                                            // reachable.
                                            if (activityRef.get() != null) {
                                                activityRef
                                                    .get()!!
                                                    .contentResolver
                                                    .insert(dbUri, values)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The parent row is stamped and inserted after the sub-course loop, so its
                        // insert can land before or after the sub-course inserts launched above.
                        val ts = System.currentTimeMillis()
                        val date = Date(ts)
                        val df = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US)
                        val result = df.format(date)
                        courseObj.setLastUpdateTime(result)

                        val course_string = Gson().toJson(courseObj)
                        val values = ContentValues()
                        // The key is the requested courseId, not an id read from the response.
                        values.put("course_id", courseId)
                        values.put("course_string", course_string)
                        values.put("course_date", result)
                        if (activityRef.get() != null) {
                            activityRef.get()!!.contentResolver.insert(dbUri, values)
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions from building parameters or from the request are printed and the loop
                // goes on; exceptions thrown inside the launched coroutines do not reach this
                // catch.
                e.printStackTrace()
            }
        }
    }
}
