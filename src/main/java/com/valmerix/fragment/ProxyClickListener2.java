/*
 * Forwards a click to the ten-minute row of the challenge popup, so the row's own click listener
 * runs exactly as if the row were tapped.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class ProxyClickListener2 implements View.OnClickListener {

    public final SevenDayChallengeBinding binding;

    @Override
    public final void onClick(View view) {
        this.binding.parentTenMinutePerDay.callOnClick();
    }

    public ProxyClickListener2(SevenDayChallengeBinding sevenDayChallengeBinding) {
        this.binding = sevenDayChallengeBinding;
    }
}
