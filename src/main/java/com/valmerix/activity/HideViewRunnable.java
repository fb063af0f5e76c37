/*
 * Runnable that sets the given view to GONE, hiding it and releasing its layout space.
 */
package com.valmerix.activity;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final View view;

    public HideViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setVisibility(View.GONE);
    }
}
