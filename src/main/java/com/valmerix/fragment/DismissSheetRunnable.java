/*
 * Task that closes a bottom sheet dialog shown from QuizScoreFragment, doing nothing once the
 * fragment's activity is gone.
 */
package com.valmerix.fragment;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissSheetRunnable implements Runnable {
    public final BottomSheetDialog dialog;
    public final QuizScoreFragment fragment;

    public DismissSheetRunnable(QuizScoreFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override public void run() {
        // The fragment may already be detached by the time this runs.
        Activity activity = fragment.getActivity();
        // Dismiss is skipped when the activity is finishing or destroyed, so the dialog's window
        // is not touched after teardown.
        if (activity == null || activity.isFinishing() ||
                activity.isDestroyed()) return;

        if (dialog != null) dialog.dismiss();
    }
}
