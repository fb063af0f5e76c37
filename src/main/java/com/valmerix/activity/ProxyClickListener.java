/*
 * Lets another view act as a tap target for the fifteen-minute challenge row.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

// Forwards the click to the 15-minute option layout
public final class ProxyClickListener implements View.OnClickListener {
    public final SevenDayChallengeBinding binding;
    
    public ProxyClickListener(SevenDayChallengeBinding bind) {
        binding = bind;
    }

    @Override
    public void onClick(View v) {
        // callOnClick runs the row's own listener directly, with no press feedback or click sound.
        binding.parentFifteenMinutePerDay.callOnClick();
    }
}
