/*
 * Runs one-time dependency injection for the activity built on Hilt_MyPurchasesActivityK once its
 * context becomes available. The activity registers this listener in its constructor and shares
 * its injected flag and component with it.
 */
package com.valmerix.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MyPurchasesContextListener implements OnContextAvailableListener {
  public final Hilt_MyPurchasesActivityK activity;

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_MyPurchasesActivityK owner = this.activity;
    if (!owner.injected) {
      // Set before injecting, so a second dispatch never injects again.
      owner.injected = true;
      MyPurchasesComponent component = (MyPurchasesComponent) owner.generatedComponent();
      // Ensures the owner is the concrete activity before injecting
      MyPurchasesActivityK screen = (MyPurchasesActivityK) owner;
      component.injectMyPurchasesActivityK();
    }
  }

  public MyPurchasesContextListener(Hilt_MyPurchasesActivityK activity) {
    this.activity = activity;
  }
}
