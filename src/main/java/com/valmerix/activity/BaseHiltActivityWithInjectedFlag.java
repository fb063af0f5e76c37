/*
 * Abstract activity base with the same manual Hilt wiring as BaseActivity. It builds an
 * ActivityComponentManager lazily, exposes its generated component, and routes default view-model
 * creation through Hilt's activity factory. It differs only in the listener it registers: a
 * SubscriptionInjectListener, added in the constructor for when the context becomes available.
 */
package com.valmerix.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltActivityWithInjectedFlag extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager
{
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BaseHiltActivityWithInjectedFlag() {
        addOnContextAvailableListener(new SubscriptionInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock allow a single manager to be built under concurrent
        // first calls, and the unlocked check avoids locking afterwards.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped, not replaced, by Hilt's activity factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
