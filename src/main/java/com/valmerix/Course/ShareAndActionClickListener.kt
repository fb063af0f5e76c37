package com.valmerix.Course

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.adapter.CourseEnrollAdapter
import com.valmerix.adapter.FeaturedContentAdapter
import com.valmerix.datamodels.FeedItem2
import com.valmerix.util.CommonUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * One click listener for several screens; kind decides how target and payload are read. Kind 1 is
 * the upgrade bar of the free-attempts sheet on the sub-course screen, kind 2 the share row of the
 * home referral sheet, kind 5 a row of the course enroll list, kind 6 the featured content card.
 */
class ShareAndActionClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val activity = target as SubCourseActivity
                val dialog = payload as BottomSheetDialog
                val bundle = Bundle()
                bundle.putInt("bundleId", activity.bundleId)
                bundle.putString("catName", activity.viewModel.catName)
                bundle.putString("courseId", activity.viewModel.courseId)
                bundle.putString("source", "Dynamic Test Screen")
                activity.viewModel.firebaseAnalytics.logEvent("PrctRev_atmpt_instr_upgrd", null)
                activity.startActivity(Intent(activity, PaymentBaseActivity::class.java).putExtras(bundle))
                dialog.dismiss()
            }
            2 -> {
                val activity = target as HomeActivity
                val dialog = payload as BottomSheetDialog
                activity.firebaseAnalytics.logEvent("Popup_LearnEarn_share_click", null)
                dialog.dismiss()
                CommonUtil.shareApp(activity)
            }
            5 -> {
                val adapter = target as CourseEnrollAdapter
                val holder = payload as CourseEnrollAdapter.CourseEnrollViewHolder
                adapter.listener.onItemClick(holder.adapterPosition, view)
            }
            6 -> {
                val adapter = target as FeaturedContentAdapter
                val item = payload as FeedItem2
                CommonUtil.openDeepLink(item.contentLink, adapter.activity, "Featured Content")
            }
        }
    }
}
