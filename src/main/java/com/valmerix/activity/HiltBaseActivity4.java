/*
 * Base activity that connects Hilt injection. The constructor registers a context listener that
 * injects at most once, using a component that is created lazily on first request. The default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.valmerix.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * A base activity integrated with Hilt for dependency injection. It lazily creates the activity
 * component and sets a default ViewModelProvider factory.
 */
public abstract class HiltBaseActivity4 extends AppCompatActivity
    implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile ActivityComponentManager componentHolder;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltBaseActivity4() {
    super();
    addOnContextAvailableListener(new ActivityContextInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field makes concurrent first calls create exactly one
    // component manager. Later calls skip the lock.
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new ActivityComponentManager(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
