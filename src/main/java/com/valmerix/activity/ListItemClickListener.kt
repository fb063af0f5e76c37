/*
 * Routes a list-item click to one of two actions chosen by kind. Kind 0 applies the tapped coupon
 * through the activity reached from a CouponsResolver and closes its coupon dialog. Any other kind
 * opens the test instructions for the tapped trending test. The fragment and data arguments must
 * match the kind, because each branch casts them without checking.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.datamodels.CouponModel
import com.valmerix.datamodels.SearchResult
import com.valmerix.datamodels.Test
import com.valmerix.callback.ItemClickListener
import com.valmerix.fragment.RecommendedTestFragment
import com.valmerix.retrofit2.ResponseResolver
import java.io.Serializable
import com.valmerix.util.AppNavigator

class ListItemClickListener(val fragment: ResponseResolver<*>, val data: Serializable, val kind: Int): ItemClickListener {
    override fun onItemClick(position: Int, view: View?) {
        when(kind) {
            0 ->  {
                val couponsResolver = fragment as CouponsResolver
                val list = data as ArrayList<*>
                couponsResolver.apply {
                    // Out-of-range positions, including -1, are ignored, so a click with a stale
                    // position on an empty list does nothing.
                    if (position > -1 && position < list.size) {
                        activity.firebaseAnalytics.logEvent("SubScr_coupon_apply_click", null)
                        // The discount is formatted with the activity's decimalFormat first, so
                        // applyCoupon receives the code together with a formatted string.
                        activity.applyCoupon(
                            (list[position] as CouponModel).getCode(),
                            activity.decimalFormat.format((list[position] as CouponModel).getDiscount())
                        )
                        if (!activity.isFinishing)
                            activity.couponsDialog?.dismiss()
                    }
                }
            }
            else -> {
                val recommendedTest = fragment as RecommendedTestFragment.TrendingTestsResolver
                val searchResult = data as SearchResult
                recommendedTest.outer.run {
                    analytics.logEvent("LearnScr_headerTestScr_trending_click", null)
                    val test = searchResult.test[position] as Test
                    AppNavigator.openTestInstructions(activity, test.getQuizId(), "", test.getCourseId())
                }
            }
        }
    }
}
