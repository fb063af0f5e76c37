/*
 * Callback for banner clicks that receives the item position and the clicked view.
 */
package com.valmerix.viewPagerLooping

import android.view.View

interface OnBannerItemClickListener {
    fun onItemClick(position: Int, view: View)
}
