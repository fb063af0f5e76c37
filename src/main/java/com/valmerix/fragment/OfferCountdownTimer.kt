/*
 * Runs a one-second countdown that mirrors the remaining time into the fragment. Whole seconds
 * left go into infinityTimeSeconds, and the formatted "Offer ends in" text goes to both the
 * infinity banner timer and the variants timer. On finish, only the banner timer is hidden and the
 * seconds reset to zero.
 */
package com.valmerix.fragment

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import java.util.Locale
import java.util.concurrent.TimeUnit

class OfferCountdownTimer(
    millisInFuture: Long,
    private val fragment: LearnFragmentNew
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // This holds whole seconds, truncated: 5,999 ms left gives 5.
        val millis = millisUntilFinished / 1000
        fragment.infinityTimeSeconds = millis
        val timeFormatted = String.format(
            Locale.ENGLISH,
            "Offer ends in: %02dh %02dm %02ds",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
        )
        (fragment.binding.infinityBanner.tvTimer as TextView).text = timeFormatted
        fragment.binding.layoutVariants.timerText.text = timeFormatted
    }

    override fun onFinish() {
        (fragment.binding.infinityBanner.tvTimer as TextView).visibility = View.GONE
        fragment.infinityTimeSeconds = 0
    }
}
