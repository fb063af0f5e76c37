/*
 * Dismisses the invite-code dialog, reaching it through the activity of the listener that opened
 * it, where that dialog is stored.
 */
package com.valmerix.activity;

import android.view.View;

public final class InviteCodeCancelListener implements View.OnClickListener {
    public final ApplyInviteCouponClickListener listener;

    @Override
    public final void onClick(final View view) {
        this.listener.activity.dialog.dismiss();
    }

    public InviteCodeCancelListener(final ApplyInviteCouponClickListener listener) {
        this.listener = listener;
    }
}
