/*
 * Runs one-time dependency injection for the activity built on Hilt_EditProfileActivityKot once
 * its context becomes available. The activity registers this listener in its constructor and
 * shares its injected flag and component with it.
 */
package com.valmerix.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class EditProfileContextListener implements OnContextAvailableListener {
  public final Hilt_EditProfileActivityKot activity;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_EditProfileActivityKot owner = this.activity;
    if (!owner.injected) {
      // Setting the flag first makes any later dispatch a no-op for this activity instance.
      owner.injected = true;
      EditProfileComponent component = (EditProfileComponent) owner.generatedComponent();
      // Ensures the owner is the concrete activity before injecting
      EditProfileActivityKot screen = (EditProfileActivityKot) owner;
      component.injectEditProfileActivityKot();
    }
  }

  public EditProfileContextListener(Hilt_EditProfileActivityKot activity) {
    this.activity = activity;
  }
}
