/*
 * Adds Hilt setup on top of BaseActivityKot. The constructor registers a
 * FlashCardActivityNewListener, given this activity, to run once the activity's context becomes
 * available. generatedComponent builds the activity component manager at most once and returns its
 * component. The default ViewModel factory is wrapped so that Hilt can supply ViewModels.
 */
package com.valmerix.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ui.base.BaseActivityKot;

public abstract class Hilt_FlashCardActivityNew<VM extends ViewModel, VB extends ViewBinding> extends BaseActivityKot<VM, VB> implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * This field is public so a listener in the same package can read and set it.
   */
  public boolean injected = false;

  public Hilt_FlashCardActivityNew() {
    super();
    _addOnContextAvailableListener();
  } 

  private void _addOnContextAvailableListener() {
    addOnContextAvailableListener(new FlashCardActivityNewListener(this));
  }

  // Lazily creates the activity component manager.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager.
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
