package com.valmerix.Course.ui

import android.view.LayoutInflater
import com.valmerix.Course.CourseViewModeln
import kotlin.jvm.internal.Lambda

class CourseViewComposable(
    @JvmField val key: Int,
    @JvmField val changedFlags: Int,
    @JvmField val inflater: LayoutInflater,
    @JvmField val viewModel: CourseViewModeln
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.h, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.h, changed: Int) {
        // Sets bit 0 on the stored changed flags so this call forces recomposition; the incoming
        // value is ignored.
        val changedCopy = changedFlags or 1
        CourseContentScreen.AttemptedContentListSection(key, changedCopy, inflater, composer, viewModel)
    }
}
