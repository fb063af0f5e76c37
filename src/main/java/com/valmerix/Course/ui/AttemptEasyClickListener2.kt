/*
 * Routes a view click to one of two owners chosen by the tag: an easy attempt reported to the
 * course view model, or an advance in a flash-card adapter.
 */
package com.valmerix.Course.ui

import android.view.View
import com.valmerix.Course.CourseViewModeln
import com.valmerix.adapterk.FlashCardSlidesAdapter

class AttemptEasyClickListener2(
    private val _id: Any,
    private val _pos: Int,
    private val _tag: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any tag other than 0 takes the adapter branch, and if _id is not the matching type the
        // cast throws ClassCastException.
        when (_tag) {
            0 -> (_id as CourseViewModeln).clickCallbackSub.onCountUpdated(_pos, "Attempt_Easy")
            else -> (_id as FlashCardSlidesAdapter).callback.onNext(_pos)
        }
    }
}
