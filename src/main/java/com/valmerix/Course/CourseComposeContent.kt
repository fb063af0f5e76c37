/*
 * Renders the course screen by passing the activity's view model and a CourseItemHandler to
 * CourseScaffold.
 */
package com.valmerix.Course

import androidx.compose.runtime.Composable
import com.valmerix.Course.ui.CourseScaffold

class CourseComposeContent(private val activity: CourseActivity) {
    @Composable
    operator fun invoke() {
        CourseScaffold(activity.viewModel, CourseItemHandler(activity))
    }
}
