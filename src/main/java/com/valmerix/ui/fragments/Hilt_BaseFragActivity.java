/*
 * Base activity that gives subclasses of BaseActivityKot a lazily created Hilt activity component
 * and a Hilt view-model factory.
 */
package com.valmerix.ui.fragments;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ui.base.BaseActivityKot;

public abstract class Hilt_BaseFragActivity<VM extends ViewModel, VB extends ViewBinding> extends BaseActivityKot<VM, VB> implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Registers a callback that the activity runs once its context is available, before onCreate.
     */
    public Hilt_BaseFragActivity() {
        addOnContextAvailableListener(new BaseFragActivityContextCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and componentLock make concurrent first
        // calls create a single manager, and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory so Hilt can supply view models, with the inherited
        // one as fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
