/*
 * Wraps a FragmentPagerAdapter so that, when it has more than one item, the pager sees an extra
 * copy of the last page before the first and a copy of the first after the last. Fragments and
 * titles come from the wrapped adapter through translated indexes, while the FragmentManager is
 * the one passed in.
 */
package com.valmerix.viewPagerLooping

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Wrapper around [FragmentPagerAdapter] to enable infinite scrolling.
 */
class InfiniteFragmentPagerAdapter(
    private val pagerAdapter: FragmentPagerAdapter,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    override fun getItemPosition(`object`: Any): Int {
        return pagerAdapter.getItemPosition(`object`)
    }

    override fun getItem(position: Int): Fragment {
        var adjustedPosition = position
        val originalCount = pagerAdapter.count
        // With 3 items, wrapped positions 0..4 map to 2, 0, 1, 2, 0; with one item only position 0
        // exists and maps to 0.
        adjustedPosition = if (adjustedPosition == 0) originalCount - 1
        else if (adjustedPosition == originalCount + 1) 0 else adjustedPosition - 1
        return pagerAdapter.getItem(adjustedPosition)
    }

    override fun getCount(): Int {
        val originalCount = pagerAdapter.count
        return if (originalCount > 1) originalCount + 2 else originalCount
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The position passed here is the wrapped position and is translated as in getItem.
        val originalCount = pagerAdapter.count
        val adjustedPosition = if (position == 0) originalCount - 1
        else if (position == originalCount + 1) 0 else position - 1
        return pagerAdapter.getPageTitle(adjustedPosition)
    }

    override fun getPageWidth(position: Int): Float {
        return pagerAdapter.getPageWidth(position)
    }

    override fun getItemId(position: Int): Long {
        // Wrapped positions give the edge copies ids of their own, and FragmentPagerAdapter builds
        // its fragment tags from these ids.
        return position.toLong()
    }
}
