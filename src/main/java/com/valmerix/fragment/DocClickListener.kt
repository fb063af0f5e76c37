/*
 * Handles a tap in the document bottom sheet opened from LearnFragmentNew. Taps are ignored while
 * the fragment is detached. Otherwise it dismisses the sheet, opens the tapped content according
 * to its type, logs the click and records in secondaryPrefs that a document was read. It then
 * moves the get-started block at the constructor's position.
 */
package com.valmerix.fragment

import com.valmerix.util.AppNavigator
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.activity.ContentDisplayActivity
import com.valmerix.activity.DocViewerActivity
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.GetStartedBlocks
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList

class DocClickListener(
    private val fragment: LearnFragmentNew,
    private val bottomSheet: BottomSheetDialog,
    private val docs: ArrayList<Content>,
    private val position: Int
) : ItemClickListener {

    /**
     * index selects the document from docs, while the constructor's position selects the
     * get-started block to move, and the two are independent. docs[index] throws if index is out
     * of range.
     */
    override fun onItemClick(index: Int, view: View?) {
        if (fragment.isAdded) {
            bottomSheet.dismiss()
            val content = docs[index]
            // "f" is matched case-sensitively and opens flash cards with the ids as strings. "t"
            // and "p" match in either case and open DocViewerActivity. Every other type opens
            // ContentDisplayActivity.
            if (content.type == "f") {
                val activity = fragment.requireActivity()
                AppNavigator.openFlashCards(activity, "" + content.conId, "" + content.baseCourseId)
            } else {
                val intent = if (content.type.equals("t", ignoreCase = true) ||
                    content.type.equals("p", ignoreCase = true)
                ) {
                    Intent(fragment.activity, DocViewerActivity::class.java)
                } else {
                    Intent(fragment.activity, ContentDisplayActivity::class.java)
                }
                val bundle = Bundle()
                bundle.putLong("conId", content.conId)
                bundle.putString("contentType", content.type)
                bundle.putString("click_src", "Learn Tab Activation Document")
                bundle.putString("click_src_name", "Learn Tab")
                intent.putExtras(bundle)
                fragment.startActivity(intent)
            }
            CommonUtil.Companion.logContentClick(fragment.activity, "Learn Tab Activation Document", content.type)
            fragment.secondaryPrefs!!.edit().putBoolean("user_activation_read_doc", true).apply()
            GetStartedBlocks.BlockItem()
            // Move the opened block just before the last entry
            val blockItem = fragment.getStartedBlockList[position]
            fragment.getStartedBlockList.removeAt(position)
            // With four blocks and position 0, the removal leaves three and the block returns at
            // index 2. With a single block the index would be -1, so maxOf clamps it to 0.
            fragment.getStartedBlockList.add(maxOf(0, fragment.getStartedBlockList.size - 1), blockItem)
        }
    }
}
