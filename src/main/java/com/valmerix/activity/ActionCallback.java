/*
 * A single no-argument callback that callers implement to run an action.
 */
package com.valmerix.activity;

public interface ActionCallback {
    void invoke();
}
