/*
 * Handles a tap on the fifteen-minute option of the seven-day challenge popup. It logs an
 * analytics event, stores 15 as the chosen challenge time on the home activity, and makes the
 * fifteen-minute row and radio button the only selected ones.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class Challenge15MinListener implements View.OnClickListener {
    public Challenge15MinListener(HomeActivity act, SevenDayChallengeBinding bind) {
        activity = act;
        binding = bind;
    }

    public final HomeActivity activity;
    public final SevenDayChallengeBinding binding;
    @Override
    public void onClick(View v) {

        activity.firebaseAnalytics.logEvent("Popup_7D_Chllnge_15min_click", null);
        activity.selectedChallengeTime = 15;
        // Row containers and radio buttons are both reset by hand, so only the fifteen-minute
        // option appears chosen.
        binding.parentFiveMinutePerDay.setSelected(false);
        binding.parentTenMinutePerDay.setSelected(false);
        binding.parentFifteenMinutePerDay.setSelected(true);
        binding.fiveMinutePerDayRadBtn.setChecked(false);
        binding.tenMinutePerDayRadBtn.setChecked(false);
        binding.fifteenMinutePerDayRadBtn.setChecked(true);
    }
}
