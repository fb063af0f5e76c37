/*
 * Acts as the view-model component builder for one pair of components: the two setters return the
 * same builder so calls chain, and build() makes a new ViewModelFactory from the stored components
 * on every call.
 */
package com.valmerix;

/**
 * Holds the application and retained components so a view-model component can be built from
 * both.
 */
public final class ActivityRetainedBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final ActivityRetainedComponent retainedComponent;
    public final ApplicationComponent appComponent;


    public ActivityRetainedBuilder(ApplicationComponent appComponent, ActivityRetainedComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Returns this without keeping the handle, so nothing from it reaches the factory that build()
     * creates.
     */
    @Override
    public final ActivityRetainedBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle savedStateHandle) {
        return this;
    }

    /**
     * Like savedStateHandle, the lifecycle argument is dropped and this is returned for chaining.
     */
    @Override
    public final ActivityRetainedBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public final ViewModelFactory build() {
        return new ViewModelFactory(appComponent, retainedComponent);
    }
}
