package com.valmerix.Course.ui

import androidx.compose.runtime.Composable

/**
 * Same shape as TitleLambda but renders the empty-section card with the captured text.
 */
internal class LabelLambda(
    private val text: String,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        EmptyCard(text)
    }
}
