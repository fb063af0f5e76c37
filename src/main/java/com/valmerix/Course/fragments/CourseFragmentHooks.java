package com.valmerix.Course.fragments;

/**
 * Injects DocsFragment; the fragment component implements it.
 */
public interface CourseFragmentHooks {
    void injectDocsFragment(DocsFragment fragment);
}
