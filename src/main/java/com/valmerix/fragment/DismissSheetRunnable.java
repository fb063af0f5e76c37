package com.valmerix.fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dismisses a bottom sheet only while the activity is still alive.
 */
public final class DismissSheetRunnable implements Runnable {
    public final BottomSheetDialog dialog;
    public final QuizScoreFragment fragment;

    public DismissSheetRunnable(QuizScoreFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override public void run() {
        // requireActivity throws if the fragment is already detached by the time this runs.
        if (fragment.requireActivity().isFinishing() ||
                fragment.requireActivity().isDestroyed()) return;

        if (dialog != null) dialog.dismiss();
    }
}
