/*
 * Reports a removed course with its list position, id and title.
 */
package com.valmerix.callback;

public interface CourseRemoveCallback {
    void onCourseRemoved(int position, String courseId, String courseTitle);
}
