package com.valmerix.fragment

import android.view.View

/**
 * Tap on the store's footer watermark: logged, as the Learn tab's watermark is.
 */
class WatermarkClickListener(private val fragment: StoreFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.analytics.logEvent("Store_Watermark_Footer_click", null)
    }
}
