package com.valmerix.viewPagerLooping

import android.database.DataSetObserver
import androidx.viewpager.widget.PagerAdapter

/**
 * Passes a change of the caller's adapter on to the looping wrapper around it.
 */
class LoopingDataSetObserver(private val wrappedAdapter: PagerAdapter) : DataSetObserver() {
    override fun onChanged() {
        wrappedAdapter.notifyDataSetChanged()
    }
}
