/*
 * Runs Hilt member injection once, when the activity's context becomes available. The injected
 * flag stops a second run. The component is cast to SubCourseCallback and the activity to
 * SubCourseActivity__, so any other activity type fails with ClassCastException.
 */
package com.valmerix.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HiltContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public HiltContextListener(HiltBaseActivity hiltBaseActivity) {
        this.activity = hiltBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltBaseActivity hiltBaseActivity = this.activity;
        if (!hiltBaseActivity.injected) {
            hiltBaseActivity.injected = true;
            ((SubCourseCallback) hiltBaseActivity.generatedComponent()).onSubCourse((SubCourseActivity__) (hiltBaseActivity));
        }
    }
}
