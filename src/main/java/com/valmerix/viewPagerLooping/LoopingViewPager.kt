/*
 * Makes a ViewPager loop by wrapping the caller's adapter in one of three infinite adapters,
 * chosen by the adapter's class. The pager itself moves over wrapped positions, but getAdapter,
 * getCurrentItem and setCurrentItem work with the caller's adapter and real indexes. Listeners
 * added from outside are wrapped in LoopingPageChangeListener. A listener added in each
 * constructor jumps from an edge copy to the matching real page, without animation, once scrolling
 * goes idle. A data-set observer on the caller's adapter is replaced whenever an adapter is set
 * and removed when the adapter is cleared.
 */
package com.valmerix.viewPagerLooping

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 *  [ViewPager] that can cycle its content infinitely
 */
class LoopingViewPager : ViewPager {

    /**
     * The caller's adapter, returned by getAdapter and used for the real item count.
     */
    private var originalAdapter: PagerAdapter? = null
    /**
     * Maps each caller listener to its wrapper so removeOnPageChangeListener can find the
     * registered instance.
     */
    private val listenerWrappers = HashMap<OnPageChangeListener, LoopingPageChangeListener?>()
    /**
     * The adapter actually installed in ViewPager; its count includes both edge pages and drives
     * adjustPosition.
     */
    private var wrappedAdapter: PagerAdapter? = null
    /**
     * Registered on originalAdapter and kept so it can be unregistered before another adapter is
     * set or when the adapter is cleared.
     */
    private var dataSetObserver: DataSetObserver? = null

