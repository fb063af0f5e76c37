/*
 * Injection entry point that BaseHiltFragment2 casts its Hilt component to on the first attach.
 */
package com.valmerix.fragment;

public interface CourseSubFragmentInjector {
    void injectSubCourseFragment();
}
