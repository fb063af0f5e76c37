package com.valmerix.Course

/**
 * Shows the Videos list size in the Videos tab title, following the video list while the screen
 * collects it.
 */
internal suspend fun SubCourseActivity.subCourseTabCountCoroutine(adapter: CoursePagerAdapter) {
    viewModel.videoItems.collect { list ->
        // An empty list leaves the tab title untouched, so a previous count stays shown.
        if (list.isNotEmpty()) {
            getBinding().tabLayout.getTabAt(adapter.titles.indexOf("Videos"))?.text = "Videos (${list.size})"
        }
    }
}
