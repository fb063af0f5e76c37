package com.valmerix.Course.ui

import android.view.LayoutInflater
import androidx.compose.runtime.Composer
import com.valmerix.Course.CourseViewModeln

class CourseSectionHostG(
    private val tabType: Int,
    private val changed: Int,
    private val inflater: LayoutInflater,
    private val viewModel: CourseViewModeln
) : Function2<Composer, Int, Unit> {

    // Re-runs TestsSection with the captured arguments when its scope restarts
    override fun invoke(composer: Composer, flags: Int) {
        // The "or 1" forces recomposition of the restarted TestsSection call.
        TestsSection(tabType, changed or 1, inflater, composer, viewModel)
    }
}
