/*
 * Predicate that keeps courses with at least one video whose category id matches the given name,
 * ignoring case.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.Course;

import java.util.function.Predicate;

public final class CourseNameFilter implements Predicate<Course> {
    public final String courseName;

    public CourseNameFilter(String courseName) {
        this.courseName = courseName;
    }

    @Override
    public final boolean test(Course brand) {
        // A null courseName makes equalsIgnoreCase return false; a course with a null category id
        // throws NullPointerException.
        return brand.getVideoCount() > 0
                && brand.getCatId().equalsIgnoreCase(courseName);
    }
}
