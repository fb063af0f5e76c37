/*
 * Single-method callback that hands a CourseActivity_Depricated to whoever listens for a course
 * selection.
 */
package com.valmerix.activity;

public interface CourseActivityListener {
    void onCourseSelected(CourseActivity_Depricated courseActivity);
}
