package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

/**
 * A click listener for a challenge duration option. Updates the UI to show which option is
 * currently selected and stores the chosen duration.
 */
public final class ChallengeOptionClickListener implements View.OnClickListener {

  private final HomeActivity activity;
  private final SevenDayChallengeBinding binding;

  public ChallengeOptionClickListener(
      final HomeActivity activity, final SevenDayChallengeBinding binding) {
    this.activity = activity;
    this.binding = binding;
  }

  @Override
  public void onClick(final View view) {
    activity.firebaseAnalytics.logEvent("Popup_7D_Chllnge_5min_click", null);
    // Exactly one layout and one radio are marked selected, so the three options stay mutually
    // exclusive.
    activity.selectedChallengeTime = 10;
    binding.parentFiveMinutePerDay.setSelected(false);
    binding.parentTenMinutePerDay.setSelected(true);
    binding.parentFifteenMinutePerDay.setSelected(false);
    binding.fiveMinutePerDayRadBtn.setChecked(false);
    binding.tenMinutePerDayRadBtn.setChecked(true);
    binding.fifteenMinutePerDayRadBtn.setChecked(false);
  }
}
