/*
 * Dialog dismiss listener that logs a chapters-close analytics event for the unattempted test
 * screen, and skips logging when no analytics instance is set.
 */
package com.valmerix.activity;

import android.content.DialogInterface;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class TestChaptersDismissListener implements DialogInterface.OnDismissListener {
    public final UnAttemptedTestActivity activity;

    public TestChaptersDismissListener(UnAttemptedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Read when the dialog closes, so an analytics instance assigned after the listener was
        // registered is still used.
        FirebaseAnalytics firebaseAnalytics = activity.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("LearnScr_headerTestScr_chapters_close", null);
        }
    }
}
