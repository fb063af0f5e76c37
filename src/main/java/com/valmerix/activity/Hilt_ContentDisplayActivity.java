/*
 * Base activity that injects dependencies once a context is available, creating its component
 * manager lazily and only once. Both constructors register a context listener that calls inject.
 * inject runs its body only on the first call: it takes the generated component as a Refreshable
 * and calls refresh3. generatedComponent and componentManager both go through
 * getOrCreateComponentManager, and Hilt's activity factory wraps the default ViewModel factory.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ContentDisplayActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * Guards inject, so repeated context callbacks do not inject a second time.
     */
    private boolean injected;
    private final Object componentManagerLock = new Object();

    public Hilt_ContentDisplayActivity() {
        injected = false;
        _initHiltInternal();
    }

    public Hilt_ContentDisplayActivity(int layoutId) {
        super(layoutId);
        injected = false;
        _initHiltInternal();
    }



    private void _initHiltInternal() {

        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Overridable factory, called only from getOrCreateComponentManager.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            Refreshable hilt_ContentDisplayActivity = (Refreshable) generatedComponent();
            ContentDisplayActivity contentEntity = (ContentDisplayActivity) this;
            hilt_ContentDisplayActivity.refresh3();

        }
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked null check see a fully built
     * manager, and the lock keeps two threads from each creating one.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getOrCreateComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
