/*
 * When the dialog it is attached to is dismissed, logs a close analytics event and calls onToggle
 * on the fragment's static sharedCallback, which must be non-null by then.
 */
package com.valmerix.fragment;

import android.content.DialogInterface;

public final class UnAttemptedDismissListener implements DialogInterface.OnDismissListener {
    public final UnAttemptedTestFragment fragment;
    
    public UnAttemptedDismissListener(UnAttemptedTestFragment unAttemptedTestFragment) {
        fragment = unAttemptedTestFragment;
    }
    
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        fragment.firebaseAnalytics.logEvent("LearnScr_headerTestScr_chapters_close", null);
        UnAttemptedTestFragment.sharedCallback.onToggle();
    }
}
