/*
 * Asks the view model to rebuild its filtered list and returns nothing.
 */
package com.valmerix.Course

internal suspend fun SubCourseActivity.observeSubCourses() {
            viewModel.getFilteredList()
}
