package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Builds the activity component once the first context arrives; later callbacks return early.
 */
public final class BaseActivityContextListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    public BaseActivityContextListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
