package com.valmerix.activity;

/**
 * Injects SliderActivity; the activity component implements it.
 */
public interface SliderActivityInjector {
    void inject();
}
