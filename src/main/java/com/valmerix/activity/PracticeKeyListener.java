/*
 * Handles the back key in the practice-session bottom sheet. A press while the chapter list is
 * showing returns to the course list, and a press on the course list closes the sheet.
 */
package com.valmerix.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PracticeKeyListener implements DialogInterface.OnKeyListener {
    public final PracticeSessionClickListener callback;
    public final BottomSheetDialog bottomSheet;

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        PracticeSessionClickListener callback = this.callback;
        // Only the key-up event is handled, and a hidden course list means the chapter list is
        // showing. Returning true stops the dialog's own back handling for this press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && callback.activity.coursesView.getVisibility() != View.VISIBLE ) {
            callback.activity.chapterListView.setVisibility(View.GONE);
            callback.activity.coursesView.setVisibility(View.VISIBLE);
            callback.activity.practiceTabTitle.setText("Practice & Revise");
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && callback.activity.coursesView.getVisibility() == View.VISIBLE) {
            bottomSheet.dismiss();
            return true;
        }
        // Other keys and the back key-down event fall through to the dialog's normal handling.
        return false;
    }

    public PracticeKeyListener(PracticeSessionClickListener callback, BottomSheetDialog bottomSheet) {
        this.callback = callback;
        this.bottomSheet = bottomSheet;
    }
}
