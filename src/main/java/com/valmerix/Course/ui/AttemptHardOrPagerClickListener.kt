/*
 * Routes a click by tag, either as a hard attempt reported to the course view model or as an item
 * click on a looping banner pager adapter.
 */
package com.valmerix.Course.ui

import android.view.View
import com.valmerix.Course.CourseViewModeln
import com.valmerix.viewPagerLooping.BannerPagerAdapter

class AttemptHardOrPagerClickListener(
    private val _id: Any,
    private val _pos: Int,
    private val _tag: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any tag other than 0 goes to the banner listener, which gets the clicked view through
        // !!, so a null view throws there.
        when (_tag) {
            0 -> (_id as CourseViewModeln).clickCallbackSub.onCountUpdated(_pos, "Attempt_Hard")
            else -> (_id as BannerPagerAdapter).mListener.onItemClick(_pos, view!!)
        }
    }
}
