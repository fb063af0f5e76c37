/*
 * Click listener that closes the course dialog held by a CourseSubFragment.
 */
package com.valmerix.fragment;

import android.app.Dialog;
import android.view.View;

public final class CourseDialogDismissListener implements View.OnClickListener {
    public final CourseSubFragment courseFragment;

    public CourseDialogDismissListener(CourseSubFragment courseSubFragment) {
        this.courseFragment = courseSubFragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.courseFragment.courseDialog;
        // The dialog field can still be unset when this fires, so a null dialog turns the click
        // into a no-op.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
