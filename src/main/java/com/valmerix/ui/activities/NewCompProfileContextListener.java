/*
 * Runs one-time dependency injection for the activity built on Hilt_NewCompProfileActivity once
 * its context becomes available. The activity registers this listener in its constructor and
 * shares its injected flag and component with it.
 */
package com.valmerix.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class NewCompProfileContextListener implements OnContextAvailableListener {
  public final Hilt_NewCompProfileActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_NewCompProfileActivity owner = this.activity;
    if (!owner.injected) {
      // Setting the flag first makes any later dispatch a no-op for this activity instance.
      owner.injected = true;
      NewCompProfileComponent component = (NewCompProfileComponent) owner.generatedComponent();
      // Ensures the owner is the concrete activity before injecting
      NewCompProfileActivity screen = (NewCompProfileActivity) owner;
      component.injectActivity();
    }
  }

  public NewCompProfileContextListener(Hilt_NewCompProfileActivity activity) {
    this.activity = activity;
  }
}