    constructor(context: Context) : super(context) {
        // Once scrolling settles on an edge copy, jump to the matching real page.
        super.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                // State 0 is SCROLL_STATE_IDLE, so the jump happens only after the swipe onto an
                // edge copy has settled.
                if (state == 0) {
                    adjustPosition(superCurrentItem)
                }
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Same idle-time correction; it is added through super so it sees raw wrapped positions,
        // not translated ones.
        super.addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == 0) {
                    adjustPosition(superCurrentItem)
                }
            }
        })
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        // Clearing unregisters the observer from the old adapter before both adapters are dropped.
        if (null == adapter) {
            dataSetObserver?.let { originalAdapter?.unregisterDataSetObserver(it) }
            dataSetObserver = null
            originalAdapter = null
            wrappedAdapter = null
            super.setAdapter(null)
            return
        }
        // Fragment adapters get wrappers that reuse their FragmentManager, read by reflection; any
        // other adapter gets InfinitePagerAdapter.
        val mWrappedAdapter: PagerAdapter = if (adapter is FragmentPagerAdapter) {
            InfiniteFragmentPagerAdapter(adapter, getFragmentManager(adapter))
        } else if (adapter is FragmentStatePagerAdapter) {
            InfiniteFragmentStatePagerAdapter(adapter, getFragmentManager(adapter))
        } else {
            InfinitePagerAdapter(adapter)
        }
        setWrappedAdapter(mWrappedAdapter, adapter)
    }

    val superCurrentItem: Int
    /**
     * Position in the wrapped adapter, including the extra edge pages.
     */
    get() = super.getCurrentItem()

    override fun getCurrentItem(): Int {
        var adjustedPosition = superCurrentItem
        // Converts the wrapped index, e.g. with 3 items wrapped 0..4 read as 2, 0, 1, 2, 0; with
        // no adapter wrapped 0 gives -1.
        return getUserCount(adjustedPosition)
    }

    /**
     * Maps a wrapped position to a real index using originalAdapter's count, where a missing
     * adapter counts as zero.
     */
    fun getUserCount(adjustedPos: Int): Int {
        val originalCount = originalAdapter?.count?: 0
        var adjustedPosition = adjustedPos
        adjustedPosition = if (adjustedPosition == 0) originalCount - 1
            else if (adjustedPosition == originalCount + 1) 0 else adjustedPosition - 1
        return adjustedPosition
    }

    override fun setCurrentItem(item: Int) {
        // Adds one only when edge pages exist; with a single item, wrapped and real indexes are
        // the same.
        super.setCurrentItem(if ((originalAdapter?.count ?: 0) > 1) item + 1 else item)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // Going from the last item to the first scrolls forward past the end instead of back.
        val countPager = adapter?.count?: 0
        // Here adapter and currentItem are the real adapter and index; with 3 items, asking for 0
        // from 2 passes 5, which ViewPager clamps to wrapped 4, the copy of item 0, and the idle
        // listener then jumps to 1.
        if (item == 0 && currentItem == countPager - 1) {
            super.setCurrentItem(countPager + 2, smoothScroll)
        } else super.setCurrentItem(if ((originalAdapter?.count ?: 0) > 1) item + 1 else item, smoothScroll)
    }

    override fun addOnPageChangeListener(listener: OnPageChangeListener) {
        // The lambda reads originalAdapter at each callback, so the wrapper follows later
        // setAdapter calls.
        val wrapper =
            LoopingPageChangeListener(listener,
            { originalAdapter })
        listenerWrappers[listener] = wrapper
        super.addOnPageChangeListener(wrapper)
    }

    override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
        // A listener that was never added, or was already removed, is ignored.
        val wrapper = listenerWrappers.remove(listener)
        if (null != wrapper) {
            super.removeOnPageChangeListener(wrapper)
        }
    }

    private fun setWrappedAdapter(wrappedAdapter: PagerAdapter, originalAdapter: PagerAdapter) {
        // Must run before the fields are overwritten, while this.originalAdapter still points to
        // the old adapter.
        this.dataSetObserver?.let { this.originalAdapter?.unregisterDataSetObserver(it) }
        this.wrappedAdapter = wrappedAdapter
        this.originalAdapter = originalAdapter
        // Calls super so the overridden setAdapter does not wrap the wrapper again.
        super.setAdapter(wrappedAdapter)
        // Each call replaces the previous observer with a new one on the caller's adapter.
        val observer = LoopingDataSetObserver(wrappedAdapter)
        this.dataSetObserver = observer
        originalAdapter.registerDataSetObserver(observer)
        // Wrapped 1 is the first real page when edge pages exist; with a single item ViewPager
        // clamps it to 0.
        super.setCurrentItem(1, false)
        // The move is repeated in a later message on the view's queue, and only when there is more
        // than one item.
        post {
            resetToFirstPage(originalAdapter)
        }
    }

    /**
     * Moves to the first real page when the adapter has more than one item.
     *
     * @param originalAdapter
     */
    private fun resetToFirstPage(originalAdapter: PagerAdapter) {
        if (originalAdapter.count > 1) {
            super.setCurrentItem(1, false)
        }
    }

    private fun adjustPosition(adjustedPosition: Int) {
        val wrappedAdapter = wrappedAdapter
        val adjustedCount = wrappedAdapter?.count?: 0
        // With 3 real items the wrapped count is 5: settling on 0 jumps to 3 and settling on 4
        // jumps to 1, the real pages those copies mirror.
        if (adjustedCount > 1) {
            val lastPosition = adjustedCount - 1
            if (adjustedPosition == 0) {
                super.setCurrentItem(lastPosition - 1, false)
            } else if (adjustedPosition == lastPosition) {
                super.setCurrentItem(1, false)
            }
        }
    }

    /**
     * Reads the private mFragmentManager field by reflection. The field is looked up on the
     * library base class of the adapter.
     */
    private fun getFragmentManager(adapter: PagerAdapter): FragmentManager {
        // Throws NoSuchFieldException if the class has no such field; a null field value makes the
        // cast throw.
        val adapterClass: Class<*> = if (adapter is FragmentPagerAdapter)
            FragmentPagerAdapter::class.java else FragmentStatePagerAdapter::class.java
        val surrogate =
            adapterClass.getDeclaredField("mFragmentManager")
        surrogate.isAccessible = true
        return surrogate[adapter] as FragmentManager
    }

    /**
     * Works like setAdapter, except that a non-null manager replaces the reflective lookup; a
     * manager given with a plain PagerAdapter is ignored.
     */
    fun setAdapter(adapter: PagerAdapter?, manager: FragmentManager?) {
        if (null == adapter) {
            setAdapter(null)
            return
        }
        val mWrappedAdapter = when (adapter) {
            is FragmentPagerAdapter -> {
                InfiniteFragmentPagerAdapter(adapter, manager ?: getFragmentManager(adapter))
            }
            is FragmentStatePagerAdapter -> {
                InfiniteFragmentStatePagerAdapter(
                    adapter,
                    manager ?: getFragmentManager(adapter)
                )
            }
            else -> {
                InfinitePagerAdapter(adapter)
            }
        }
        setWrappedAdapter(mWrappedAdapter, adapter)
    }

    /**
     * Returns the caller's adapter, not the wrapper, so callers see the real item count without
     * edge pages.
     */
    override fun getAdapter(): PagerAdapter? {
        return originalAdapter
    }
}
