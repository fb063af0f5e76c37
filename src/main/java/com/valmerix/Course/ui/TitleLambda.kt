package com.valmerix.Course.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Rebinds a composable to its captured text; arity 2 matches the Composer and changed-flags call
 * shape.
 */
internal class TitleLambda(
    private val text: String,
    private val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The call receives the captured changedFlags with bit 0 forced on, not the incoming
        // changed value.
        SectionHeading(changedFlags or 1, composer, text)
    }
}
