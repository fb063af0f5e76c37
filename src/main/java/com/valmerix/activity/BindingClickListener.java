/*
 * Click handler that forwards a click to the binding's set-goal button by invoking that button's
 * own click listener, so both views trigger the same action.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.databinding.SevenDayChallengeBinding;

public final class BindingClickListener
  implements View.OnClickListener
{
  public final SevenDayChallengeBinding binding;

  public BindingClickListener(SevenDayChallengeBinding paramSevenDayChallengeBinding)
  {
    binding = paramSevenDayChallengeBinding;
  }

  @Override
  public final void onClick(View paramView)
  {
    binding.setGoalBtn.callOnClick();
  }
}
