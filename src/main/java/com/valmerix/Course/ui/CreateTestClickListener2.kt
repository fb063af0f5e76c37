/*
 * On a click, either reports Create_Test to the course view model or asks an analysis fragment to
 * show its retry view with the position, itself and the clicked view.
 */
package com.valmerix.Course.ui

import android.view.View
import com.valmerix.Course.CourseViewModeln
import com.valmerix.ui.AnalysisFragNewKot

class CreateTestClickListener2 private constructor(private val _tag: Int, private val _pos: Int, private val _id: Any) : View.OnClickListener {

    /**
     * The secondary constructors set the tag from the argument type, a fragment getting 1 and a
     * view model 0, so the cast in onClick always matches.
     */
    constructor(pos: Int, _id: AnalysisFragNewKot) : this(1, pos, _id)

    constructor(_id: CourseViewModeln, pos: Int) : this(0, pos, _id)

    override fun onClick(v: View?) {
        when (_tag) {
            0 -> (_id as CourseViewModeln).clickCallbackSub.onCountUpdated(_pos, "Create_Test")
            else -> (_id as AnalysisFragNewKot).showNoDataViewRetry(_pos, _id, v!!)
        }
    }
}
