/*
 * Handles key events on a course sub-fragment's dialog: releasing the back key logs an analytics
 * event and finishes the host activity, while every other key event, including the back key
 * press-down, returns false so the dialog's default key handling still applies.
 */
package com.valmerix.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class CourseKeyListener implements DialogInterface.OnKeyListener {

    public final CourseSubFragment fragment;

    public CourseKeyListener(CourseSubFragment courseSubFragment) {
        this.fragment = courseSubFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        CourseSubFragment courseSubFragment = this.fragment;
        boolean handled;
        // back key released: close the locked popup by finishing the activity
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            courseSubFragment.firebaseAnalytics.logEvent("Course_halfScr_popup_locked_close", null);
            courseSubFragment.requireActivity().finish();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
