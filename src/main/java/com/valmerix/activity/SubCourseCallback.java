/*
 * Callback that hands a SubCourseActivity__ instance to the code that implements it.
 */
package com.valmerix.activity;

public interface SubCourseCallback {
    public void onSubCourse(SubCourseActivity__ subCourse);
}
