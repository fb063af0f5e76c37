package com.valmerix.Course.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Same shape as TitleLambda but renders SectionPlaceholder with the captured text.
 */
internal class LabelLambda(
    private val text: String,
    private val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        SectionPlaceholder(changedFlags or 1, composer, text)
    }
}
