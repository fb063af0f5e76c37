package com.valmerix;

/**
 * Holds the application and retained components so an activity-retained component can be built
 * from both.
 */
public final class ActivityRetainedBuilder implements dagger.hilt.android.internal.builders.a {
    public final ActivityRetainedComponent retainedComponent;
    public final ApplicationComponent appComponent;


    public ActivityRetainedBuilder(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }
}
