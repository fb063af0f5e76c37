package com.valmerix.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Counts an offer down on the learn screen once per second. Each tick writes the remaining time as
 * text into two timer views and keeps the whole seconds left in the fragment. When it finishes,
 * the first timer view is hidden and the seconds are set to zero.
 */
public final class OfferCountdownTimer2 extends CountDownTimer {
    public final LearnFragment fragment;
    
    public OfferCountdownTimer2(LearnFragment learnFragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        fragment = learnFragment;
    }
    
    @Override
    public final void onFinish() {
        long previousSeconds = fragment.infinityTimeSeconds;
        ((TextView) fragment.binding.infinity.tvTimer).setVisibility(View.GONE);
        // Only tvTimer is hidden here; the infinityOld text keeps its last value.
        fragment.infinityTimeSeconds = 0L;
    }
    
    @Override
    public final void onTick(long l) {
        // Integer division drops the partial second, e.g. 3,725,900 ms gives 3725.
        long seconds = l / 1000L;
        fragment.infinityTimeSeconds = seconds;
        // The text shows hours, minutes within the hour and seconds within the minute. For
        // example, 3,725,000 ms gives 1 h, 62 - 60 = 2 m and 3725 - 3720 = 5 s, shown as "01h 02m
        // 05s". The English locale keeps the digits ASCII.
        String text = String.format(Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds", TimeUnit.MILLISECONDS.toHours(l), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(l))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(l) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))));
        ((TextView) fragment.binding.infinity.tvTimer).setText(text);
        fragment.binding.infinityOld.timerText.setText(text);
    }
}
