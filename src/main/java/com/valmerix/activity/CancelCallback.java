/*
 * Single-method callback that tells a caller something was cancelled.
 */
package com.valmerix.activity;

public interface CancelCallback {
    void onCancelled();
}
