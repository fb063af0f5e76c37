/*
 * Toggles the HomeActivity app bar by scroll direction, keeping the latest RecyclerView scroll
 * state in slot 0 of a shared array.
 */
package com.valmerix.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.activity.HomeActivity

class BottomNavScrollListener(
    private val scrollState: IntArray?,
    private val fragment: LearnFragmentNew,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) { scrollState?.set(0, newState) }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Hides the bar only while the list is IDLE (0) or SETTLING (2), not DRAGGING (1); a dy of
        // -5 leaves visibility unchanged.
        if (dy > 0 && (checkNotNull(scrollState)[0] == 0 || checkNotNull(scrollState)[0] == 2)) {
            (fragment.mContext as HomeActivity).appBar.visibility = View.GONE
        } else if (dy < -10) {
            (fragment.mContext as HomeActivity).appBar.visibility = View.VISIBLE
        }
    }
}
