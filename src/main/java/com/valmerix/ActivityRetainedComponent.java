/*
 * Holds the activity-retained graph: it keeps the singleton component, builds activity components
 * tied to both, and hands out one retained lifecycle object per instance through a memoizing
 * provider.
 */
package com.valmerix;

public final class ActivityRetainedComponent extends BaseServiceComponent {
    public final ApplicationComponent singletonComponent;

    public final ActivityRetainedComponent selfComponent = this;

    public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

    public ActivityRetainedComponent(
            ApplicationComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck.provider memoizes, so the first get() creates the lifecycle and later calls
        // return that same object.
        this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new LifecycleProvider<>());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Every activity component built here shares this instance and its single lifecycle.
        return new ActivityComponentBuilder(singletonComponent, selfComponent);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }

    public static final class LifecycleProvider<T> implements javax.inject.Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // The unchecked cast is only valid when T is a supertype of RetainedLifecycleImpl;
            // otherwise the ClassCastException surfaces where the caller uses the result. Each
            // direct call creates a new object, and only the DoubleCheck wrapper makes it a single
            // one.
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }
}
