package com.valmerix.activity;

/**
 * Injects the test result activity; the activity component implements it.
 */
public interface TestResultActivityInjector {
    void injectTestResultActivity();
}
