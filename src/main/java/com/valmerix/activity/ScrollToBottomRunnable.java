/*
 * Scrolls the EditorActivity's mScroll, reached through the listener, to its bottom using
 * fullScroll(FOCUS_DOWN).
 */
package com.valmerix.activity;

import android.view.View;

public final class ScrollToBottomRunnable implements Runnable {
    public final EditorActivity.EditorListener listener;

    public ScrollToBottomRunnable(EditorActivity.EditorListener a) {
        listener = a;
    }

    @Override
    public void run() {
        listener.activity.mScroll.fullScroll(View.FOCUS_DOWN);
    }
}
