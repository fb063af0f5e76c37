/*
 * Schedules page scrolls for a LoopingViewPager by posting one shared runnable on a Handler after
 * intervalMillis. The constructor adds page-change and attach-state listeners and registers this
 * lifecycle observer; ON_RESUME reschedules the runnable, while ON_PAUSE and stop() remove it.
 */
package com.valmerix.viewPagerLooping.scroller

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import com.valmerix.viewPagerLooping.LoopingViewPager

class AutoScroller(
    viewPager: LoopingViewPager,
    lifecycle: Lifecycle?,
    intervalMillis: Long
) : LifecycleObserver {

    @JvmField val viewPager: ViewPager = viewPager
    @JvmField var currentPage = 0
    @JvmField val intervalMillis = intervalMillis
    @JvmField var autoScrollEnabled = true
    @JvmField val loopEnabled = true

    /**
     * Handler() binds to the Looper of the constructing thread, so build this scroller on a Looper
     * thread.
     */
    @JvmField val handler = Handler()
    @JvmField val scrollRunnable = AutoScrollTask(this)

    init {
        viewPager.addOnPageChangeListener(AutoScrollPageListener(this))
        viewPager.addOnAttachStateChangeListener(AutoScrollAttachStateListener(this))

        // With a null lifecycle nothing calls onResume, so no scroll gets scheduled from here.
        lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (autoScrollEnabled) {
            // Drop any pending scroll before scheduling a fresh one
            stop()
            handler.postDelayed(scrollRunnable, intervalMillis)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        stop()
    }

    fun stop() {
        handler.removeCallbacks(scrollRunnable)
    }
}
