/*
 * Handles the back key in the practice sheet. When the chapter list is showing (the course list is
 * not visible), back returns to the course list and restores the title. When the course list is
 * showing, back dismisses the sheet. Only the key release of back is consumed; every other key
 * event returns false.
 */
package com.valmerix.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetKeyListener implements DialogInterface.OnKeyListener {
    public final PracticeButtonListener listener;
    public final BottomSheetDialog dialog;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Each press is handled once, on release.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            final PracticeButtonListener listener = this.listener;
            // Any state other than VISIBLE counts as being in the chapter view.
            if (listener.fragment.courseList.getVisibility() != View.VISIBLE) {
                listener.fragment.chapterList.setVisibility(View.GONE);
                listener.fragment.courseList.setVisibility(View.VISIBLE);
                listener.fragment.titleView.setText("Practice & Revise");
                return true;
            }
        }
        // Reached only when the first check did not consume the key, so one press never both
        // navigates and dismisses.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (this.listener.fragment.courseList.getVisibility() == View.VISIBLE) {
                this.dialog.dismiss();
                return true;
            }
        }
        return false;
    }

    public BottomSheetKeyListener(final PracticeButtonListener listener, final BottomSheetDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }
}
