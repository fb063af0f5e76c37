/*
 * Handles a tap on an activation video shown in a bottom sheet. It closes the sheet and opens the
 * tapped content in a screen chosen by its content type. It then logs the click and records the
 * watch-video activation step in both the fragment's activationFlags map and its preferences.
 * Last, it moves the get-started block at the constructor's position to near the end of
 * getStartedBlockList.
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
import com.valmerix.datamodels.GetStartedData
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class ActivationVideoClickCallback(private val fragment: LearnFragmentNew, private val bsd: BottomSheetDialog,
                                   private val finalVideos: ArrayList<Content>,
                                   private val position: Int
): ItemClickListener {
    override fun onItemClick(i: Int, view: View) {
        // Nothing runs once the fragment is detached, since requireActivity and startActivity both
        // need an attached host.
        if (fragment.isAdded) {
            bsd.dismiss()
            val content = finalVideos[i]
            // Type "f" opens flash cards with no analytics extras, and this match is
            // case-sensitive; "t" and "p" below are matched ignoring case.
            if(content.type=="f")
                AppNavigator.openFlashCards(fragment.requireActivity(), "${content.conId}", "${content.baseCourseId}")
            else{
                val intent = if(content.type.equals("t", true)
                    || content.type.equals("p", true))
                    Intent(fragment.activity, DocViewerActivity::class.java)
                else Intent(fragment.activity, ContentDisplayActivity::class.java)
                val analyticsBundle = Bundle()
                analyticsBundle.putLong("conId", content.conId)
                analyticsBundle.putString("contentType", content.type)
                analyticsBundle.putString("click_src", "Learn Tab Activation Video")
                analyticsBundle.putString("click_src_name", "Learn Tab")
                intent.putExtras(analyticsBundle)
                fragment.startActivity(intent)
            }
            // The click is logged for every content type, including flash cards.
            CommonUtil.logContentClick(fragment.activity, "Learn Tab Activation Video", content.type)
            fragment.activationFlags!!.put("user_activation_watch_video", true)
            fragment.preferences!!.edit().putBoolean("user_activation_watch_video", true).apply()

            GetStartedData.BlockItem()
            // Move the completed block to just before the last entry
            val list = fragment.getStartedBlockList
            // Example: with four blocks and position 1, removal leaves three, so the block goes
            // back in at index 2, second-last of four. A one-item list puts it back at index 0.
            // position must be a valid index that holds a non-null item.
            val item = list[position]!!
            list.removeAt(position)
            list.add(maxOf(0, list.size - 1), item)
        }

    }

}
