package com.valmerix.Course.fragments;

/**
 * Injects CourseContentFragment; the fragment component implements it.
 */
public interface CourseFragmentCallbacks {
    void injectCourseContentFragment(CourseContentFragment fragment);
}
