/*
 * Handles item clicks for three lists, choosing the branch by type. Type 0 handles course cards on
 * the plans purchase fragment, type 1 leaderboard entries in the feed adapter, and any other value
 * coupons on the plan selection fragment. target is cast to the host of that list and each item to
 * its model. The list passed in must therefore hold Course, ChatList or CouponModel entries for
 * those types respectively. Every branch ignores positions outside the list before doing anything.
 */
package com.valmerix.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import com.valmerix.adapter.FeedAdapter
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.ChatList
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.CouponModel
import com.valmerix.ui.gifting.ui.SelectPlanFragment
import com.valmerix.util.AppNavigator

class ItemClickHandler : ItemClickListener {
    private val type: Int
    private val target: Any?
    private val items: ArrayList<*>?

    constructor(arList: ArrayList<*>?, fragment: Fragment?, type: Int) {
        this.type = type
        this.target = fragment
        items = arList
    }

    /**
     * This constructor fixes type 1, so the adapter branch runs.
     */
    constructor(adapter: FeedAdapter?, arrayList: ArrayList<*>?) {
        type = 1
        this.target = adapter
        items = arrayList
    }

    override fun onItemClick(position: Int, v: View) {
        when (type) {
            0 -> {
                val fragment = target as PlansPurchaseFragment
                // A position of -1, or one past the end, does nothing, not even the analytics
                // event.
                if (position > -1 && position < items!!.size) {
                    if (fragment.canOpenCourse) {
                        // View.foreground exists only from API 23, so older devices get no ripple
                        // or reset.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            v.foreground = fragment.resources.getDrawable(com.valmerix.R.drawable.ripple_for_cv)
                        }
                        val activity = fragment.requireActivity()
                        val courseId = (items[position] as Course).courseId
                        AppNavigator.openCourse(activity, courseId)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // When courses cannot be opened, any ripple left from before is cleared.
                        // The event below is logged in both cases.
                        v.foreground = ColorDrawable(Color.TRANSPARENT)
                    }
                    fragment.firebaseAnalytics!!.logEvent("Sub_courses_for_you_click", null)
                }
            }
            1 -> {
                val adapter = target as FeedAdapter
                if (position > -1 && position < items!!.size) {
                    adapter.analytics.logEvent("feed_leaderboard_click", null)
                    // The tapped entry's userId opens that user's profile from the adapter's
                    // activity.
                    val userId = (items[position] as ChatList).userId
                    AppNavigator.openProfile(adapter.activity, userId)
                }
            }
            else -> {
                val fragment = target as SelectPlanFragment
                if (position > -1) {
                    if (position < items?.size!!) {
                        fragment.firebaseAnalytics.logEvent("SubScr_coupon_apply_click", null)
                        val couponCode = (items?.get(position) as CouponModel?)?.code
                        val coupon = items!![position] as CouponModel?
                        val amount: Double? = coupon?.amount
                        fragment.decimalFormat.format(amount)
                        if (couponCode != null) {
                            // Applied as a typed code is (SelectPlanFragment reprices the plans);
                            // a null coupon code applies nothing while the list still closes.
                            fragment.viewModel.referralCode.value = couponCode
                        }
                        // Dismissing a dialog on a finishing activity can fail, so it is skipped.
                        if (!fragment.requireActivity().isFinishing) {
                            fragment.alertDialogCoupons.dismiss()
                        }
                    }
                }
            }
        }
    }

}
