/*
 * Runs on the fragment's handler: refreshes the timeline adapter, then gives it a new
 * LoadMoreCallbackImpl bound to the same fragment after a first page loads.
 */
package com.valmerix.fragment;

public final class AdapterResetRunnable implements Runnable {
    public final HandlerPostRunnable handlerPostRunnable;

    public AdapterResetRunnable(HandlerPostRunnable handlerPostRunnable) {
        this.handlerPostRunnable = handlerPostRunnable;
    }

    @Override
    public void run() {
        handlerPostRunnable.timelineCallback.fragment.adapter.notifyDataSetChanged();
        handlerPostRunnable.timelineCallback.fragment.adapter.callback = new LoadMoreCallbackImpl(handlerPostRunnable.timelineCallback.fragment);
    }
}
