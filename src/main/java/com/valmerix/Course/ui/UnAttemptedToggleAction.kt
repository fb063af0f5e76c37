/*
 * Clears Attempted and toggles UnAttempted, then reports 1 to the click callback if UnAttempted
 * ended off or 0 if on. For example, false becomes true and sends 0.
 */
package com.valmerix.Course.ui

import androidx.compose.runtime.MutableState
import com.valmerix.Course.CourseViewModeln

class UnAttemptedToggleAction(
    private val viewModel: CourseViewModeln,
    private val attemptedState: MutableState<Boolean>,
    private val unAttemptedState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        attemptedState.value = false
        unAttemptedState.value = !unAttemptedState.value
        viewModel.clickCallbackSub.onCountUpdated(if (!unAttemptedState.value) 1 else 0, "UnAttempted")
    }
}
