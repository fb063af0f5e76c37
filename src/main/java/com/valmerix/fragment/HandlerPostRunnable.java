/*
 * Runs on a worker thread and only posts an AdapterResetRunnable to the fragment's handler, which
 * reaches the fragment through this object.
 */
package com.valmerix.fragment;

public final class HandlerPostRunnable implements Runnable {
    public final TimelineCallback timelineCallback;

    public HandlerPostRunnable(TimelineCallback timelineCallback) {
        this.timelineCallback = timelineCallback;
    }

    @Override
    public void run() {
        timelineCallback.fragment.handler.post(new AdapterResetRunnable(this));
    }
}
