/*
 * Selects the five-minute option in the seven-day challenge popup. It logs the click, sets the
 * fragment's challengeDaysSelected to 5, and marks the five-minute row and radio button as
 * selected.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class ChallengeOptionClickListener implements View.OnClickListener {
    public final LearnFragment fragment;
    public final SevenDayChallengeBinding binding;

    public ChallengeOptionClickListener(LearnFragment fragment, SevenDayChallengeBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override public void onClick(View v) {
        fragment.firebaseAnalytics.logEvent("Popup_7D_Chllnge_5min_click", null);
        fragment.challengeDaysSelected = 5;
        // Both the parent rows and the radio buttons are set explicitly, clearing the ten and
        // fifteen minute choices so only one option shows as chosen.
        binding.parentFiveMinutePerDay.setSelected(true);
        binding.parentTenMinutePerDay.setSelected(false);
        binding.parentFifteenMinutePerDay.setSelected(false);
        binding.fiveMinutePerDayRadBtn.setChecked(true);
        binding.tenMinutePerDayRadBtn.setChecked(false);
        binding.fifteenMinutePerDayRadBtn.setChecked(false);
    }
}
