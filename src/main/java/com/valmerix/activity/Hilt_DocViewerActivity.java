/*
 * Base activity that lazily builds a single component manager, using double-checked locking on
 * componentManagerLock, and returns its generated component. The constructor registers
 * HiltDocViewerContextListener to trigger injection, and ViewModels use Hilt's activity factory
 * wrapped around the default.
 */
package com.valmerix.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_DocViewerActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_DocViewerActivity() {
        // The lock is created before the listener is registered, so it exists before any component
        // request.
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(new HiltDocViewerContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
