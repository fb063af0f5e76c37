package com.valmerix.activity;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs once after layout to decide whether the About text needs "read more".
 */
public final class MaxLinesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NewProfileActivity activity;

    @Override
    public void onGlobalLayout() {
        // firstLoad stops the collapse from being applied again.
        if(activity.firstLoad) {
            activity.firstLoad = false;
            // The line count is only known after layout, which is why this runs in a layout
            // listener. Text longer than 3 lines is animated down to 3 lines.
            if(activity.binding.tvAbout.getLineCount() > 3) {
                activity.binding.tvReadMore.setVisibility(View.VISIBLE);
                androidx.appcompat.view.menu.d.g(activity.binding.tvAbout, "maxLines", new int[]{3}, 0L);
            }
            else
                activity.binding.tvReadMore.setVisibility(View.GONE);
        }
        // The listener removes itself so it does not run on every later layout pass.
        activity.binding.tvAbout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public MaxLinesLayoutListener(NewProfileActivity ref) {
        activity = ref;
    }
}
