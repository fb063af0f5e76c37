/*
 * Closes the course fragment's dialog when the bound view is tapped; that dialog field must be set
 * by then.
 */
package com.valmerix.fragment;

import android.view.View;

public final class CourseSubDismissListener implements View.OnClickListener {
    public final CourseSubFragment fragment;
    
    public CourseSubDismissListener(CourseSubFragment courseSubFragment) {
        fragment = courseSubFragment;
    }
    
    @Override
    public final void onClick(View view) {
        fragment.dialog.dismiss();
    }
}
