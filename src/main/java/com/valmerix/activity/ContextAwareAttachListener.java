/*
 * Runs Hilt member injection for the host activity the first time a context becomes available. A
 * flag on the activity is set before injecting, so repeat callbacks skip it.
 */
package com.valmerix.activity;

import android.content.Context;

/**
 * Injects the activity through Hilt the first time a context becomes available.
 */
public final class ContextAwareAttachListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltInjectedActivity host;

    public ContextAwareAttachListener(HiltInjectedActivity host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltInjectedActivity activity = host;
        if (!activity.injected) {
            activity.injected = true;
            RecommendedTestActivityInjector injector = (RecommendedTestActivityInjector) activity.generatedComponent();
            // The host must be a RecommendedTestActivity, or this cast throws ClassCastException.
            RecommendedTestActivity recommendedTestActivity = (RecommendedTestActivity) activity;
            injector.inject();
        }
    }
}
