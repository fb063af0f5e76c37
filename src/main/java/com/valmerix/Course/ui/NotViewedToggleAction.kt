package com.valmerix.Course.ui

import androidx.compose.runtime.o1
import com.valmerix.Course.CourseViewModeln
import kotlin.jvm.internal.Lambda

class NotViewedToggleAction(
    @JvmField val viewModel: CourseViewModeln,
    @JvmField val expanded: o1<Boolean>,
    @JvmField val notViewed: o1<Boolean>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        expanded.value = false
        // Flips the flag and collapses the expanded state in the same action.
        notViewed.value = !CourseContentScreen.isNotViewedActive(notViewed)
        // Reports 1 when the filter is now off and 0 when it is on, reading the flag after it was
        // flipped.
        viewModel.clickCallbackSub.onCountUpdated(if (!CourseContentScreen.isNotViewedActive(notViewed)) 1 else 0, "Not_Viewed_Vid")
    }
}
