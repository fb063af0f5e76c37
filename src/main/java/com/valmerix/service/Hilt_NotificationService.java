/*
 * Lazily builds a Hilt service component manager and, in onCreate, injects the NotificationService
 * subclass once before the lifecycle service starts.
 */
package com.valmerix.service;

import androidx.lifecycle.LifecycleService;

public abstract class Hilt_NotificationService extends LifecycleService implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field yields one manager even with concurrent
    // callers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
        }
      }
    }

    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag prevents a second injection into the same instance.
    if (!injected) {
      injected = true;
      ((ServiceHooks) generatedComponent()).injectNotificationService((NotificationService) this);
    }

    super.onCreate();
  }
}
