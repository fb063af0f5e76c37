/*
 * Drives the learn fragment's banner carousel from ViewPager callbacks. When a page comes to rest,
 * onPageScrolled logs the banner view and handles the banner's expiry. onPageSelected rebuilds the
 * dot indicator and runs a similar expiry check. Both read fragment.bannerAdArrayList, write the
 * timerForFlashSale or timerForLps preference, and then either call fragment.startPriceTimer with
 * the remaining milliseconds or hide binding.multiLayout.label. An empty or unparseable expires
 * value hides the label.
 */
package com.valmerix.fragment

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.valmerix.ColorResources
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.util.DisplayUtils

class BannerPageChangeListener(private val fragment: LearnFragmentNew,
                               private val binding: ContentDataBinding)
    : ViewPager.OnPageChangeListener{
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Acts only when the page sits exactly in place (offset 0), not in the middle of a drag;
        // the size check keeps position inside the banner list.
        if (positionOffset == 0.0f && position > -1) {
            if(position < fragment.bannerAdArrayList.size){
                val bannerData = fragment.bannerAdArrayList[position]
                val type = fragment.bannerAdArrayList[position].type
                fragment.logBannerView(type)
                if (TextUtils.isEmpty(bannerData.expires)) {
                    binding.multiLayout.label.visibility = View.INVISIBLE
                    return
                }
                try {
                    val unixTime = AppConstants.TIMESTAMP_FORMAT.parse(bannerData.expires)!!.time
                    val currentTime = System.currentTimeMillis()

                    // Here the timestamp is saved even when the offer has already ended. Saving
                    // one key removes the other, so after this step only the key matching the
                    // banner type is left.
                    if (bannerData.type == "FlashSale") {
                        fragment.preferences!!.edit().putLong("timerForFlashSale", unixTime).apply()
                        fragment.preferences!!.edit().remove("timerForLps").apply()
                    }
                    if (bannerData.type == "LowestPrice") {
                        fragment.preferences!!.edit().putLong("timerForLps", unixTime).apply()
                        fragment.preferences!!.edit().remove("timerForFlashSale").apply()
                    }
                    // In this callback an expired offer leaves the label as it was, unlike
                    // onPageSelected, which hides it.
                    if(currentTime < unixTime){
                        // Example: an offer ending in 36 hours gives a diff of 129,600,000 ms,
                        // below the 172,800,000 ms limit, so the timer starts. One ending in three
                        // days hides the label.
                        val diff = unixTime - currentTime
                        // Only show the countdown when the offer ends within two days
                        if (diff < 2 * 24 * 60 * 60 * 1000)
                            fragment.startPriceTimer(diff)
                        else binding.multiLayout.label.visibility = View.INVISIBLE
                    }

                }catch (e: Exception){
                    e.printStackTrace()
                    binding.multiLayout.label.visibility = View.INVISIBLE
                }

            }

        }

    }

    override fun onPageSelected(myPosition: Int) {
        if (myPosition > -1 && myPosition < fragment.bannerAdArrayList.size && fragment.isAdded) {
            val photo_count = fragment.bannerAdArrayList.size
            val dots = arrayOfNulls<TextView>(photo_count)
            ((fragment.binding as ContentDataBinding).multiLayout.container as LinearLayout).removeAllViews()
            val left = DisplayUtils.dpToPx(2)
            for (i in 0 until photo_count) {
                dots[i] = TextView(fragment.activity)
                dots[i]!!.setPadding(0, 0, left, 0)
                dots[i]!!.text = Html.fromHtml("&#8226;")
                dots[i]!!.textSize = (25).toFloat()
                dots[i]!!.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        ColorResources.transparent_black_50
                    )
                )
                ((fragment.binding as ContentDataBinding).multiLayout.container as LinearLayout).addView(dots[i])
            }
            if (photo_count != 0) {
                dots[myPosition]!!.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        ColorResources.pure_black_only
                    )
                )
            }
        }
        // Runs even when the fragment is detached. Unlike onPageScrolled, it writes a timer key
        // only for unexpired offers and does not remove the other key.
        if (myPosition > -1 && myPosition < fragment.bannerAdArrayList.size) {
            val bannerData = fragment.bannerAdArrayList[myPosition]
            if (TextUtils.isEmpty(bannerData.expires)) {
                binding.multiLayout.label.visibility = View.INVISIBLE
                return
            }
            try{
                val unixTime = AppConstants.TIMESTAMP_FORMAT.parse(bannerData.expires)!!.time
                val currentTime = System.currentTimeMillis()

                if(currentTime < unixTime){
                    val diff = unixTime - currentTime
                    if (bannerData.type == "FlashSale") fragment.preferences!!.edit().putLong("timerForFlashSale", unixTime).apply()
                    if (bannerData.type == "LowestPrice") fragment.preferences!!.edit().putLong("timerForLps", unixTime).apply()
                    if (diff < 2 * 24 * 60 * 60 * 1000)
                        fragment.startPriceTimer(diff)
                    else binding.multiLayout.label.visibility = View.INVISIBLE
                } else binding.multiLayout.label.visibility = View.INVISIBLE

            }catch (e: Exception){
                e.printStackTrace()
                binding.multiLayout.label.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * Scroll state changes are ignored.
     */
    override fun onPageScrollStateChanged(state: Int) {

    }

}
