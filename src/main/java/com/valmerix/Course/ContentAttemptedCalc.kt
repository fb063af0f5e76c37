/*
 * Counts the content items of the current sub course, turns those counts into a completion
 * percent, pushes them to the view model on the main thread and then saves progress in the
 * background. UpdateAttemptStatsTask finishes before SaveCourseProgressTask is started.
 */
package com.valmerix.Course

import android.text.TextUtils
import com.valmerix.datamodels.ContentItem4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentAttemptedCalc {
    private lateinit var activity: SubCourseActivity

    constructor(subCourseActivity: SubCourseActivity) {
        activity = subCourseActivity
    }

    suspend fun calculate() {
        val courseList: ArrayList<ContentItem4>? =
            activity.viewModel.courseDetails.value?.courseContentList
        // A null or empty list returns before any stats are updated or saved.
        if ((courseList?.size ?: 0) == 0) return
        var attemptedNotes = 0
        var attemptedQuiz = 0
        var impAttemptedQuiz = 0
        var attemptedBookmark = 0
        for (i in courseList!!.indices) {
            val contentItem4: ContentItem4? = courseList[i]
            if (!TextUtils.isEmpty(contentItem4?.attemptedFlag)) {
                if (contentItem4?.attemptedFlag.equals("1", ignoreCase = false)) attemptedNotes++
            }
            if ((contentItem4?.itemType == 1) || (contentItem4?.itemType == 4)) impAttemptedQuiz++
            if ((contentItem4?.itemType == 2)) attemptedBookmark++
            if (contentItem4?.isAttempted == true) attemptedQuiz++
        }
        val percentFloat: Float = (attemptedNotes + attemptedQuiz).toFloat()
        val denominator = (impAttemptedQuiz + attemptedBookmark)
        // Done items are divided by counted items: 3 flagged plus 2 attempted against 6 items of
        // type 1 or 4 and 4 of type 2 gives 5 * 100 / 10 = 50, and a zero denominator gives 0.
        val percentInt: Int = if (denominator == 0) 0 else ((percentFloat * 100 / denominator).toInt())
        withContext(Dispatchers.Main) {
            UpdateAttemptStatsTask(
                activity,
                attemptedNotes,
                attemptedQuiz,
                impAttemptedQuiz,
                attemptedBookmark,
                percentInt
            ).run()
        }
        // The save runs in a new scope, so calculate returns without waiting for it to finish.
        CoroutineScope(Dispatchers.IO).launch {
            SaveCourseProgressTask(activity, percentInt, percentFloat).run()
        }
    }
}
