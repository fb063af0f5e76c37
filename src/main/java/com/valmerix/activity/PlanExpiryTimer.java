/*
 * Counts down a plan's remaining time in one-second ticks for the plans purchase fragment. Each
 * tick stores a short label in the fragment's view model and shows "Your Plan expires in" followed
 * by that label; the text is hidden when the countdown ends.
 */
package com.valmerix.activity;

import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.TimeUnit;

public final class PlanExpiryTimer extends CountDownTimer {
    public final long durationMillis;
    public final PlansPurchaseFragment fragment;

    public PlanExpiryTimer(long durationMillis, PlansPurchaseFragment fragment) {
        super(durationMillis, 1000);
        this.durationMillis = durationMillis;
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The day count is read from durationMillis, so it stays fixed for the whole countdown;
        // hours, minutes and seconds come from the remaining time.
        long days = TimeUnit.MILLISECONDS.toDays(durationMillis);
        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(durationMillis));
        long min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
        long sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

        // Only the largest non-zero unit is shown. Example: a durationMillis of 3,725,000 gives 0
        // days. With 3,725,000 ms left, hours is 1, giving "1 Hrs"; with 125,000 left the label is
        // "2 Mnts"; with 45,000 left it is "45 Sec".
        String duration = "";
        if (days != 0) {
            duration = days + " Days";
        } else if (hours != 0) {
            duration = hours + " Hrs";
        } else if (min != 0) {
            duration = min + " Mnts";
        } else {
            duration = sec + " Sec";
        }
        fragment.getSubscriptionViewModel().expiryText = duration;
        fragment.getBinding().durationText.setVisibility(View.VISIBLE);
        fragment.getBinding().durationText.setText("Your Plan expires in " + fragment.getSubscriptionViewModel().expiryText);

    }

    @Override
    public final void onFinish() {
        fragment.getBinding().durationText.setVisibility(View.GONE);
    }
}
