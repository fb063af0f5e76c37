/*
 * Handles the get-started block list once. A non-empty list is copied into the fragment, and the
 * banner is shown or hidden depending on progress. Afterwards it detaches every observer the
 * fragment has on getStartedBlocks, even when the list is null or empty, so later emissions are
 * ignored.
 */
package com.valmerix.fragment

import android.os.Bundle
import com.valmerix.datamodels.CategoryContent
import java.util.ArrayList

class GetStartedListObserver(val fragment: LearnFragmentNew) : (ArrayList<CategoryContent.BlockItem>?) -> Unit {
    override fun invoke(list: ArrayList<CategoryContent.BlockItem>?) {
        if (list != null && list.size != 0) {
            val isActivationCompleted = fragment.preferences!!.getBoolean("USER_ACTIVATION_COMPLETE_NEW", false)
            fragment.getStartedBlockList.clear()
            fragment.getStartedBlockList.addAll(list)
            // The first item's doneCount is compared with the list size. For example, 4 blocks
            // with doneCount 4 hide the banner, and so does a stored activation flag of true.
            val activationType = list.get(0).doneCount
            if (list.size == activationType || isActivationCompleted) {
                fragment.setBannerVisible(false)
            } else {
                val bundle = Bundle()
                bundle.putString("catName", fragment.categoryName)
                fragment.firebaseAnalytics!!.logEvent("LearnScr_getStarted_view", bundle)
                fragment.setBannerVisible(true)
                LearnFragmentNew.updateActivationStatus(fragment)
                fragment.scheduleDelayedCheck()
                fragment.bannerAdapter?.notifyDataSetChanged()
            }
        }
        // removeObservers with the fragment as owner removes all observers tied to that lifecycle,
        // this one included.
        fragment.discussTabViewModel!!.getStartedBlocks.removeObservers(fragment)
    }
}
