/*
 * Handles the back button on JoinNewCourseActivity2: it logs an analytics event first and then
 * finishes the activity.
 */
package com.valmerix.activity;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final JoinNewCourseActivity2 activity;

    public BackClickListener(JoinNewCourseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        JoinNewCourseActivity2 activity = this.activity;
        activity.mFirebaseAnalytics.logEvent("ChooseCatLast_back_btn", null);
        activity.finish();
    }
}
