/*
 * Toggles Viewed and clears Attempted, then tells the click callback 1 if Viewed is now off or 0
 * if now on.
 */
package com.valmerix.Course.ui

import androidx.compose.runtime.MutableState
import com.valmerix.Course.CourseViewModeln

class ViewedToggleAction(
    private val viewModel: CourseViewModeln,
    private val viewedState: MutableState<Boolean>,
    private val attemptedState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        viewedState.value = !viewedState.value
        attemptedState.value = false
        viewModel.clickCallbackSub.onCountUpdated(if (!viewedState.value) 1 else 0, "Viewed")
    }
}
