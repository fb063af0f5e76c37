package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

/**
 * A click listener that forwards the click to the 10-minute duration layout of the challenge
 * dialog.
 */
public final class ChallengeButtonClickListener implements View.OnClickListener {

  private final SevenDayChallengeBinding binding;

  public ChallengeButtonClickListener(final SevenDayChallengeBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onClick(final View v) {
    binding.parentTenMinutePerDay.callOnClick();
  }
}
