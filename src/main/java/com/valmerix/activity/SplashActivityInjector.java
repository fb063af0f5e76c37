package com.valmerix.activity;

/**
 * Injects SplashActivity; the activity component implements it.
 */
public interface SplashActivityInjector {
    void injectSplashActivity();
}
