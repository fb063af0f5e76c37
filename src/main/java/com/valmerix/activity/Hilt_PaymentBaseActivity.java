/*
 * Base payment activity that lazily creates one Hilt ActivityComponentManager and returns its
 * generated component. Construction registers a PaymentBaseInjector as a context-available
 * listener, and the default view-model factory is wrapped with Hilt's activity factory.
 */
package com.valmerix.activity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class Hilt_PaymentBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_PaymentBaseActivity() {
        addOnContextAvailableListener(new PaymentBaseInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lock-guarded lazy creation with a volatile field, so at most one manager is created per
        // activity even under concurrent first calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
