/*
 * Routes a click to one of three static handlers of ContentDisplayActivity, chosen by the action
 * code given at construction. Codes 0 and 1 each have their own handler, and every other value
 * goes to dispatchSetupUI32.
 */
package com.valmerix.activity;

import android.view.View;

public final class ContentDisplayActionClickListener implements View.OnClickListener {
    public final int action;
    public final ContentDisplayActivity activity;

    /**
     * The arguments come activity first and action second, the reverse of the field order.
     */
    public ContentDisplayActionClickListener(ContentDisplayActivity contentDisplayActivity, int i) {
        this.action = i;
        this.activity = contentDisplayActivity;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ContentDisplayActivity.dispatchOnCreate17(this.activity, view);
                return;
            case 1:
                ContentDisplayActivity.dispatchOnCreate8(this.activity, view);
                return;
            default:
                ContentDisplayActivity.dispatchSetupUI32(this.activity, view);
                return;
        }
    }
}
