package com.valmerix.Course.ui

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import com.valmerix.Course.CourseViewModeln

class CourseSectionHostG(
    private val tabType: Int,
    private val changed: Int,
    private val inflater: LayoutInflater,
    private val viewModel: CourseViewModeln
) {

    // Re-runs TestsSection with the captured arguments when its scope restarts
    @Composable
    operator fun invoke() {
        TestsSection(tabType, inflater, viewModel)
    }
}
