/*
 * Runnable that measures activation progress as the fragment's activated items plus the started
 * blocks counted as complete. It shows the result in the activation card's ratio text and progress
 * bar, stores it on the first block and caches the block list. When the count reaches the block
 * list size for the first time, it shows a congrats card and saves a completion flag; later runs,
 * or a count above the list size, hide the banner instead. When anything is done, it also moves
 * the activation card between two slots of llFirst based on the launch count.
 */
package com.valmerix.fragment

import android.text.TextUtils
import android.view.View
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.util.CommonUtil
import com.google.gson.Gson

class LearnProgressRunnable(
    @JvmField val fragment: LearnFragmentNew,
    @JvmField val linkDoneCount: IntArray,
    @JvmField val doneCount: IntArray,
    @JvmField val total: Int
) : Runnable {

    override fun run() {
        // linkDoneCount is added to rather than reset, so whatever value the caller's array
        // already holds carries into the total.
        var activatedCount = fragment.countActivatedItems()
        for (i in fragment.getStartedBlockList.indices) {
            // A block counts when it is marked done, or when it has a link and the preference
            // keyed by its title name is true.
            if (fragment.getStartedBlockList[i]!!.isDone() || (!TextUtils.isEmpty(
                    fragment.getStartedBlockList[i]!!.getLink()
                ) && fragment.preferences!!.getBoolean(
                    fragment.getStartedBlockList[i]!!.getTitleName(),
                    false
                ))
            ) {
                val prefinwebToget = fragment.getStartedBlockList[i]
                val details = Gson().toJson(prefinwebToget)
                linkDoneCount[0]++
            }
        }
        // For example, 2 activated items and 3 qualifying blocks give 5, shown as "5/8" when total
        // is 8.
        doneCount[0] = activatedCount + linkDoneCount[0]
        doneCount[0].toString()
        val binding = fragment.binding as ContentDataBinding?
        binding!!.userActivation.tvGetStartedRatio.text = String.format("%s/%s", doneCount[0], total)
        binding.userActivation.pbGetStarted.max = total
        binding.userActivation.pbGetStarted.progress = doneCount[0]
        // The done count is set on the first block before caching, so the saved JSON includes it.
        if (!fragment.getStartedBlockList.isNullOrEmpty()) {
            val prefinwebToget = fragment.getStartedBlockList[0]
            if (prefinwebToget != null) prefinwebToget.setDoneCount(doneCount[0])
        }
        // Caching is skipped while detached, because requireActivity would throw then.
        if (fragment.isAdded) {
            val prefinwebToget = fragment.requireActivity()
            val details = Gson().toJson(fragment.getStartedBlockList)
            CommonUtil.saveCacheData(prefinwebToget, "get_started_block", details)
        }

        // With nothing done, neither the completion handling nor the card move runs.
        if (doneCount[0] != 0) {
            // Completion is judged against the block list size, not against total.
            if (doneCount[0] == fragment.getStartedBlockList.size) {
                // The saved preference makes this congrats branch run once; later runs fall to the
                // else branch and hide the banner.
                if (!fragment.preferences!!.getBoolean(
                        "USER_ACTIVATION_COMPLETE_NEW",
                        false
                    )
                ) {
                    binding.userActivation.tvTitle.text = String.format(
                        "Congrats %s!",
                        CommonUtil.userFirstName(fragment.activity)
                    )
                    val str_g7 = String.format(
                        "You’re all set for your %s preparation<br>Happy learning with ValmeRix!",
                        fragment.categoryName
                    )
                    binding.userActivation.tvSubTitle.text = (CommonUtil.formatHtml(str_g7))
                    binding.userActivation.tvGetStartedRatio.visibility = View.GONE
                    binding.userActivation.rlProgress.visibility = View.GONE
                    binding.userActivation.tvSubText.visibility = View.GONE
                    binding.userActivation.rvGetStartedBlock.visibility = View.GONE
                    binding.userActivation.cvActivationComplete.visibility = View.VISIBLE
                    fragment.bannerShown = true
                    // The in-memory flag map is updated alongside the stored preference.
                    fragment.activationFlags!!["USER_ACTIVATION_COMPLETE_NEW"] = true
                    fragment.preferences!!.edit()
                        .putBoolean("USER_ACTIVATION_COMPLETE_NEW", true).apply()
                } else {
                    fragment.setBannerVisible(false)
                }
            } else if (doneCount[0] > fragment.getStartedBlockList.size) {
                // A count above the list size saves completion and hides the banner without ever
                // showing the congrats card.
                fragment.preferences!!.edit()
                    .putBoolean("USER_ACTIVATION_COMPLETE_NEW", true).apply()
                fragment.setBannerVisible(false)
            }
            // getChildAt returns null when llFirst has too few children, so the id access throws
            // and is caught here, leaving the layout as it was.
            try {
                fragment.appLaunchCount.toString()
                // Alternate the card between slot 1 and slot 5 depending on the launch count parity
                if (fragment.appLaunchCount % 2 == 0L) {

                    // The card moves only if it is in the expected slot, so repeated runs with the
                    // same parity leave it where it is.
                    if (binding.llFirst.getChildAt(1).id == binding.userActivation.root.id) {
                        val currentview = binding.llFirst.getChildAt(1)
                        binding.llFirst.removeViewAt(1)
                        binding.llFirst.addView(currentview, 5)
                    }
                } else {
                    if (binding.llFirst.getChildAt(5).id == binding.userActivation.root.id) {
                        val currentview2 = binding.llFirst.getChildAt(5)
                        binding.llFirst.removeViewAt(5)
                        binding.llFirst.addView(currentview2, 1)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
