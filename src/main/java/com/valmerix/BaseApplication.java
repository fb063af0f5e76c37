/*
 * Base application that owns the app-wide component and injects itself once, before the platform's
 * onCreate runs. The component manager builds an ApplicationComponent from an
 * ApplicationContextModule that wraps this application, and generatedComponent() returns the
 * manager's component.
 */
package com.valmerix;

import android.app.Application;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager {
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return new ApplicationComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this));
        }
    });

    /**
     * Guards onCreate so injection runs at most once, even if onCreate is entered again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            BackClickListener injector = (BackClickListener) generatedComponent();
            // Injection is only valid for the concrete application class.
            MyApplication application = (MyApplication) this;
            injector.injectApplication();
        }
        // Injection happens first, so code that runs after this call sees injected members.
        super.onCreate();
    }
}
