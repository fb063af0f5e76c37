/*
 * One listener class serves two click targets in ContentDisplayActivity. Mode 0 forwards the
 * activity and clicked view to dispatchOnCreate16, and every other mode forwards them to
 * dispatchOnCreate7.
 */
package com.valmerix.activity;

import android.view.View;

public final class ContentDisplayClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction; only the value 0 is treated differently.
     */
    public final int mode;
    public final ContentDisplayActivity activity;

    public ContentDisplayClickListener2(ContentDisplayActivity contentDisplayActivity, int i) {
        mode = i;
        this.activity = contentDisplayActivity;
    }

    @Override
    public void onClick(View view) {
        int i = mode;
        ContentDisplayActivity contentDisplayActivity = activity;
        switch (i) {
            case 0:
                ContentDisplayActivity.dispatchOnCreate16(contentDisplayActivity, view);
                return;
            default:
                ContentDisplayActivity.dispatchOnCreate7(contentDisplayActivity, view);
                return;
        }
    }
}
