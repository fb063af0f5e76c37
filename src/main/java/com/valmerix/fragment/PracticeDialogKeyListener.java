/*
 * Gives Back on the practice bottom sheet two levels. From the chapter list it returns to the
 * enrolled courses list and restores the title; from the courses list it dismisses the sheet.
 */
package com.valmerix.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PracticeDialogKeyListener implements DialogInterface.OnKeyListener {
    public final PracticeSessionClickListener listener;
    public final BottomSheetDialog bottomSheet;

    public PracticeDialogKeyListener(PracticeSessionClickListener listener, BottomSheetDialog bottomSheet) {
        this.listener = listener;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release of Back is handled, and returning true for it keeps the dialog's own
        // Back handling from cancelling the sheet; other keys pass through.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        DocVideoFragment fragment = listener.docVideoFragment;
        if (fragment.enrolledCoursesList.getVisibility() == View.VISIBLE) {
            bottomSheet.dismiss();
        } else {
            fragment.chapterList.setVisibility(View.GONE);
            fragment.enrolledCoursesList.setVisibility(View.VISIBLE);
            fragment.titleText.setText("Practice & Revise");
        }
        return true;
    }
}
