package com.valmerix.activity;

/**
 * Injects the forgot-password activity; the activity component implements it.
 */
public interface ForgotPasswordContextListener2 {
    void inject();
}
