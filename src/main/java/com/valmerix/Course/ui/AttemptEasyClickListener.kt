/*
 * Click listener that forwards its stored item position and the tag "Attempt_Easy" to
 * viewModel.clickCallbackSub.onCountUpdated.
 */
package com.valmerix.Course.ui

import android.view.View
import com.valmerix.Course.CourseViewModeln

class AttemptEasyClickListener(
    @JvmField val viewModel: CourseViewModeln,
    @JvmField val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        viewModel.clickCallbackSub.onCountUpdated(position, "Attempt_Easy")
    }
}
