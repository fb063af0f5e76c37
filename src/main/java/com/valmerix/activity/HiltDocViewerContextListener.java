/*
 * Runs one-time setup for DocViewerActivity once its context is ready. The injected flag is set
 * first, so repeated context callbacks skip the work; then onAction2 is called on the generated
 * component.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HiltDocViewerContextListener implements OnContextAvailableListener {
    public final Hilt_DocViewerActivity activity;

    public HiltDocViewerContextListener(Hilt_DocViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            Object component = activity.generatedComponent();
            DocViewerActivity docViewerActivity = ((DocViewerActivity) activity);
            ((OnActionCallback) component).onAction2();
        }
    }
}
