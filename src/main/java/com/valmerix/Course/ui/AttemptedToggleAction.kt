/*
 * Toggles the Attempted flag and clears Viewed, then reports the new state to the view model's
 * click callback.
 */
package com.valmerix.Course.ui

import androidx.compose.runtime.MutableState
import com.valmerix.Course.CourseViewModeln

class AttemptedToggleAction(
    private val viewModel: CourseViewModeln,
    private val attemptedState: MutableState<Boolean>,
    private val viewedState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        attemptedState.value = !attemptedState.value
        viewedState.value = false
        // Sends 1 when Attempted has just turned off and 0 when it has just turned on.
        viewModel.clickCallbackSub.onCountUpdated(if (!attemptedState.value) 1 else 0, "Attempted")
    }
}
