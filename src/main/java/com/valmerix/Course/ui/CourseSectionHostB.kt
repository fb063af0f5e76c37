package com.valmerix.Course.ui

import android.view.LayoutInflater
import androidx.compose.runtime.Composer
import com.valmerix.Course.CourseViewModeln

/**
 * Restart lambda for ViewedContentListSection.
 */
class CourseSectionHostB(
    private val tabType: Int,
    private val changed: Int,
    private val inflater: LayoutInflater,
    private val viewModel: CourseViewModeln
) : Function2<Composer, Int, Unit> {

    // Re-runs ViewedContentListSection with the captured arguments when its scope restarts
    override fun invoke(composer: Composer, flags: Int) {
        // The "or 1" forces recomposition of the restarted call.
        ViewedContentListSection(tabType, changed or 1, inflater, composer, viewModel)
    }
}
