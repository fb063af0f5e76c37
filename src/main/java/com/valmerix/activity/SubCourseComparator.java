package com.valmerix.activity;

import com.valmerix.datamodels.Course;

import java.util.Comparator;

/**
 * Sorts sub-courses in ascending order of getSortOrder.
 */
public final class SubCourseComparator implements Comparator<Course> {
    @Override
    public int compare(Course o1, Course o2) {
        return Integer.compare(o1.getSortOrder(), o2.getSortOrder());
    }
}
