package com.valmerix.Course.ui

import android.view.LayoutInflater
import androidx.compose.runtime.Composer
import com.valmerix.Course.CourseViewModeln

/**
 * Restart lambda for ChartSection, holding the arguments from the last call.
 */
class CourseScreenRecomposer(
    private val tabType: Int,
    private val changed: Int,
    private val inflater: LayoutInflater,
    private val viewModel: CourseViewModeln
) : Function2<Composer, Int, Unit> {

    // Re-runs ChartSection with the captured arguments when its scope restarts
    override fun invoke(composer: Composer, flags: Int) {
        // The "or 1" sets the force-recompose bit so the restarted call never skips.
        ChartSection(tabType, changed or 1, inflater, composer, viewModel)
    }
}
