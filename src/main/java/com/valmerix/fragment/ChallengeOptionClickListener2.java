/*
 * Click handler for the ten-minute option of the challenge popup. It logs an analytics event, sets
 * challengeDaysSelected on the fragment, and marks only the ten-minute row and radio button as
 * selected, clearing the five- and fifteen-minute ones.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class ChallengeOptionClickListener2 implements View.OnClickListener {

    public final SevenDayChallengeBinding binding;
    public final LearnFragment fragment;

    @Override
    public final void onClick(View view) {
        LearnFragment learnFragment = this.fragment;
        learnFragment.firebaseAnalytics.logEvent("Popup_7D_Chllnge_5min_click", null);
        // The rows and radio buttons below must be kept in step with this stored value.
        learnFragment.challengeDaysSelected = 10;
        SevenDayChallengeBinding sevenDayChallengeBinding = this.binding;
        sevenDayChallengeBinding.parentFiveMinutePerDay.setSelected(false);
        sevenDayChallengeBinding.parentTenMinutePerDay.setSelected(true);
        sevenDayChallengeBinding.parentFifteenMinutePerDay.setSelected(false);
        sevenDayChallengeBinding.fiveMinutePerDayRadBtn.setChecked(false);
        sevenDayChallengeBinding.tenMinutePerDayRadBtn.setChecked(true);
        sevenDayChallengeBinding.fifteenMinutePerDayRadBtn.setChecked(false);
    }

    public ChallengeOptionClickListener2(LearnFragment learnFragment, SevenDayChallengeBinding sevenDayChallengeBinding) {
        this.fragment = learnFragment;
        this.binding = sevenDayChallengeBinding;
    }
}
