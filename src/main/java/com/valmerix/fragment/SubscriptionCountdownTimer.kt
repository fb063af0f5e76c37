/*
 * Runs the subscription countdown card on the learn fragment, ticking once per second. Each tick
 * shows the second card and writes the days, hours, minutes and seconds left into four labels as
 * bold HTML, padded to two digits. On finish it sends a local "subscription_expired" broadcast,
 * logs the expiry to two analytics loggers and switches back to the first card. Every callback
 * writes to fragment.binding directly.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerix.util.CommonUtil
import java.util.concurrent.TimeUnit

class SubscriptionCountdownTimer(
    millisInFuture: Long,
    private val fragment: LearnFragmentNew
) : CountDownTimer(millisInFuture, 1000) {

    /**
     * A null mContext skips only the broadcast; the logging and the card swap still run. Both
     * loggers are force-unwrapped and throw if null.
     */
    override fun onFinish() {
        fragment.mContext?.let {
            val intent = Intent("subscription_expired")
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
        fragment.appEventsLogger!!.logEvent("LearnScr_Sub_plan_expired")
        fragment.firebaseAnalytics!!.logEvent("Sub_plan_expired", null)
        fragment.binding.cardText.cardOne.visibility = View.VISIBLE
        fragment.binding.cardText.cardTwo.visibility = View.GONE
    }

    /**
     * Switching the cards on every tick keeps the second card visible for as long as time remains.
     */
    override fun onTick(millisUntilFinished: Long) {
        fragment.binding.cardText.cardOne.visibility = View.GONE
        fragment.binding.cardText.cardTwo.visibility = View.VISIBLE

        // Counts whole days left, and values below 10 get a leading zero: 3 days renders as 03,
        // while 120 stays 120.
        if (TimeUnit.MILLISECONDS.toDays(millisUntilFinished) < 10)
            fragment.binding.cardText.labelFive.text = CommonUtil.formatHtml("<b>${
                    "0${TimeUnit.MILLISECONDS.toDays(millisUntilFinished)}"
            }</b>")
        else
            fragment.binding.cardText.labelFive.text = CommonUtil.formatHtml("<b>${
                    TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
            }</b>")

        // Hours left after removing whole days: 50 hours is 50 - 48 = 2, shown as 02.
        if ((TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(
                millisUntilFinished
            ))) < 10)
            fragment.binding.cardText.labelOne.text = CommonUtil.formatHtml("<b>${
                    "0${TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(
                        TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                    )}"
            }</b>")
        else
            fragment.binding.cardText.labelOne.text = CommonUtil.formatHtml("<b>${
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(
                        TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                    )
            }</b>")

        // Minutes left within the current hour: 125 minutes is 125 - 120 = 5, shown as 05.
        if ((TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(
                millisUntilFinished
            ))) < 10)
            fragment.binding.cardText.labelThree.text = CommonUtil.formatHtml("<b>${
                    "0${TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    )}"
            }</b>")
        else
            fragment.binding.cardText.labelThree.text = CommonUtil.formatHtml("<b>${
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    )
            }</b>")

        // Seconds left within the current minute, truncated from milliseconds: 61999 ms is 61 - 60
        // = 1, shown as 01.
        if ((TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(
                millisUntilFinished
            ))) < 10)
            fragment.binding.cardText.labelTwo.text = CommonUtil.formatHtml("<b>${
                    "0${TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )}"
            }</b>")
        else
            fragment.binding.cardText.labelTwo.text = CommonUtil.formatHtml("<b>${
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
            }</b>")
    }
}
