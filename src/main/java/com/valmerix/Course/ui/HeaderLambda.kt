package com.valmerix.Course.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Renders JoinBanner with the captured text, forcing bit 0 on in the captured flags.
 */
internal class HeaderLambda(
    private val text: String,
    private val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        JoinBanner(changedFlags or 1, composer, text)
    }
}
