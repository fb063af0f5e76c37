package com.valmerix.Course

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.adapter.CourseCategoryAdapter3
import com.valmerix.adapter.CourseListAdapter2
import com.valmerix.adapter.FeedAdapter
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * One click listener for several screens; kind decides how target and payload are read. Kind 5 is
 * a category chip of [CourseCategoryAdapter3], kind 7 a course row of [CourseListAdapter2]; both
 * read the position from the holder at click time. Kind 1 is the "not now" of the course screen's
 * store rating card, kind 3 the plan expiry text, and kinds 2 (home) and 6 (feed) are the referral
 * sheet's other share buttons, beside the ones the sheet's other listeners handle.
 */
class CourseActionClickListener2(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val activity = target as CourseActivity
                val dialog = payload as BottomSheetDialog
                CommonUtil.logRatingEvent(1, activity.activity, activity.userCacheManager!!.getUserId(), "PlayStore_Rate_No")
                val bundle = Bundle()
                bundle.putString("Screen_Name", "Course Screen")
                activity.viewModel.firebaseAnalytics.logEvent("PlayStore_Rating_Dismiss", bundle)
                dialog.dismiss()
            }
            2 -> {
                val activity = target as HomeActivity
                val dialog = payload as BottomSheetDialog
                activity.firebaseAnalytics.logEvent("Share_popup1_whatsapp", null)
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.dismiss()
                }
                CommonUtil.shareAppOnWhatsApp(activity)
            }
            3 -> {
                val fragment = target as PlansPurchaseFragment
                val prefix = payload as String
                Toast.makeText(fragment.requireContext(), prefix + fragment.subscriptionViewModel.expiryText, Toast.LENGTH_SHORT).show()
            }
            6 -> {
                val adapter = target as FeedAdapter
                val dialog = payload as BottomSheetDialog
                adapter.analytics.logEvent("Share_popup1_share", null)
                if (!adapter.activity.isFinishing && !adapter.activity.isDestroyed) {
                    dialog.dismiss()
                }
                CommonUtil.shareApp(adapter.activity)
            }
            5 -> {
                val adapter = target as CourseCategoryAdapter3
                val holder = payload as CourseCategoryAdapter3.CategoryViewHolder
                val position = holder.bindingAdapterPosition
                // A holder that is no longer bound (-1) ignores the tap.
                if (position == -1) return
                // The listener marks the chip (selectedIndex) and refreshes the adapter itself.
                adapter.listener.onItemClick(position, view)
            }
            7 -> {
                val adapter = target as CourseListAdapter2
                val holder = payload as CourseListAdapter2.CourseViewHolder
                val position = holder.bindingAdapterPosition
                if (position == -1) return
                adapter.callback.onItemClick(position, view)
            }
        }
    }
}
