/*
 * Runs one-time dependency injection for the activity built on Hilt_CongratulationScreenActivity
 * once its context becomes available. The activity registers this listener in its constructor and
 * shares its injected flag and component with it.
 */
package com.valmerix.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CongratulationScreenContextListener implements OnContextAvailableListener {
  public final Hilt_CongratulationScreenActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_CongratulationScreenActivity owner = activity;
    if (!owner.injected) {
      // The flag is set before injecting, so a repeated dispatch skips injection even if this run
      // throws.
      owner.injected = true;
      CongratulationScreenComponent component = (CongratulationScreenComponent) owner.generatedComponent();
      // Ensures the owner is the concrete activity before injecting
      CongratulationScreenActivity screen = (CongratulationScreenActivity) owner;
      component.injectCongratulationScreenActivity();
    }
  }

  public CongratulationScreenContextListener(Hilt_CongratulationScreenActivity activity) {
    this.activity = activity;
  }
}
