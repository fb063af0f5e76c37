/*
 * Routes item taps from two lists according to the type code given at construction. Type 0 treats
 * data as the coupon list of a CouponListResolver host, applies the tapped coupon's code and
 * closes the coupon dialog. Every other type treats data as a SearchResult from a
 * RecommendedDocFragment.TestsResponseResolver and opens the tapped test's instructions. resolver
 * and data must match the chosen type, or the casts throw ClassCastException.
 */
package com.valmerix.activity

import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.CouponModel
import com.valmerix.datamodels.SearchResult
import com.valmerix.datamodels.Test
import com.valmerix.fragment.RecommendedDocFragment
import com.valmerix.retrofit2.ResponseResolver
import java.io.Serializable
import com.valmerix.util.AppNavigator

class ItemClickDispatcher2(
    val resolver: ResponseResolver<*>,
    val data: Serializable,
    val type: Int
) : ItemClickListener {
    override fun onItemClick(i: Int, view: View?) {
        when(type){
            // Coupon
            0 -> {
                val outer = (this.resolver as CouponListResolver).host
                val list = data as ArrayList<*>
                // Indexes outside the list are ignored, so a tap on a position the list no longer
                // holds does nothing.
                if (i > -1 && i < list.size) {
                    val preference = outer.token
                    outer.firebaseAnalytics.logEvent("SubScr_coupon_apply_click", null)
                    val cValue = (list[i] as CouponModel).code
                    val amountSaved =
                        (list[i] as CouponModel).amount
                    val numberFormat = outer.numberFormat
                    numberFormat.format(amountSaved)
                    outer.applyCoupon(cValue)
                    // The coupon dialog is dismissed only while the host activity is not
                    // finishing, after applyCoupon has been called.
                    if (!outer.isFinishing) {
                        outer.couponDialog.dismiss()
                    }
                }
            }

            // Recommended Doc Tests
            else -> {
                val outer = (this.resolver as RecommendedDocFragment.TestsResponseResolver).outer
                val searchResult = data as SearchResult
                outer.firebaseAnalytics.logEvent("LearnScr_headerTestScr_trending_click", null)
                val test = searchResult.test[i] as Test
                // The test's id and courseId are read from the Test found at the tapped index of
                // searchResult.test.
                AppNavigator.openTestInstructions(outer.activity, test.id, "", test.courseId)
            }
        }
    }
}
