/*
 * Cancel handler for the locked-test pop-up: when the dialog is cancelled, it logs a close event
 * and dismisses the fragment's lockedDialog.
 */
package com.valmerix.fragment;

import android.content.DialogInterface;

public final class UnAttemptedTestCancelListener implements DialogInterface.OnCancelListener {
    public final UnAttemptedTestFragment fragment;

    public UnAttemptedTestCancelListener(UnAttemptedTestFragment unAttemptedTestFragment) {
        this.fragment = unAttemptedTestFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.fragment.firebaseAnalytics.logEvent("Test_halfScr_popup_locked_close", null);
        // The dialog reference is read from the fragment, so this assumes lockedDialog is still
        // set when the cancel arrives.
        this.fragment.lockedDialog.dismiss();
    }
}
