/*
 * Hides the floating button and its label on the JoinNewCourseActivity reached through the given
 * scroll listener. Because it touches views, it has to run on the main thread.
 */
package com.valmerix.activity;

import android.view.View;

public final class HideViewsRunnable implements Runnable {
    public final JoinNewCourseActivity$ScrollListener listener;

    public HideViewsRunnable(JoinNewCourseActivity$ScrollListener a) {
        listener = a;
    }

    @Override
    public void run() {
        listener.activity.binding.floatingButton.setVisibility(View.GONE);
        listener.activity.binding.floatingLabel.setVisibility(View.GONE);
    }
}
