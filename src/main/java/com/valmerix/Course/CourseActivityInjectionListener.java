/*
 * Registered by the Hilt_CourseActivity constructor, it casts that activity's generated component
 * to CourseActivityInjector and passes the activity in as a CourseActivity.
 */
package com.valmerix.Course;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once, as soon as its context becomes available.
 */
public final class CourseActivityInjectionListener implements OnContextAvailableListener {
  public final Hilt_CourseActivity activity;

  public CourseActivityInjectionListener(Hilt_CourseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The shared injected flag is set before injecting, so any later context callback skips
    // injection.
    if (!activity.injected) {
      activity.injected = true;
      ((CourseActivityInjector) activity.generatedComponent()).injectCourseActivity((CourseActivity) activity);
    }
  }
}
