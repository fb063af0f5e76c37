/*
 * Builder that passes the application and retained components down into the activity component.
 * build() makes a new ActivityComponent from the two parent components on each call, so repeated
 * builds give separate components.
 */
package com.valmerix;

import android.app.Activity;

/**
 * Builds the activity component under the application and retained components.
 */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final ApplicationComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ActivityComponentBuilder(ApplicationComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // The activity passed in is not stored, so it plays no part in what build() returns.
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponent(singletonComponent, activityRetainedComponent);
    }
}
