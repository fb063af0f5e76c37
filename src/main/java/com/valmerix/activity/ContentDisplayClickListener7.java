/*
 * Serves two different buttons on the content display screen with one listener class, choosing
 * which static handler to call from the mode fixed at construction.
 */
package com.valmerix.activity;

import android.view.View;

public final class ContentDisplayClickListener7 implements View.OnClickListener {
    public final int mode;
    public final ContentDisplayActivity activity;

    public ContentDisplayClickListener7(ContentDisplayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ContentDisplayActivity activity = this.activity;
        // Mode 0 goes to the first handler; every other value, such as 1 or -1, falls through to
        // the second.
        switch (mode) {
            case 0:
                ContentDisplayActivity.dispatchOnCreate3(activity, view);
                return;
            default:
                ContentDisplayActivity.dispatchSetupUI37Inner35(activity, view);
                return;
        }
    }
}
