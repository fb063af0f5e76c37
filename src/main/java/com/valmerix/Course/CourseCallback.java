/*
 * Receives selection changes as two counts and count updates tagged by type.
 */
package com.valmerix.Course;

public interface CourseCallback {
    void onSelectionChanged(int commonItems, int selectedCounts);

    void onCountUpdated(int postValue, String type);
}
