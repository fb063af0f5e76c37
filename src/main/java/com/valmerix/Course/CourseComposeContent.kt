package com.valmerix.Course

import androidx.compose.runtime.Composer
import com.valmerix.Course.ui.CourseScaffold

class CourseComposeContent(private val activity: CourseActivity) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The content is only skipped when the composer allows skipping and the changed flags mark
        // nothing as changed.
        if ((changed and 11 != 2) || !composer.skipping) {
            CourseScaffold(
                activity.viewModel, CourseItemHandler(activity), composer, 8
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
