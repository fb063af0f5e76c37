package com.valmerix.ui.fragments;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once, when its first context arrives.
 */
public final class BaseFragContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_BaseFragActivity activity;

    public BaseFragContextAvailableListener(Hilt_BaseFragActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityComponent) activity.generatedComponent()).injectBaseFragActivity();
        }
    }
}
