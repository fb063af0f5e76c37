/*
 * Handles clicks on the learn tab's pricing link (action 0) and its retry button (any other
 * action), reading the fragment's category, analytics and binding through with(learnFragment). The
 * pricing branch needs a network and opens the payment screen. The retry branch reloads the tab's
 * sections when online and otherwise shows a progress spinner briefly.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.base.BaseBindingFragment
import com.valmerix.databinding.ContentDataBinding
import com.valmerix.util.CommonUtil

class LearnTabClickListener(private val learnFragment: LearnFragmentNew, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        with(learnFragment) {
                when (action) {
                    0 -> { // ValmeRix pricing click
                        // Returns before any analytics event, so offline taps are not logged.
                        if (!BaseBindingFragment.isNetworkConnected(requireActivity())) {
                            androidx.activity.i0.showNoInternetToast(learnFragment, "requireActivity()")
                            return
                        }
                        firebaseAnalytics!!.logEvent("LearnScr_otheropt_pricing_click", null)
                        CommonUtil.logScreenEvent(activity, "Learn Tab ValmeRix Pricing")
                        val bun = Bundle()
                        bun.putString("catId", catId)
                        bun.putString("catName", categoryName)
                        // A fixed course id of "0" is sent; only the category id and name come
                        // from the fragment.
                        bun.putString("courseId", "0")
                        bun.putString("source", "ValmeRix Pricing Learn Tab")
                        val intent = Intent(activity, PaymentBaseActivity::class.java)
                        intent.putExtras(bun)
                        startActivity(intent)

                        // This second event is logged after startActivity has been called.
                        firebaseAnalytics!!.logEvent("LearnTab_valmerix_pricing_text_ad", null)
                    }
                    else -> { // Retry Click listener
                        if (CommonUtil.isInternetAvailable(mContext!!)) {
                            firebaseAnalytics?.logEvent("Offline_scr_retry", null)

                            // Reloads recently viewed items, enrolled courses, weak topics, streak
                            // data and banners, in that order.
                            loadRecentlyViewed()
                            fetchEnrolledCourses()
                            loadWeakTopics()
                            fetchStreakData()
                            refreshBanners()
                        } else {
                            ((binding as ContentDataBinding).itemViewHorizontal.pbTryAgain as ProgressBar).visibility = View.VISIBLE
                            // Offline, the spinner shows for 1200 ms on the main looper and is
                            // then hidden, so a tap still gives visible feedback although nothing
                            // is requested.
                            Handler(Looper.getMainLooper())
                                .postDelayed(
                                    { ((binding as ContentDataBinding).itemViewHorizontal.pbTryAgain as ProgressBar).visibility = View.GONE },
                                    1200L
                                )
                        }
                    }
                }
            }
    }
}
