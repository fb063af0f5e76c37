/*
 * Connects the activity to Hilt on top of BaseActivityKot. The constructor registers a context
 * listener that calls generatedComponent and injects once. The component manager is built on its
 * first request, and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.valmerix.ui.activities;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ui.base.BaseActivityKot;

public abstract class Hilt_EditProfileActivityKot<VM extends ViewModel, VB extends ViewBinding> extends BaseActivityKot<VM, VB> implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so that a manager assigned under the lock is fully visible to readers that skip the
   * lock.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_EditProfileActivityKot() {
    addOnContextAvailableListener(new EditProfileContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked because another thread may have created the manager while this one waited for
        // the lock.
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
