/*
 * Runs the test timer, ticking once per second. Each tick stores the remaining time on the
 * activity and writes the formatted value to up to three text views. When time runs out, the timer
 * records the end time and submits the test with the elapsed duration and the current question
 * index.
 */
package com.valmerix.activity;

import android.os.CountDownTimer;
import android.view.View;


import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TestCountDownTimer extends CountDownTimer {
    public final TestActivity activity;

    public TestCountDownTimer(TestActivity activity, long l) {
        super(l, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        // Elapsed time is measured from testStartTime, so that field must be set when the test
        // starts; for example, a start of 1,000 and an end of 601,000 submit 600,000 ms.
        activity.tvTimer.setText(activity.getString(com.valmerix.StringResources.time_up));
        activity.testEndTime = System.currentTimeMillis();
        long elapsed = activity.testEndTime - activity.testStartTime;
        int currentItem = activity.questionPager.getCurrentItem();
        activity.submitTest(elapsed, activity.getString(com.valmerix.StringResources.loading), currentItem);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.remainingMillis = millisUntilFinished;

        // Hours are shown only while at least one full hour remains
        if ((millisUntilFinished / 1000) / 60 / 60 > 0) {
            activity.formattedTime = String.format(Locale.ENGLISH, "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        } else {
            // Under an hour only minutes and seconds are shown, and the hour subtraction is zero;
            // for example, 125,000 ms gives 02:05.
            activity.formattedTime = String.format(Locale.ENGLISH, "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        }

        activity.tvTimer.setText(activity.formattedTime);

        // Integer division truncates, so 1,999 ms counts as 1 second.
        activity.remainingSeconds = activity.remainingMillis / 1000;
        activity.binding.tvTimeLeft.setText(activity.formattedTime);

        // The extra countdown view is updated only when its binding exists, and it is made visible
        // again on every tick.
        if (activity.oneTimeCountBinding != null) {
            activity.oneTimeCountBinding.gridLayout.setVisibility(View.VISIBLE);
            activity.oneTimeCountBinding.timeLeftText.setVisibility(View.VISIBLE);
            activity.oneTimeCountBinding.timeLeftLabel.setVisibility(View.VISIBLE);
            activity.oneTimeCountBinding.timeLeftText.setText(activity.formattedTime);
        }
    }
}
