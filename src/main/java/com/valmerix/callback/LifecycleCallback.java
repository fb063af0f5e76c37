/*
 * Two-method callback for start and stop events; implementers must provide both.
 */
package com.valmerix.callback;

public interface LifecycleCallback {
    void onStart();
    void onStop();
}
