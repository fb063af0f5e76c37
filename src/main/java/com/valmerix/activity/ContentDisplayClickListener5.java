/*
 * One click listener class serves three controls of ContentDisplayActivity. The type given at
 * construction picks which static activity handler receives the click and the clicked view.
 */
package com.valmerix.activity;

import android.view.View;

public final class ContentDisplayClickListener5 implements android.view.View.OnClickListener {
    public final int type;
    public final ContentDisplayActivity activity;

    public ContentDisplayClickListener5(ContentDisplayActivity contentDisplayActivity, int i) {
        this.type = i;
        this.activity = contentDisplayActivity;
    }

    public final void onClick(View view) {
        int i = this.type;
        ContentDisplayActivity contentDisplayActivity = this.activity;
        // Types 0 and 1 map to the primary and secondary actions, and every other value falls
        // through to setVideoTimeline.
        switch (i) {
            case 0:
                ContentDisplayActivity.onPrimaryActionClick(contentDisplayActivity, view);
                return;
            case 1:
                ContentDisplayActivity.onSecondaryActionClick(contentDisplayActivity, view);
                return;
            default:
                ContentDisplayActivity.setVideoTimeline(contentDisplayActivity, view);
                return;
        }
    }
}
