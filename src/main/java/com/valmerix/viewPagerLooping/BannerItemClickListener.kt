/*
 * Forwards a click on one banner page, with its fixed position, to the adapter's item listener.
 */
package com.valmerix.viewPagerLooping

import android.view.View

class BannerItemClickListener(
        private val owner: BannerPagerAdapter,
        private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.mListener.onItemClick(position, v)
    }
}
