/*
 * Base for SubCourseActivity that sets up Hilt injection. Its constructor registers a
 * SubCourseActivityInjectionListener, which calls generatedComponent() once the context is
 * available and sets the injected flag. The component manager is created lazily and then reused.
 * View models come from Hilt's activity factory, which wraps the default factory.
 */
package com.valmerix.Course;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SubCourseActivity extends AppCompatActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_SubCourseActivity() {
        addOnContextAvailableListener(new SubCourseActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field lets concurrent first calls create only one
        // ActivityComponentManager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
