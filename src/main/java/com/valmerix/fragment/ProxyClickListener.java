/*
 * Forwards a click to the five-minute-per-day row of the seven-day challenge, so tapping this view
 * runs whatever click listener that row has.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class ProxyClickListener implements View.OnClickListener {
    public final SevenDayChallengeBinding binding;

    public ProxyClickListener(SevenDayChallengeBinding binding) {
        this.binding = binding;
    }

    @Override public void onClick(View v) {
        binding.parentFiveMinutePerDay.callOnClick();
    }
}
