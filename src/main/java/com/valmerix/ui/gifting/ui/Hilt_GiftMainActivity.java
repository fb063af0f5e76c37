/*
 * Hilt base for GiftMainActivity on top of BaseActivityKot: the constructor registers
 * GiftMainActivityContextListener, which injects once when the context becomes available, and
 * generatedComponent creates the ActivityComponentManager lazily with double-checked locking. The
 * default ViewModel factory is replaced by Hilt's activity factory wrapping the parent's.
 */
package com.valmerix.ui.gifting.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ui.base.BaseActivityKot;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_GiftMainActivity<VM extends ViewModel, VB extends ViewBinding> extends BaseActivityKot<VM, VB> implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Owned by GiftMainActivityContextListener, which sets it before injecting so injection runs
     * at most once.
     */
    public boolean injected = false;

    public Hilt_GiftMainActivity() {
        // Registered in the constructor so it is in place before the context becomes available.
        addOnContextAvailableListener(new GiftMainActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
