package com.valmerix.activity

import android.text.SpannableString
import com.valmerix.util.CommonUtil

/**
 * Shows the current price with its currency symbol and format, then starts the countdown.
 * isRemovingItem is passed through unchanged.
 */
class PlanPriceUpdater(val fragment: PlansPurchaseFragment, val isRemovingItem: Boolean) : Runnable {
    override fun run() {
        val binding = fragment.binding
        val string: SpannableString = CommonUtil.getSpannablePrice(fragment.currencySymbol + fragment.priceFormat.format(fragment.currentPrice))
        binding.reviewCountText.setText(string)
        fragment.startPriceCountdown(isRemovingItem)
    }
}
