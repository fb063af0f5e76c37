/*
 * Composes the main screen and then the bottom bar, both from the same view model.
 */
package com.valmerix.Course.ui

import androidx.compose.runtime.Composable
import com.valmerix.Course.CourseViewModeln

class CourseContentComposable(
    private val viewModel: CourseViewModeln
) {

    @Composable
    operator fun invoke() {
        MainScreen(viewModel)
        CourseBottomBar(viewModel)
    }
}
