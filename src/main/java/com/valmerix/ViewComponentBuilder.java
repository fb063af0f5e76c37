/*
 * Supplies Hilt's view component for views of an activity. It keeps the three parent components
 * handed to it and ignores the view passed to view(). build() returns a new empty component on
 * each call, so no view gets anything injected through it.
 */
package com.valmerix;

import android.view.View;

/**
 * Builds the view component; no view receives injected members, so it holds no bindings.
 */
public final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
    public final ApplicationComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityComponent activityComponent;

    public ViewComponentBuilder(ApplicationComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent,
                                ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilder view(View view) {
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewComponent build() {
        return new dagger.hilt.android.components.ViewComponent() {};
    }
}
