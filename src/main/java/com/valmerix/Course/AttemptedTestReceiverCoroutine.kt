/*
 * Handles an intent reporting that a piece of course content was viewed or a test was attempted.
 * It finds the matching item in the view model's course content list and marks it. It then
 * republishes the course details, flips the refresh flag, and starts a read-status update on the
 * IO dispatcher.
 */
package com.valmerix.Course

import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun SubCourseActivity.attemptedTestReceiverCoroutine(intent: Intent) {
    viewModel.courseDetails.value?.subCourses?.size

    val modeln = viewModel
    // When the extra is absent this becomes -1. The field is later compared with contentId.
    modeln.loadStartTime = intent.getLongExtra("ViewedContentID", -1L)
    // 2: a test was attempted, 1: content was viewed
    val type: Int
    // If AttemptedTestID is present, the test path is taken whether or not ViewedContentID was
    // sent.
    if (intent.getStringExtra("AttemptedTestID") != null) {
        viewModel.selectedSubjectId = intent.getStringExtra("AttemptedTestID")
        type = 2
    } else {
        type = 1
    }
    val modeln2 = viewModel
    val contentResolver = this.contentResolver
    val courseDetails = modeln2.courseDetails
    val indexOfFirst: Int?
    if (type == 2) {
        // Quiz ids are matched without regard to letter case.
        indexOfFirst = courseDetails.value?.courseContentList?.indexOfFirst {
            it.quizId.equals(modeln2.selectedSubjectId, ignoreCase = true)
        }
        // An index of -1 means no item matched, and then nothing is marked.
        if (indexOfFirst == null || indexOfFirst != -1) {
            courseDetails.value?.courseContentList?.get(indexOfFirst!!)?.markAttempted()
        }
    } else {
        indexOfFirst = courseDetails.value?.courseContentList?.indexOfFirst {
            it.contentId == modeln2.loadStartTime
        }
        if (indexOfFirst == null || indexOfFirst != -1) {
            courseDetails.value?.courseContentList?.get(indexOfFirst!!)?.markViewed()
        }
    }
    if (indexOfFirst == null || indexOfFirst != -1) {
        // Posting the same object still notifies observers, so they redraw with the item that was
        // just marked.
        courseDetails.postValue(courseDetails.value)
        val isRefreshing = modeln2.isRefreshing
        // null or false becomes true, and true becomes false.
        isRefreshing.postValue(isRefreshing.value != true)
        // Runs on the IO dispatcher in viewModelScope, so it is cancelled when the view model is
        // cleared.
        modeln2.viewModelScope.launch(Dispatchers.IO) {
            UpdateReadStatusContinuation(modeln2, contentResolver)()
        }
    }
}
