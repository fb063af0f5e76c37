/*
 * Shows an offer countdown in the fragment's tvTimer2 label, ticking once a second. Each tick also
 * writes the remaining milliseconds to the fragment's preferences under "banner_timer". When time
 * runs out, the label is hidden.
 */
package com.valmerix.fragment;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BannerCountDownTimer extends CountDownTimer {
    private final LearnFragment fragment;

    public BannerCountDownTimer(LearnFragment fragment, long millisInFuture) {
        super(millisInFuture, 1000);
        this.fragment = fragment;
    }

    public void onTick(long millisUntilFinished) {
        // Hours are not wrapped at 24, and minutes and seconds are the remainders. For example,
        // 3,723,000 ms gives 1h, 62 − 60 = 2m and 3723 − 3720 = 3s, shown as 01h 02m 03s.
        String hms = String.format(Locale.ENGLISH, "Offer ends in: %02dh %02dm %02ds",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

        fragment.binding.tvTimer2.setText(hms);
        fragment.prefs.edit().putLong("banner_timer", millisUntilFinished).apply();
    }

    public void onFinish() {
        fragment.binding.tvTimer2.setVisibility(View.INVISIBLE);
    }
}
