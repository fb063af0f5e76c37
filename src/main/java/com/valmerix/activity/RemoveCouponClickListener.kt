package com.valmerix.activity

import android.view.View

/**
 * The remove icon of the plans screen's cached coupon box (kind 3): the saved coupon is dropped
 * from memory and preferences and the referral entry shows again, as when no usable coupon is
 * stored.
 */
class RemoveCouponClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val it = target as PlansPurchaseFragment
        it.couponCode = ""
        it.binding.llCachedCoupon.clCachedCoupon.visibility = View.GONE
        it.binding.llApplyReferral.visibility = View.VISIBLE
        it.subscriptionViewModel.defaultPreferences.edit().putString("valid_coupon_code", "").apply()
    }
}
