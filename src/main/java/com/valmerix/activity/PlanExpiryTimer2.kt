/*
 * Ticks once per second until an offer runs out. On each tick it writes the remaining time as an
 * offer ending label into the fragment's timer text view. When the countdown ends, the fragment's
 * subscription data request runs again.
 */
package com.valmerix.activity

import android.os.CountDownTimer
import android.text.TextUtils
import com.valmerix.datamodels.SubscriptionPaymentData
import java.util.Locale
import java.util.concurrent.TimeUnit

class PlanExpiryTimer2(
    val paymentData: SubscriptionPaymentData,
    val fragment: PlansPurchaseFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        val format: String
        val data = paymentData
        // A non-empty offer title is put in front of the label; an empty or null title falls back
        // to the word Offer.
        if (!TextUtils.isEmpty(data.getOfferTitle())) {
            // Minutes and seconds are what is left after taking off whole hours and whole minutes.
            // For example, 3,723,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3723 - 3720 = 3
            // seconds, shown as 01h 02m 03s. Hours are not capped at 24, so 90,000,000 ms shows as
            // 25h.
            format = String.format(
                Locale.ENGLISH,
                "${data.getOfferTitle()} ending in %02dh %02dm %02ds",
                java.util.concurrent.TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(java.util.concurrent.TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            )
        } else if (TextUtils.isEmpty(data.getOfferTitle())) {
            format = String.format(
                Locale.ENGLISH,
                "Offer ending in %02dh %02dm %02ds",
                java.util.concurrent.TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(java.util.concurrent.TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            )
        } else {
            format = " "
        }
        fragment.binding.tvTimer.text = format
    }

    /**
     * When the countdown ends, new subscription data is fetched. This may supply a new offer.
     */
    override fun onFinish() {
        fragment.apiCallForSubscriptionData()
    }
}
