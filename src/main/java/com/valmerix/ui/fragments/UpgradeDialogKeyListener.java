/*
 * Acts only on the release of Back, which it consumes so the dialog never handles that press
 * itself.
 */
package com.valmerix.ui.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the blocking upgrade dialog leaves the discussion screen instead of closing the dialog.
 */
public final class UpgradeDialogKeyListener implements DialogInterface.OnKeyListener {
    public final DiscussQuestionHomeFragment fragment;

    public UpgradeDialogKeyListener(DiscussQuestionHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true here keeps the dialog's own Back handling from cancelling it; the
        // key-down still returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // A detached fragment has no activity, so the press is consumed and nothing closes.
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
            return true;
        }
        return false;
    }
}
