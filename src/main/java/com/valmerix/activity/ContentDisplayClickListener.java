/*
 * Routes each click to one of two static handlers on the content display activity, picked by the
 * mode fixed at construction, and passes the clicked view along.
 */
package com.valmerix.activity;

import android.view.View;

/**
 * Forwards clicks to one of two handlers of {@link ContentDisplayActivity}, chosen by mode.
 */
public final class ContentDisplayClickListener implements View.OnClickListener {
    public final ContentDisplayActivity activity;
    public final int mode;

    public ContentDisplayClickListener(ContentDisplayActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 selects the first handler; every other value, including negative ones, falls to
        // the default handler.
        switch (mode) {
            case 0:
                ContentDisplayActivity.dispatchSetupUpNext50(activity, v);
                break;
            default:
                ContentDisplayActivity.dispatchOnCreate20(activity, v);
                break;
        }
    }
}
