package com.valmerix.activity

import android.util.Log
import android.view.View

/**
 * Mode 0 hides the loader; any other mode shows the header action view.
 */
class DocViewerDelayedTask(val activity: DocViewerActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                DocViewerActivity.INITIAL_STATE
                Log.e("eeee", "___pdf runnable")
                // Zero is View.VISIBLE, so the loader and overlay are hidden only while the loader
                // is still visible.
                if (activity.getContentScrollable().loaderView.getVisibility() == 0) {
                    activity.getContentScrollable().loaderView.setVisibility(View.GONE)
                    activity.getContentScrollable().loaderOverlay.setVisibility(View.GONE)
                }
            }

            else -> {
                activity.getHeader().headerActionView.setVisibility(View.VISIBLE)
            }
        }
    }
}
