package com.valmerix.Course

import com.valmerix.datamodels.ContentItem4

class TestAttemptedCheck(val courses: List<ContentItem4>, val viewModel: CourseViewModeln) {

    // Posts true only when some, but not all, items are attempted
    fun run() {
        val tests = courses.filter { it.isAttempted() }

        // An empty list posts false, as does a list where every item is attempted.
        if (tests.isNotEmpty() && tests.size != courses.size) {
            viewModel.emptyState.postValue(true)
        } else {
            viewModel.emptyState.postValue(false)
        }
    }

}
