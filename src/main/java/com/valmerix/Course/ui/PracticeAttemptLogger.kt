/*
 * Reports a practice attempt to the view model's click callback, passing the tab type in the count
 * slot.
 */
package com.valmerix.Course.ui

import com.valmerix.Course.CourseViewModeln

class PracticeAttemptLogger(
    private val viewModel: CourseViewModeln,
    private val tabType: Int
) : Function0<Unit> {

    override fun invoke() {
        viewModel.clickCallbackSub.onCountUpdated(tabType, "Practice_Attempt")
    }
}
