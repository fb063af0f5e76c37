/*
 * Selects the five-minute-per-day option in the seven-day challenge popup. It logs the click and
 * stores 5 as the activity's chosen daily minutes. It then updates the binding so that only the
 * five-minute row is selected and only its radio button is checked.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class FiveMinuteOptionClickListener implements View.OnClickListener {
    public final SevenDayChallengeBinding binding;
    public final HomeActivity activity;

    public FiveMinuteOptionClickListener(HomeActivity homeActivity, SevenDayChallengeBinding sevenDayChallengeBinding) {
        this.activity = homeActivity;
        this.binding = sevenDayChallengeBinding;
    }

    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        activity.firebaseAnalytics.logEvent("Popup_7D_Chllnge_5min_click", null);
        activity.selectedChallengeTime = 5;
        SevenDayChallengeBinding binding = this.binding;
        // The ten- and fifteen-minute rows and buttons are cleared explicitly, so exactly one
        // option shows as chosen.
        binding.parentFiveMinutePerDay.setSelected(true);
        binding.parentTenMinutePerDay.setSelected(false);
        binding.parentFifteenMinutePerDay.setSelected(false);
        binding.fiveMinutePerDayRadBtn.setChecked(true);
        binding.tenMinutePerDayRadBtn.setChecked(false);
        binding.fifteenMinutePerDayRadBtn.setChecked(false);
    }
}
