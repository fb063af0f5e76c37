/*
 * Nested scroll view that calls a single optional listener on each scroll change, passing no
 * offsets.
 */
package com.valmerix.util

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class MyScrollView(context: Context?, attrs: AttributeSet?) : NestedScrollView(context!!, attrs) {
    private var listener: OnScrollChangedListener? = null

    interface OnScrollChangedListener {
        fun onScrollChanged()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // The base handling runs first, so the listener sees the updated scroll position.
        super.onScrollChanged(l, t, oldl, oldt)
        if (listener != null) {
            listener!!.onScrollChanged()
        }
    }

    fun setOnScrollViewListener(l: OnScrollChangedListener?) {
        // Replaces any earlier listener; passing null stops notifications.
        listener = l
    }

}
