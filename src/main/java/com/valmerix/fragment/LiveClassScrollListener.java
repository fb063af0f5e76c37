/*
 * Shows the host activity's buy-now card when the live-class screen is scrolled and the user is
 * not enrolled in the course. Enrollment means a subscribed user with a category whose id matches
 * courseId or baseCourseId.
 */
package com.valmerix.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import com.valmerix.activity.SubCourseActivity__;
import com.valmerix.datamodels.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public final class LiveClassScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final LiveClassFragment fragment;

    public LiveClassScrollListener(LiveClassFragment liveClassFragment) {
        this.fragment = liveClassFragment;
    }

    @Override
    public final void onScrollChanged() {
        List<CategoryItem> list;
        boolean isEnrolled;
        LiveClassFragment liveClassFragment = this.fragment;
        // At scroll position 0 nothing happens. The card is only ever made visible here, never
        // hidden again.
        if (liveClassFragment.binding.mScroll.getScrollY() != 0 && (SubCourseActivity__) liveClassFragment.getActivity() != null) {
            ArrayList arrayList = new ArrayList();
            if (liveClassFragment.userCacheManager.getUserData() == null || !liveClassFragment.userCacheManager.isSubscribed()) {
                list = arrayList;
            } else {
                list = liveClassFragment.userCacheManager.getUserData().getCategories();
            }
            int i = 0;
            while (true) {
                if (i < list.size()) {
                    // Ids are compared as strings. A category id of 42 matches courseId "42" and
                    // leaves the card unchanged. Users without data or a subscription search an
                    // empty list, so they always count as not enrolled.
                    if (String.valueOf(list.get(i).getId()).equals(liveClassFragment.courseId) || String.valueOf(list.get(i).getId()).equals(liveClassFragment.baseCourseId)) {
                        isEnrolled = true;
                        break;
                    }
                    i++;
                } else {
                    isEnrolled = false;
                    break;
                }
            }
            if (!isEnrolled) {
                ((SubCourseActivity__) liveClassFragment.getActivity()).cardBuyNow.setVisibility(View.VISIBLE);
            }
        }
        liveClassFragment.binding.mScroll.getScrollY();
        liveClassFragment.binding.mScroll.getScrollY();
    }
}
