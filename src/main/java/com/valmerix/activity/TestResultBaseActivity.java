/*
 * Abstract Hilt base activity. Its constructor registers TestResultInjector to run when a context
 * becomes available. generatedComponent creates a single ActivityComponentManager on first use,
 * and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.valmerix.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class TestResultBaseActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile ActivityComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public TestResultBaseActivity() {
        addOnContextAvailableListener(new TestResultInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the second null check under the lock let
        // only one manager be created when threads race.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
