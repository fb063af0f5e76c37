/*
 * Forwards a click to the header's actionImage in JoinNewCourseActivity through performClick, so
 * that view's own click listener runs as if it had been tapped.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.ImageView;

public final class ImageProxyClickListener implements View.OnClickListener {
    public final JoinNewCourseActivity joinActivity;

    @Override
    public final void onClick(View view) {
        ((ImageView) joinActivity.binding.headerLayout.actionImage).performClick();
    }

    public ImageProxyClickListener(JoinNewCourseActivity joinNewCourseActivity) {
        this.joinActivity = joinNewCourseActivity;
    }
}
