/*
 * Runs a component activity's injection as soon as its context becomes available, by registering
 * as a context-available listener that forwards to the activity.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ComponentInjector implements OnContextAvailableListener {
    /**
     * Activity whose inject method is called; it is set once at construction.
     */
    public final InjectableComponentActivity injector;

    public ComponentInjector(InjectableComponentActivity injector) {
        this.injector = injector;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // No guard here, so this calls inject again each time the callback fires.
        injector.inject();
    }
}
