package com.valmerix.activity;

/**
 * Injects RecommendedTestActivity; the activity component implements it.
 */
public interface RecommendedTestActivityInjector {
    void inject();
}
