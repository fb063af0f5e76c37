/*
 * Counts an offer down one second at a time. On each tick it stores the remaining whole seconds in
 * the fragment and shows the time left as hours, minutes and seconds. On finish it hides the text
 * and sets the seconds to 0.
 */
package com.valmerix.fragment;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class OfferCountDownTimer extends CountDownTimer {
    public final CourseSubFragment fragment;

    public OfferCountDownTimer(CourseSubFragment fragment, long millisInFuture) {
        super(millisInFuture, 1000);
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division drops the part of a second, so 1999 ms becomes 1.
        long seconds = millisUntilFinished / 1000;
        fragment.remainingSeconds = seconds;
        // For 3,725,000 ms, this gives hours 1, minutes 62 − 60 = 2 and seconds 3725 − 3720 = 5,
        // shown as "01h 02m 05s". Hours do not wrap at 24, so 30 hours shows as "30h".
        String timeLeft = String.format(Locale.ENGLISH,
                "Offer ends in: %02dh %02dm %02ds",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))),
                (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
        );
        fragment.binding.offerLayout.offerText.setText(timeLeft);
    }

    @Override
    public final void onFinish() {
        fragment.binding.offerLayout.offerText.setVisibility(View.GONE);
        fragment.remainingSeconds = 0;
    }
}
