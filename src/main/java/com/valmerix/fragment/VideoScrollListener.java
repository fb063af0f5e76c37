/*
 * Shows the host activity's buy-now card the first time the video screen scrolls away from the
 * top, unless the content is purchased, and logs a single view event.
 */
package com.valmerix.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import com.valmerix.activity.SubCourseActivity__;

public final class VideoScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final VideoFragment fragment;

    public VideoScrollListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        if (fragment.binding.mScroll.getScrollY() != 0) {
            // Setting isDirty stops later scroll changes from running this block again.
            if (((SubCourseActivity__) fragment.getActivity()) != null && !fragment.isPurchased && !fragment.isDirty) {
                fragment.isDirty = true;
                fragment.analytics.logEvent("SubCourseScr_floating_infinity_view", null);
                ((SubCourseActivity__) fragment.getActivity()).cardBuyNow.setVisibility(View.VISIBLE);
            }

        }
    }
}
