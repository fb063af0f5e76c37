/*
 * One-shot layout listener. On the profile's first layout it shows a read-more link and clamps the
 * about text to three lines when the text runs longer.
 */
package com.valmerix.activity;

import android.view.View;
import android.view.ViewTreeObserver;
import android.animation.ObjectAnimator;

public final class MaxLinesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NewProfileActivity activity;

    @Override
    public void onGlobalLayout() {
        if(activity.firstLoad) {
            activity.firstLoad = false;
            if(activity.binding.tvAbout.getLineCount() > 3) {
                activity.binding.tvReadMore.setVisibility(View.VISIBLE);
                // A zero-duration animator sets maxLines to 3 at once, through the TextView's
                // setter.
                ObjectAnimator.ofInt(activity.binding.tvAbout, "maxLines", new int[]{3}).setDuration(0L).start();
            }
            else
                activity.binding.tvReadMore.setVisibility(View.GONE);
        }
        // The listener is removed after every call, so later layouts do not run the check again.
        activity.binding.tvAbout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public MaxLinesLayoutListener(NewProfileActivity ref) {
        activity = ref;
    }
}
