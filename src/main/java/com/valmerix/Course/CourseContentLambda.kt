/*
 * Composable wrapper called like a function: invoke builds CourseComposeContent for the given
 * activity and runs it inside a CompositionLocalProvider that sets LocalOverscrollConfiguration to
 * null.
 */
package com.valmerix.Course

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@OptIn(ExperimentalFoundationApi::class)
class CourseContentLambda(val activity: CourseActivity) {
    @Composable
    operator fun invoke() {
        // Overscroll effect is turned off for the course screen content
        CompositionLocalProvider(
            LocalOverscrollConfiguration provides null,
        ) {
            CourseComposeContent(activity)()
        }
    }
}
