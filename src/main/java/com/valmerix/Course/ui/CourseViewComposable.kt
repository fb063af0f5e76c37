/*
 * Holds a key, a LayoutInflater and the view model, so invoking it inside composition draws
 * AttemptedContentListSection with those three values.
 */
package com.valmerix.Course.ui

import android.view.LayoutInflater
import com.valmerix.Course.CourseViewModeln
import androidx.compose.runtime.Composable

class CourseViewComposable(
    @JvmField val key: Int,
    @JvmField val changedFlags: Int,
    @JvmField val inflater: LayoutInflater,
    @JvmField val viewModel: CourseViewModeln
) {

    @Composable
    operator fun invoke() {
        AttemptedContentListSection(key, inflater, viewModel)
    }
}
