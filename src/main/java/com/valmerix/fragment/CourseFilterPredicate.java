/*
 * Predicate that keeps only courses with a quiz count above zero. Each element must be a Course,
 * or the cast throws ClassCastException.
 */
package com.valmerix.fragment;

import com.valmerix.callback.ActionCallback;
import com.valmerix.datamodels.Course;

import java.util.function.Predicate;

public final class CourseFilterPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        Course course = (Course) obj;
        ActionCallback actionCallback = UnAttemptedTestFragment.sharedCallback;
        return course.getQuizCount() > 0;
    }
}
