/*
 * A Runnable whose run method does nothing when invoked.
 */
package com.valmerix.activity;

public final class NoOpRunnable implements Runnable {
    public NoOpRunnable() {}

    @Override
    public final void run() {}
}
