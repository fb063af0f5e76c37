/*
 * Callback interface with a single no-argument method that runs an action and returns nothing.
 */
package com.valmerix.activity;

public interface ActionCallback2 {
    void onAction();
}
