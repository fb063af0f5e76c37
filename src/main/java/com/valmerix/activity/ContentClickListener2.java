/*
 * Routes a click to one of four static handlers on ContentDisplayActivity, picked by an action
 * code fixed at construction, so one listener class serves several buttons.
 */
package com.valmerix.activity;

import android.view.View;

public final class ContentClickListener2 implements View.OnClickListener {
    public final int action;
    public final ContentDisplayActivity contentActivity;

    public ContentClickListener2(ContentDisplayActivity contentDisplayActivity, int i) {
        this.action = i;
        this.contentActivity = contentDisplayActivity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 each select their own handler; any other value, 3 or -1 alike, falls to
        // the share dialog handler.
        switch (this.action) {
            case 0:
                ContentDisplayActivity.handleCreateClick(this.contentActivity, view);
                return;
            case 1:
                ContentDisplayActivity.handleCreateSecondaryClick(this.contentActivity, view);
                return;
            case 2:
                ContentDisplayActivity.handleSetupClick(this.contentActivity, view);
                return;
            default:
                ContentDisplayActivity.handleShareDialogClick(this.contentActivity, view);
                return;
        }
    }
}
