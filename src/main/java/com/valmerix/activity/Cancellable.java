/*
 * Declares a single no-argument cancel method for implementers.
 */
package com.valmerix.activity;

public interface Cancellable {
    void cancel();
}
