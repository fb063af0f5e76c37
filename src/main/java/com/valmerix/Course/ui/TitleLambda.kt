package com.valmerix.Course.ui

import androidx.compose.runtime.Composable

/**
 * Rebinds a composable to its captured text.
 */
internal class TitleLambda(
    private val text: String,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        SectionHeading(text)
    }
}
