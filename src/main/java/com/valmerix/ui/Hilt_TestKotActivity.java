/*
 * Adds Hilt setup on top of BaseActivityKot. The constructor registers a TestKotActivityListener
 * that injects once the activity's context becomes available. generatedComponent lazily builds a
 * single ActivityComponentManager and returns its component. ViewModels come from a factory that
 * Hilt wraps around the default one.
 */
package com.valmerix.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ui.base.BaseActivityKot;

public abstract class Hilt_TestKotActivity<VM extends ViewModel, VB extends ViewBinding> extends BaseActivityKot<VM, VB> implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * TestKotActivityListener reads and sets this flag, so injection runs only once even if the
   * context callback fires again.
   */
  public boolean injected = false;

  public Hilt_TestKotActivity() {
    super();
    _addOnContextAvailableListener();
  } 

  private void _addOnContextAvailableListener() {
    addOnContextAvailableListener(new TestKotActivityListener(this));
  }

  // Lazily creates the activity component manager.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The check is repeated under the lock because another thread may have built the manager
        // while this one waited.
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
