/*
 * Base activity that ties an activity to a Hilt component. Either constructor registers a
 * context-available listener that calls inject(), so injection waits until the activity has a
 * context. inject() gets the generated component through a lazily built ActivityComponentManager
 * and calls refresh2() on it once. The default view-model factory is wrapped with Hilt's activity
 * factory.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public abstract class Hilt_ErrorActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_ErrorActivity() {
        _initHiltInternal();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private void _initHiltInternal() {
        // Defers inject() until the activity's context is available instead of running it during
        // construction.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_ErrorActivity.this.inject();
            }
        });
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void inject() {
        // The flag turns repeated calls into no-ops, so refresh2() runs at most once per activity
        // instance.
        if (!injected) {
            injected = true;
            // The first call here builds the component manager through getComponentManager().
            Refreshable2 component = (Refreshable2) generatedComponent();
            ErrorActivity activity = (ErrorActivity) this;
            component.refresh2();
        }
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_ErrorActivity(final int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }
}
