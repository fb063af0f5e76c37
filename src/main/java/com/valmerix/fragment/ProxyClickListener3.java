/*
 * Forwards a tap to the 15-minute row of the seven-day challenge popup, so that row's own click
 * handler runs as if it were tapped.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class ProxyClickListener3 implements View.OnClickListener {
    public final SevenDayChallengeBinding binding;

    public ProxyClickListener3(SevenDayChallengeBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        binding.parentFifteenMinutePerDay.callOnClick();
    }
}
