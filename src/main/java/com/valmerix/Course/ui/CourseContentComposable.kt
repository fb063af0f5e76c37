package com.valmerix.Course.ui

import androidx.compose.runtime.Composer
import com.valmerix.Course.CourseViewModeln

class CourseContentComposable(
    private val viewModel: CourseViewModeln
) : Function2<Composer, Int, Unit> {

    /**
     * Wraps the main screen and bottom bar as one composable lambda.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            MainScreen(viewModel, composer, 8)
            CourseBottomBar(viewModel, composer, 8)
        }
    }
}
