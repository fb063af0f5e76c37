/*
 * Links the activity's context-available event to a one-time inject call on the injector returned
 * by generatedComponent, guarded by the activity's injected flag.
 */
package com.valmerix.activity;

import android.content.Context;

public final class ContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ContextAvailableListener(HiltActivityBase hiltActivityBase) {
        activity = hiltActivityBase;
    }

    // Runs the dependency injection once, when the context first becomes available
    @Override
    public final void onContextAvailable(Context context) {
        HiltActivityBase activity = this.activity;
        if (!activity.injected) {
            // The flag is set before inject runs, so later context events do not inject again,
            // even if this call throws.
            activity.injected = true;
            // Both casts throw ClassCastException unless the component is a SliderActivityInjector
            // and the activity is a SliderActivity.
            SliderActivityInjector injector = (SliderActivityInjector) activity.generatedComponent();
            SliderActivity sliderActivity = (SliderActivity) activity;
            injector.inject();
        }
    }
}
