package com.valmerix.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Builds the activity component once the first context arrives; later callbacks return early.
 */
public final class FlashCardActivityNewListener implements OnContextAvailableListener {
    public final Hilt_FlashCardActivityNew activity;

    public FlashCardActivityNewListener(Hilt_FlashCardActivityNew activity) {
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
