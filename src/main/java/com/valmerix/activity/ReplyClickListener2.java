/*
 * Forwards a tap to the reply screen's user action layout through performClick, so that layout's
 * own click handling runs.
 */
package com.valmerix.activity;

import android.view.View;

public final class ReplyClickListener2 implements View.OnClickListener {
    public final ReplyActivity activity;

    public ReplyClickListener2(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.userActionLayout.performClick();
    }
}
