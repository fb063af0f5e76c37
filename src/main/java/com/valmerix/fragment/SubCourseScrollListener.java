/*
 * Reacts to scrolling on a sub-course screen. Once the scroll view leaves the top and there is no
 * active subscription, it shows the host activity's buy-now card and logs a view event once,
 * guarded by isSubscriptionChecked. On every scroll change it also tests whether the practice card
 * is visible and logs a second event when it is.
 */
package com.valmerix.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.valmerix.activity.SubCourseActivity__;

public final class SubCourseScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final SubCourseFragment fragment;

    public SubCourseScrollListener(SubCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        if (fragment.binding.scrollView.getScrollY() != 0) {
            try {
                // isSubscriptionChecked is set before the card is shown, so later scrolls skip
                // this block; any exception here is printed instead of interrupting scroll
                // handling.
                if ((SubCourseActivity__) fragment.hostActivity != null && !fragment.isActiveSubscription && !fragment.isSubscriptionChecked) {
                    fragment.isSubscriptionChecked = true;
                    fragment.analytics.logEvent("SubCourseScr_floating_infinity_view", null);
                    ((SubCourseActivity__) fragment.hostActivity).cardBuyNow.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Rect valmerixContainerRect = new Rect();
        fragment.binding.scrollView.getHitRect(valmerixContainerRect);
        // getLocalVisibleRect overwrites the rect and returns true while any part of cvPractice is
        // visible, so this event fires on each scroll change during that time.
        if (fragment.binding.cvPractice.getLocalVisibleRect(valmerixContainerRect)) {
            fragment.analytics.logEvent("SubCourse_allTab_PrctRev_view", null);

        }
    }
}
