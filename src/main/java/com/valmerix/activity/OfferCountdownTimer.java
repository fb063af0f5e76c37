/*
 * Counts down an offer on the deprecated content page. It ticks once per second and writes the
 * remaining time as hours, minutes and seconds into the page's timer text, which is hidden when
 * the count ends.
 */
package com.valmerix.activity;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class OfferCountdownTimer extends CountDownTimer {
    public final ContentPageActivity_Depricated activity;

    public OfferCountdownTimer(ContentPageActivity_Depricated activity, long j) {
        // The given duration is in milliseconds, and the tick interval is fixed at 1000 ms.
        super(j, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        ContentPageActivity_Depricated activity = this.activity;
        activity.timerText.setVisibility(View.GONE);
        activity.lastTime = 0L;
    }

    @Override
    public final void onTick(long j) {
        // lastTime keeps whole seconds, while the text below is computed from the raw
        // milliseconds.
        long j2 = j / 1000;
        ContentPageActivity_Depricated activity = this.activity;
        activity.lastTime = j2;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Example: 3725000 ms gives 1 hour, 62 minus 60 = 2 minutes, and 3725 minus 3720 = 5
        // seconds, shown as 01h 02m 05s.
        activity.timerText.setText(String.format(Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds", unit.toHours(j), (unit.toMinutes(j) - TimeUnit.HOURS.toMinutes(unit.toHours(j))), (unit.toSeconds(j) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(j)))));
    }
}
