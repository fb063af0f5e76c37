package com.valmerix.activity;

/**
 * Injects JoinNewCourseActivity; the activity component implements it.
 */
public interface JoinNewCourseActivityInjector {
    void injectJoinNewCourseActivity();
}
