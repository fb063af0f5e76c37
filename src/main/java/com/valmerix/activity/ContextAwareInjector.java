/*
 * Runs once, when the activity's context becomes available: it fetches the activity's generated
 * component and passes the activity to that component's onCourseSelected.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAwareInjector implements OnContextAvailableListener {

    public final BaseHiltActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before the call, so a repeated callback does nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((CourseActivityListener)activity.generatedComponent()).onCourseSelected((CourseActivity_Depricated)activity);
        }
    }

    public ContextAwareInjector(BaseHiltActivity activity1) {
        activity = activity1;
    }
}
