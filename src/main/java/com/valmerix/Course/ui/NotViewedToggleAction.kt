/*
 * Action that sets expanded to false, flips notViewed, then reports the new value: if notViewed
 * was true it becomes false and 1 is sent, otherwise 0.
 */
package com.valmerix.Course.ui

import androidx.compose.runtime.MutableState
import com.valmerix.Course.CourseViewModeln
import kotlin.jvm.internal.Lambda

class NotViewedToggleAction(
    @JvmField val viewModel: CourseViewModeln,
    @JvmField val expanded: MutableState<Boolean>,
    @JvmField val notViewed: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        expanded.value = false
        notViewed.value = !notViewed.value
        viewModel.clickCallbackSub.onCountUpdated(if (!notViewed.value) 1 else 0, "Not_Viewed_Vid")
    }
}
