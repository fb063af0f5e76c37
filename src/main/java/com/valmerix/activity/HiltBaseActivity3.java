/*
 * Base activity that wires up the dependency-injection component. The constructor registers a
 * callback for when the context becomes available. generatedComponent builds the component manager
 * on first use, and the default view model factory is wrapped so injected view models can be
 * created.
 */
package com.valmerix.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseActivity3
  extends AppCompatActivity
  implements dagger.hilt.internal.GeneratedComponentManager
{
  /**
   * Volatile, so the double-checked test in generatedComponent sees a fully built manager from
   * other threads.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltBaseActivity3()
  {
    addOnContextAvailableListener(new LoginInjectionCallback(this));
  }

  @Override
  public final Object generatedComponent()
  {
    // lazily created once, guarded by double-checked locking
    if (componentManager == null) {
      synchronized (componentLock)
      {
        if (componentManager == null)
        {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
