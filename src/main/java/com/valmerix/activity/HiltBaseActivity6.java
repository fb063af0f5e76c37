/*
 * Base activity wired into Hilt injection. Its constructor registers an InjectionContextListener.
 * generatedComponent lazily builds a single ActivityComponentManager and returns that manager's
 * component. Default ViewModel creation goes through Hilt's activity factory, which wraps the
 * platform's own default factory.
 */
package com.valmerix.activity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class HiltBaseActivity6 extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully
     * constructed manager to other threads reading without the lock.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity6() {
        // Registered in the constructor so the listener is already in place when the activity
        // first receives its context.
        addOnContextAvailableListener(new InjectionContextListener(this));
    }

    // Lazily creates the component manager (double-checked locking)
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
