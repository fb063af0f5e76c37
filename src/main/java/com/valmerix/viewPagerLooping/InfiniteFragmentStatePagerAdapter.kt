/*
 * Applies the same edge-page wrapping to a FragmentStatePagerAdapter. When it holds more than one
 * item it gains a copy of the last item in front and a copy of the first item behind, and getItem
 * and getPageTitle translate wrapped indexes back. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means
 * only the current page's fragment is resumed.
 */
package com.valmerix.viewPagerLooping

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Wrapper around [FragmentStatePagerAdapter] to enable infinite scrolling.
 */
class InfiniteFragmentStatePagerAdapter(
    private val pagerAdapter: FragmentStatePagerAdapter,
    fm: FragmentManager
) : FragmentStatePagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    override fun getItemPosition(`object`: Any): Int {
        return pagerAdapter.getItemPosition(`object`)
    }

    override fun getItem(position: Int): Fragment {
        var adjustedPosition = position
        val originalCount = pagerAdapter.count
        // With 4 items, wrapped positions 0..5 map to 3, 0, 1, 2, 3, 0.
        adjustedPosition = if (adjustedPosition == 0) originalCount - 1
        else if (adjustedPosition == originalCount + 1) 0 else adjustedPosition - 1
        return pagerAdapter.getItem(adjustedPosition)
    }

    override fun getCount(): Int {
        val originalCount = pagerAdapter.count
        // An empty or single-item adapter gets no edge pages and so does not loop.
        return if (originalCount > 1) originalCount + 2 else originalCount
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The wrapped position is translated the same way as in getItem.
        val originalCount = pagerAdapter.count
        val adjustedPosition = if (position == 0) originalCount - 1
        else if (position == originalCount + 1) 0 else position - 1
        return pagerAdapter.getPageTitle(adjustedPosition)
    }

    override fun getPageWidth(position: Int): Float {
        return pagerAdapter.getPageWidth(position)
    }

}
