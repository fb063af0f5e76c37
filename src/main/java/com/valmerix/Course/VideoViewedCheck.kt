package com.valmerix.Course

import com.valmerix.datamodels.ContentItem4

class VideoViewedCheck(val courses: List<ContentItem4>, val viewModel: CourseViewModeln) {

    // Posts true only when some, but not all, items are marked "1"
    fun run() {
        val videos = courses.filter { it.getViewed() == "1" }

        // An empty list or one where every item has view status "1" posts false.
        if (videos.isNotEmpty() && videos.size != courses.size) {
            viewModel.errorState.postValue(true)
        } else {
            viewModel.errorState.postValue(false)
        }
    }

}
