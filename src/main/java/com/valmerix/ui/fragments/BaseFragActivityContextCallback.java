/*
 * Performs member injection into the activity when a context becomes available, using the
 * component the activity generates; the activity's injected flag is the state shared between the
 * two.
 */
package com.valmerix.ui.fragments;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BaseFragActivityContextCallback implements OnContextAvailableListener {
  public final Hilt_BaseFragActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    // Setting the flag before injecting means later context callbacks on the same activity skip
    // injection, so it runs once per instance.
    if (!this.activity.injected) {
      this.activity.injected = true;
      ActivityComponent component = (ActivityComponent) this.activity.generatedComponent();
      BaseFragActivity baseFragActivity = (BaseFragActivity) this.activity;
      component.injectBaseFragActivity();
    }
  }

  public BaseFragActivityContextCallback(Hilt_BaseFragActivity activity) {
    super();
    this.activity = activity;
  }
}
