/*
 * Click handler whose action is chosen by the index given at construction. Index 0 and index 1
 * each call their own ContentDisplayActivity dispatch method, and any other value opens the share
 * dialog dispatch.
 */
package com.valmerix.activity;

import android.view.View;

public final class ContentClickListener3 implements View.OnClickListener {
    public final ContentDisplayActivity activity;
    public final int index;

    public ContentClickListener3(ContentDisplayActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                ContentDisplayActivity.dispatchOnCreate15(activity, view);
                return;
            case 1:
                ContentDisplayActivity.dispatchOnCreate6(activity, view);
                return;
            default:
                ContentDisplayActivity.dispatchShowShareDialog58(activity, view);
        }
    }
}
