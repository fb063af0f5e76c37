/*
 * Serves as one click listener for many unrelated screens, with caseId choosing the action and
 * target cast to the type that case needs. Cases 0 and 5 close an activity, and case 1 closes a
 * locked-plan dialog. Cases 2 to 4 start other activities from fragments, 6 and 7 hand the click
 * on to existing handlers, and 8 expands a question's text. Any other caseId cancels a WebDialog.
 * Pairing a caseId with a target of another type fails with ClassCastException when clicked.
 */
package com.valmerix.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.valmerix.databinding.DialogAttemptTestBinding
import com.valmerix.databinding.InfinityOldBinding
import com.valmerix.fragment.ExploreFragment
import com.valmerix.fragment.LearnFragment
import com.valmerix.fragment.RecommendedCourseFragment
import com.valmerix.leaderboardgroupchat.AttachQuestionActivity
import com.valmerix.ui.AnalysisFragNewKot
import com.valmerix.ui.activities.MyPurchasesActivityK
import com.valmerix.util.CommonUtil
import com.facebook.internal.WebDialog
import android.animation.ObjectAnimator

internal class MultiClickListener(
    private val target: Any,
    private val caseId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseId) {
            0 -> (target as AskValmerixAi).finish()
            1 -> {
                val fragment = target as PlansPurchaseFragment
                // The dialog is dismissed only while the fragment is attached and its activity is
                // neither finishing nor destroyed. lockedDialog must be non-null at that point, or
                // the !! throws.
                if (fragment.isAdded && !fragment.requireActivity().isFinishing &&
                    !fragment.requireActivity().isDestroyed
                ) {
                    fragment.lockedDialog!!.dismiss()
                }
            }
            2 -> {
                val fragment = target as ExploreFragment
                val bundle = Bundle()
                bundle.putString("catId", fragment.catId)
                bundle.putString("catName", fragment.catName)
                fragment.startActivity(
                    Intent(fragment.activity, CategoryCourseActivity::class.java).putExtras(bundle)
                )
            }
            3 -> {
                val fragment = target as LearnFragment
                // Fewer than 4 tests opens the recommended list, and 4 or more opens the
                // unattempted list. So a count of 3 goes to RecommendedTestActivity and 4 goes to
                // UnAttemptedTestActivity.
                if (fragment.testCount < 4) {
                    fragment.startActivity(Intent(fragment.activity, RecommendedTestActivity::class.java))
                } else {
                    fragment.startActivity(Intent(fragment.activity, UnAttemptedTestActivity::class.java))
                }
            }
            4 -> {
                val fragment = target as RecommendedCourseFragment
                CommonUtil.recordPaymentSource(fragment.activity, "LearnTab Header Course old")
                val bundle = Bundle()
                bundle.putString("catId", fragment.selectedCategoryId)
                bundle.putString("catName", fragment.selectedCategoryName)
                bundle.putString("courseId", "0")
                bundle.putString("source", "Learn Tab Header Course")
                bundle.putString(
                    "ad_text_old",
                    (fragment.binding.infinityOld as InfinityOldBinding).tvBannerTitle.text.toString()
                )
                val intent = Intent(fragment.activity, PaymentBaseActivity::class.java)
                intent.putExtras(bundle)
                // The reorder flag is set only when REORDER_TASKS is granted. It brings an
                // existing PaymentBaseActivity to the front instead of stacking a new one.
                // Assigning flags replaces any earlier flags on the intent.
                if (ContextCompat.checkSelfPermission(
                        fragment.activity!!,
                        "android.permission.REORDER_TASKS"
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                fragment.startActivity(intent)
                val eventBundle = Bundle()
                // The same banner title sent as the "ad_text_old" extra is logged with the
                // analytics event.
                eventBundle.putString("Ad_Text_old", (fragment.binding.infinityOld as InfinityOldBinding).tvBannerTitle.text.toString())
                fragment.analytics.logEvent("LearnScr_headerCourseScr_Infinity_Ad_c_o", eventBundle)
            }
            5 -> (target as AttachQuestionActivity).finish()
            6 -> AnalysisFragNewKot.callInitViews15(target as AnalysisFragNewKot, view)
            // Clicks the purchases screen's action button in code, which runs whatever listener
            // that button has.
            7 -> (target as MyPurchasesActivityK).binding.actionButton.callOnClick()
            8 -> {
                val binding = target as DialogAttemptTestBinding
                // Expands the text by animating its maxLines
                val maxLines = intArrayOf(500)
                // With a single value, ObjectAnimator reads the start from the view's current
                // maxLines and calls setMaxLines up to 500 over 100 ms.
                ObjectAnimator.ofInt(binding.questionText, "maxLines", *maxLines).setDuration(100L).start()
                // Hiding the see-more text stops the expansion from being started again.
                binding.seeMoreText.visibility = View.GONE
            }
            else -> (target as WebDialog).cancel()
        }
    }
}
