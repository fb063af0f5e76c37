package com.valmerix.Course.ui

import androidx.compose.runtime.Composable

/**
 * Renders JoinBanner with the captured text.
 */
internal class HeaderLambda(
    private val text: String,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        JoinBanner(text)
    }
}
