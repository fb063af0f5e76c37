package com.valmerix.callback;

/**
 * Told when a course of the chapter-wise list is picked; a screen that has nothing to load keeps
 * the default.
 */
public interface ChapterWiseTestsCallback {
    default void fetchCourseDetails(String courseId, int mode, int position) {
    }
}
