/*
 * Callback interface with one method, onComplete, which takes no arguments and returns nothing.
 */
package com.valmerix.activity;

public interface CompletionCallback {
    void onComplete();
}
