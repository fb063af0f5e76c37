/*
 * Handles the proceed tap on the category choice screen. It logs the screen's current catName
 * under one bundle to two analytics loggers, then asks the screen to enroll courses with a
 * progress message.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;

public final class ChooseCategoryClickListener implements View.OnClickListener {
    public final JoinNewCourseActivity2 activity;

    public ChooseCategoryClickListener(JoinNewCourseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        JoinNewCourseActivity2 activity = this.activity;
        Bundle bundle = new Bundle();
        bundle.putString("CatName", activity.catName);
        activity.mFirebaseAnalytics.logEvent("ChooseCatLast_proceed_btn", bundle);
        com.facebook.appevents.AppEventsLogger.newLogger(activity).logEvent("Category Selected", bundle);
        // Enrollment starts only after both events have been logged, and it uses the category as
        // it stands at tap time.
        activity.enrollCourses("Setting up your courses...");
    }
}
