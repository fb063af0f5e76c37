package com.valmerix;

/**
 * Injects the application; the application component implements it.
 */
public interface BackClickListener {
    void injectApplication();
}
