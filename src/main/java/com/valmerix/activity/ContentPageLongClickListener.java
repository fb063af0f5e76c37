package com.valmerix.activity;

import android.view.View;

/**
 * Consumes long clicks in modes 0 and 2 and lets them through in mode 1.
 */
public final class ContentPageLongClickListener implements View.OnLongClickListener {

    /**
     * 1 lets the long click through; every other value consumes it.
     */
    public final int mode;

    public ContentPageLongClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (mode) {
            // Returning false lets the view's default long-click behaviour run.
            case 1:
                return false;
            case 0:
                return true;
            // Any value other than 0 and 1 behaves like 0.
            default:
                return true;
        }
    }
}
