/*
 * One-second countdown for a limited offer on the question screen. Each tick stores the remaining
 * whole seconds on the activity and shows the time as hours, minutes and seconds. When it
 * finishes, the text is hidden and the stored value is set to zero.
 */
package com.valmerix.activity;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class QuestionCountDownTimer extends CountDownTimer {
    public final QuestionActivity activity;

    public QuestionCountDownTimer(QuestionActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.infinityTimeMillis = millisUntilFinished / 1000;
        // Minutes and seconds are remainders: for example, 3,725,000 ms gives 1h, 62-60 = 2m and
        // 3725-3720 = 5s, shown as 01h 02m 05s.
        String tmp = String.format(Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))),
                (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        activity.timerText.setText(tmp);
    }

    @Override
    public final void onFinish() {
        activity.timerText.setVisibility(View.GONE);
        activity.infinityTimeMillis = 0L;
    }
}
