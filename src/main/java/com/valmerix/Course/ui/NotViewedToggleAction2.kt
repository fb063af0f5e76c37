/*
 * Clears Viewed and toggles Not_Viewed, then tells the view model's click callback 1 if Not_Viewed
 * ended off and 0 if it ended on.
 */
package com.valmerix.Course.ui

import androidx.compose.runtime.MutableState
import com.valmerix.Course.CourseViewModeln

class NotViewedToggleAction2(
    private val viewModel: CourseViewModeln,
    private val viewedState: MutableState<Boolean>,
    private val notViewedState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        viewedState.value = false
        notViewedState.value = !notViewedState.value
        viewModel.clickCallbackSub.onCountUpdated(if (!notViewedState.value) 1 else 0, "Not_Viewed")
    }
}
