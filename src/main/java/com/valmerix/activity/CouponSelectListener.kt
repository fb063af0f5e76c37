/*
 * Handles a tap on a coupon row in PlansPurchaseFragment. For a valid position it logs an
 * analytics event, formats the coupon amount with the fragment's priceFormat, applies the coupon
 * code through applyReferral2 and closes the fragment's active dialog.
 */
package com.valmerix.activity

import android.util.Log
import android.view.View
import com.valmerix.callback.ItemClickListener
import com.valmerix.datamodels.CouponModel
import java.util.ArrayList

internal class CouponSelectListener(
    private val fragment: PlansPurchaseFragment,
    private val couponList: ArrayList<CouponModel?>?
) : ItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        fragment.run {
            // Only positions from 0 to size minus 1 are handled; a null list throws here through
            // the !! on size.
            if(position>-1 && position<couponList?.size!!) {
                Log.e("helloCoupon", "" + currencyType)
                firebaseAnalytics!!.logEvent("SubScr_coupon_apply_click", null)
                // The amount and the code are both forced non-null, so a null entry or field
                // throws.
                val couponAmount = couponList[position]?.amount!!
                val couponOffAmount =
                    priceFormat.format(couponAmount)

                Log.e("couponOffAmountApply", "" + couponOffAmount)
                applyReferral2(couponList[position]?.code!!, couponOffAmount)
                // The dialog is dismissed only while the host activity is not finishing.
                if (!requireActivity().isFinishing) {
                    activeDialog?.dismiss()
                }
                Log.e("bbb", "dismiss-api")
            }
        }

    }
}
