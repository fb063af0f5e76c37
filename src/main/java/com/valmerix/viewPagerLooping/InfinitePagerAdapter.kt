/*
 * Passes page lifecycle, state and title calls through to the wrapped adapter. Only destroyItem,
 * instantiateItem and getPageTitle translate positions, and the other calls pass positions and
 * objects unchanged. Because edge pages map to real indexes, one real index can be instantiated
 * both for its own page and for its edge copy.
 */
package com.valmerix.viewPagerLooping

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Infinite adapter of [PagerAdapter]. When the source adapter has more than one item,
 * it adds one extra page before the first view and one after the last view.
 */
class InfinitePagerAdapter (private val pagerAdapter: PagerAdapter): PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        var adjustedPos = position
        val originalCount = pagerAdapter.count
        // With 2 items, wrapped positions 0..3 map to 1, 0, 1, 0; the object is the one the
        // wrapped adapter's instantiateItem returned.
        adjustedPos = if (adjustedPos == 0) originalCount - 1
            else if (adjustedPos == 1 + originalCount) 0 else adjustedPos - 1
        pagerAdapter.destroyItem(container, adjustedPos, `object`)
    }

    override fun startUpdate(container: ViewGroup) {
        pagerAdapter.startUpdate(container)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Passed through unchanged, so POSITION_UNCHANGED and POSITION_NONE from the wrapped
        // adapter keep their meaning.
        return pagerAdapter.getItemPosition(`object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var adjustedPos = position
        val originalCount = pagerAdapter.count
        adjustedPos = if (adjustedPos == 0) originalCount - 1
            else if (adjustedPos == originalCount + 1) 0 else adjustedPos - 1
        return pagerAdapter.instantiateItem(container, adjustedPos)
    }

    override fun isViewFromObject(view: View, `object`: Any) : Boolean {
        return pagerAdapter.isViewFromObject(view, `object`)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        pagerAdapter.setPrimaryItem(container, position, `object`)
    }

    override fun finishUpdate(container: ViewGroup) {
        pagerAdapter.finishUpdate(container)
    }

    override fun getCount(): Int {
        val originalCount = pagerAdapter.count
        // Edge pages are added only above one item; zero or one item keeps the original count, so
        // there is no looping.
        return if (originalCount > 1) originalCount + 2 else originalCount
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The position is translated for titles as in instantiateItem, but not for widths.
        val originalCount = pagerAdapter.count
        val adjustedPos = if (position == 0) originalCount - 1
            else if (position == originalCount + 1) 0 else position - 1
        return pagerAdapter.getPageTitle(adjustedPos)
    }

    override fun getPageWidth(position: Int): Float {
        return pagerAdapter.getPageWidth(position)
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // This wrapper holds no state of its own, so saving and restoring are left entirely to the
        // wrapped adapter.
        pagerAdapter.restoreState(state, loader)
    }

    override fun saveState(): Parcelable? {
        return pagerAdapter.saveState()
    }

}
