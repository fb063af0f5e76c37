package com.valmerix.activity;

/**
 * Injects LoginActivity; the activity component implements it.
 */
public interface LoginActivityInjector {
    void injectLoginActivity();
}
