package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

/**
 * Selects the 5-minute daily challenge option. The layout and radio for each option are kept
 * mutually exclusive.
 */
public final class FiveMinuteOptionClickListener implements View.OnClickListener {
    public final SevenDayChallengeBinding binding;
    public final HomeActivity activity;

    public FiveMinuteOptionClickListener(HomeActivity homeActivity, SevenDayChallengeBinding sevenDayChallengeBinding) {
        this.activity = homeActivity;
        this.binding = sevenDayChallengeBinding;
    }

    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        activity.analytics.logEvent("Popup_7D_Chllnge_5min_click", null);
        // This value is what later logic reads as the chosen option.
        activity.challengeMinutes = 5;
        SevenDayChallengeBinding binding = this.binding;
        binding.fiveMinLayout.setSelected(true);
        binding.secondOptionLayout.setSelected(false);
        binding.thirdOptionLayout.setSelected(false);
        binding.fiveMinRadio.setChecked(true);
        binding.secondOptionRadio.setChecked(false);
        binding.thirdOptionRadio.setChecked(false);
    }
}
