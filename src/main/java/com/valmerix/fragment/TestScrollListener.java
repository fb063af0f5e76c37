/*
 * Scroll listener for the test screen. On the first scroll away from the top, a user without an
 * active subscription sees the activity's buy-now card, and isProcessed latches so that this
 * happens once. On every scroll change it also logs a view event while practiceLayout is at least
 * partly on screen, so that event can repeat.
 */
package com.valmerix.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.valmerix.activity.SubCourseActivity__;

public final class TestScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TestFragment fragment;

    public TestScrollListener(TestFragment testFragment) {
        this.fragment = testFragment;
    }

    @Override
    public final void onScrollChanged() {
        // The activity is cast to SubCourseActivity__, so a fragment hosted by any other activity
        // type throws ClassCastException here.
        if (this.fragment.binding.scrollView.getScrollY() != 0 && (SubCourseActivity__) this.fragment.activity != null && !this.fragment.hasActiveSubscription && !this.fragment.isProcessed) {
            this.fragment.isProcessed = true;
            this.fragment.analytics.logEvent("SubCourseScr_floating_infinity_view", null);
            ((SubCourseActivity__) this.fragment.activity).cardBuyNow.setVisibility(View.VISIBLE);
        }
        Rect rect = new Rect();
        this.fragment.binding.scrollView.getHitRect(rect);
        // getLocalVisibleRect overwrites rect and returns true when any part of practiceLayout is
        // visible.
        if (this.fragment.binding.practiceLayout.getLocalVisibleRect(rect)) {
            this.fragment.analytics.logEvent("SubCourse_testTab_PrctRev_view", null);
        }
    }
}
