/*
 * Callback that receives the CourseSubFragment once a course is selected.
 */
package com.valmerix.fragment;

public interface CourseSubFragmentCallback {
    void onCourseSelected(CourseSubFragment courseSubFragment);
}
