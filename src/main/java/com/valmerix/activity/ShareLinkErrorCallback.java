/*
 * Two-button callback for the share link failure dialog; both the positive and the negative button
 * do nothing here.
 */
package com.valmerix.activity;

import com.valmerix.commondialog.TwoButtonDialog;

public final class ShareLinkErrorCallback implements TwoButtonDialog.TwoButtonCallback {
    public ShareLinkErrorCallback() {
    }

    @Override
    public final void onPositive() {
    }

    @Override
    public final void onNegative() {
    }
}
