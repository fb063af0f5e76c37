/*
 * Runs after the delay that AddFeedbackResolver sets after a successful submission: it dismisses
 * the feedback activity's dialog if one exists, then finishes that activity.
 */
package com.valmerix.activity;

import androidx.appcompat.app.AppCompatDialog;

public final class FeedbackActivity$AddFeedbackResolver$FinishRunnable implements Runnable {
    public final FeedbackActivity$AddFeedbackResolver resolver;

    public FeedbackActivity$AddFeedbackResolver$FinishRunnable(FeedbackActivity$AddFeedbackResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final void run() {
        FeedbackActivity$AddFeedbackResolver resolver = this.resolver;
        AppCompatDialog dialog = resolver.feedbackActivity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        resolver.feedbackActivity.finish();
    }
}
