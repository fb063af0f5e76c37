package com.valmerix.Course;

/**
 * Implemented by the Hilt component returned from generatedComponent().
 */
public interface CourseActivityInjector {
  /** Injects the dagger members into the injected {@link CourseActivity} activity. */
  void injectCourseActivity(CourseActivity courseActivity);
}
