package com.valmerix;

import android.app.Application;

/**
 * Owns the application-level component and injects it once before the framework's own onCreate
 * work runs.
 */
public abstract class BaseApplication extends Application implements dagger.hilt.internal.b {
    public final dagger.hilt.android.internal.managers.d componentManager = new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e() {});

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps injection to a single run even if onCreate is reached again.
        if (!injected) {
            injected = true;
            BackClickListener injector = (BackClickListener) generatedComponent();
            // Injection is only valid for the concrete application class.
            MyApplication application = (MyApplication) this;
            injector.injectApplication();
        }
        // Called after injection so code running in the superclass sees dependencies already in
        // place.
        super.onCreate();
    }
}
