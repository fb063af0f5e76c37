/*
 * Runnable posted for the document viewer that, depending on mode, either hides the loading
 * indicator or reveals the header action view.
 */
package com.valmerix.activity

import android.util.Log
import android.view.View

class DocViewerDelayedTask(val activity: DocViewerActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                Log.e("eeee", "___pdf runnable")
                // The loader and overlay are hidden only while the loader is still visible.
                if (activity.contentScrollable.loaderView.getVisibility() == View.VISIBLE) {
                    activity.contentScrollable.loaderView.setVisibility(View.GONE)
                    activity.contentScrollable.loaderOverlay.setVisibility(View.GONE)
                }
            }

            else -> {
                // Any mode other than 0 takes this branch, so 1 or any other value shows the
                // header action view.
                activity.header.headerActionView.setVisibility(View.VISIBLE)
            }
        }
    }
}
