/*
 * Selects the 15-minute option in the seven-day challenge popup: it logs an analytics event,
 * stores 15 on the fragment and makes the 15-minute row and radio button the only selected ones.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class ChallengeTimeClickListener implements android.view.View.OnClickListener {
    public final LearnFragment fragment;
    public final SevenDayChallengeBinding binding;

    public ChallengeTimeClickListener(LearnFragment learnFragment, SevenDayChallengeBinding sevenDayChallengeBinding) {
        this.fragment = learnFragment;
        this.binding = sevenDayChallengeBinding;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.firebaseAnalytics.logEvent("Popup_7D_Chllnge_15min_click", null);
        this.fragment.challengeDaysSelected = 15;
        SevenDayChallengeBinding sevenDayChallengeBinding = this.binding;
        // Both the row selection and the radio check are cleared on the other two options, so
        // exactly one option stays active.
        sevenDayChallengeBinding.parentTenMinutePerDay.setSelected(false);
        sevenDayChallengeBinding.parentFiveMinutePerDay.setSelected(false);
        sevenDayChallengeBinding.parentFifteenMinutePerDay.setSelected(true);
        sevenDayChallengeBinding.fiveMinutePerDayRadBtn.setChecked(false);
        sevenDayChallengeBinding.tenMinutePerDayRadBtn.setChecked(false);
        sevenDayChallengeBinding.fifteenMinutePerDayRadBtn.setChecked(true);
    }
}
