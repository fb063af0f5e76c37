/*
 * Counts down from a server-supplied duration in one-second ticks. Each tick writes an "Offer ends
 * in" hours/minutes/seconds label into the fragment's banner and saves the remaining milliseconds
 * to the fragment's preferences under "banner_timer". When the countdown finishes, the label is
 * made invisible.
 */
package com.valmerix.fragment

import android.os.CountDownTimer
import android.view.View
import java.util.Locale
import java.util.concurrent.TimeUnit

class BannerCountdownTimer(
    timeFromServer: Long,
    private val fragment: LearnFragmentNew
) : CountDownTimer(timeFromServer, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Minutes and seconds are remainders after removing whole hours and whole minutes, so
        // 3,725,000 ms gives 1h, 62−60=2m and 3725−3720=5s, which prints "01h 02m 05s". Hours are
        // not wrapped, so 100 or more hours print three digits.
        val timeFormatted = String.format(
            Locale.ENGLISH,
            "Offer ends in: %02dh %02dm %02ds",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS
                            .toHours(millisUntilFinished)
                    ),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            millisUntilFinished
                        )
                    )
        )

        fragment.binding.multiLayout.label.text = timeFormatted
        fragment.preferences!!.edit().putLong("banner_timer", millisUntilFinished).apply()
    }

    override fun onFinish() {
        fragment.binding.multiLayout.label.visibility = View.INVISIBLE
    }
}
