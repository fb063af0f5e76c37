/*
 * Exit popup link handler that marks the started block at position done, caches the list, moves
 * that block toward the list end, closes the sheet, logs the click and opens link as a deep link
 * with "Learn" as the source.
 */
package com.valmerix.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.valmerix.datamodels.CategoryContent
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

class ExitPopupLinkClickListener(
    @JvmField val position: Int,
    @JvmField val fragment: LearnFragmentNew,
    @JvmField val bottomSheetDialog: BottomSheetDialog,
    @JvmField val type: String,
    @JvmField val link: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        // An out-of-range position or a detached fragment makes the click do nothing at all, so
        // requireActivity is never reached while detached.
        if (position < fragment.getStartedBlockList.size && fragment.isAdded) {
            fragment.getStartedBlockList[position]!!.markDone()
            // The list is serialised before the block is moved, so the cache holds the done flag
            // but still the old order.
            val details = Gson().toJson(fragment.getStartedBlockList)
            CommonUtil.saveCacheData(
                fragment.requireActivity(),
                "get_started_block",
                details
            )
            var blockItem: CategoryContent.BlockItem = CategoryContent.BlockItem()
            blockItem =
                fragment.getStartedBlockList[position]!!
            // For example, with 5 blocks the removal leaves 4, the block goes back in at index 2,
            // and two blocks follow it.
            fragment.getStartedBlockList.removeAt(position)
            // Removing first shrinks the list, so the block lands two places before the new end.
            // With fewer than two remaining items the block goes to the front instead.
            fragment.getStartedBlockList.add(
                (fragment.getStartedBlockList.size - 2).coerceAtLeast(0),
                blockItem
            )
            bottomSheetDialog.dismiss()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.firebaseAnalytics!!.logEvent(
                "Act_checklist_Exitpopup_btn_click",
                bundle
            )
            CommonUtil.openDeepLink(
                Uri.parse(link),
                fragment.requireActivity(),
                "Learn"
            )
        }
    }
}
