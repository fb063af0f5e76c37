/*
 * Counts down once per second until the given duration runs out. Each tick writes the remaining
 * time as bold hours:minutes:seconds, with a timer icon, into one TextView, and a fixed promo line
 * into the other. onFinish does nothing, so the last tick's text stays.
 */
package com.valmerix.viewPagerLooping

import android.os.CountDownTimer
import android.text.Html
import android.widget.TextView
import com.valmerix.DrawableResources
import java.util.Locale
import java.util.concurrent.TimeUnit

class FlashSaleTimer(
    private val tvTimer: TextView, private val tvUnlockINR: TextView, millis: Long
) : CountDownTimer(millis, 1000) {
    override fun onTick(millis: Long) {
        // Each field is the remainder left after the larger units are removed, e.g. 3,725,000 ms
        // gives 1 h, 62−60 = 2 min and 3725−3720 = 5 s, shown as 01:02:05.
        val convertedMilli = String.format(
            Locale.ENGLISH, "Offer ends in:<b>" + " %02d:%02d:%02d" + "</b>",
            TimeUnit.MILLISECONDS.toHours(millis),
            TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    millis,
                ),
            ),
            TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millis),
            ),

            )
        tvTimer.text = Html.fromHtml(convertedMilli)
        tvTimer.setCompoundDrawablesWithIntrinsicBounds(
            DrawableResources.ic_timer_flash_sale,
            0,
            0,
            0
        )
        tvUnlockINR.text = Html.fromHtml("Unlock all Docs, Videos & Tests with <b>PROMO200</b>")
    }

    override fun onFinish() {}
}
