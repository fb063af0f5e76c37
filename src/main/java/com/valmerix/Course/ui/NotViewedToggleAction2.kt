package com.valmerix.Course.ui

import androidx.compose.runtime.MutableState
import com.valmerix.Course.CourseViewModeln

class NotViewedToggleAction2(
    private val viewModel: CourseViewModeln,
    private val viewedState: MutableState<Boolean>,
    private val notViewedState: MutableState<Boolean>
) : Function0<Unit> {

    /**
     * Clears viewed before flipping not-viewed, so only one is selected at a time.
     */
    override fun invoke() {
        viewedState.value = false
        notViewedState.value = !isNotViewedSelected(notViewedState)
        // Sends 1 when not-viewed ends up unselected after the flip.
        viewModel.clickCallbackSub.onCountUpdated(if (!isNotViewedSelected(notViewedState)) 1 else 0, "Not_Viewed")
    }
}
