package com.valmerix.Course

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PlansPurchaseFragment
import com.valmerix.adapter.FeedAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.util.CommonUtil

/**
 * One click listener for several screens; kind decides how target and payload are read:
 * 1 course rating card "not now" (CourseActivity, sheet), 2 home referral sheet WhatsApp button
 * (HomeActivity, sheet), 3 plan expiry text (PlansPurchaseFragment, message prefix), 5 and 7 a row of
 * CourseCategoryAdapter3 / CourseListAdapter2 (the adapter's ItemClickListener, holder), 6 feed
 * referral sheet share (FeedAdapter, sheet).
 */
class CourseActionClickListener2(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val course = target as CourseActivity
                val bottomSheet = payload as BottomSheetDialog
                // Logged as a rating of 1 with PlayStore_Rate_No, as the quiz result screen's
                // "not now" does; then the sheet closes.
                CommonUtil.logRatingEvent(1, course.activity, course.userCacheManager?.getUserId(), "PlayStore_Rate_No")
                bottomSheet.dismiss()
            }
            2 -> {
                // Same as the feed's referral sheet WhatsApp button (DispatchClickListener 4).
                val activity = target as HomeActivity
                val dialog = payload as BottomSheetDialog
                activity.firebaseAnalytics.logEvent("Share_popup1_whatsapp", null)
                if (!activity.isFinishing && !activity.isDestroyed) dialog.dismiss()
                CommonUtil.shareAppOnWhatsApp(activity)
            }
            3 -> {
                // PlanExpiryTimer keeps the remaining time in subscriptionViewModel.expiryText.
                val fragment = target as PlansPurchaseFragment
                val prefix = payload as String
                Toast.makeText(fragment.requireContext(), prefix + fragment.subscriptionViewModel.expiryText, Toast.LENGTH_SHORT).show()
            }
            5, 7 -> {
                val holder = payload as RecyclerView.ViewHolder
                val position = holder.bindingAdapterPosition
                // A holder that is no longer bound (-1) ignores the tap.
                if (position == -1) return
                // For the chips the listener marks the chip (selectedIndex) and refreshes the
                // adapter itself.
                (target as? ItemClickListener)?.onItemClick(position, view)
            }
            6 -> {
                // Same as the home referral sheet's share row (PageClickListener 3).
                val adapter = target as FeedAdapter
                val dialog = payload as BottomSheetDialog
                adapter.analytics.logEvent("Share_popup1_share", null)
                if (!adapter.activity.isFinishing && !adapter.activity.isDestroyed) dialog.dismiss()
                CommonUtil.shareApp(adapter.activity)
            }
        }
    }
}
