/*
 * Runnable that, for the caller's current element, removes it through the shared iterator when the
 * fragment's click count for this banner's type, other than "custom", has reached the banner's
 * max, and sets refreshed[0] so the caller can see that a removal happened.
 */
package com.valmerix.fragment

import com.valmerix.datamodels.SubscriptionCoupon

class BannerAdRemovalTask(
    @JvmField val fragment: LearnFragmentNew,
    @JvmField val bannerAd: SubscriptionCoupon,
    @JvmField val iterator: MutableIterator<*>,
    @JvmField val refreshed: BooleanArray
) : Runnable {

    override fun run() {
        if (!fragment.bannerClickCounts.isNullOrEmpty()) {
            for (entry in fragment.bannerClickCounts.entries) {
                for (index in fragment.bannerClickCounts.entries) {
                    println("Key: " + (index as MutableMap.MutableEntry<*, *>).key + ", Value: " + index.value)
                    // The test is >=, so a count of 3 against a max of 3 already counts as
                    // reached.
                    if (entry.key == bannerAd.getType() && bannerAd.getType() != "custom" && entry.value >= bannerAd.getMaxAdClick()) {
                        iterator.remove()
                        refreshed[0] = true
                        break
                    }
                }
                if (refreshed[0]) {
                    break
                }
            }
        }
    }
}
