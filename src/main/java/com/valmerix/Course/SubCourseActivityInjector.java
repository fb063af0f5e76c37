package com.valmerix.Course;

/**
 * Implemented by the Hilt component returned from generatedComponent().
 */
public interface SubCourseActivityInjector {
  /** Injects the dagger members into the injected {@link SubCourseActivity} activity. */
  void injectSubCourseActivity(SubCourseActivity subCourseActivity);
}
