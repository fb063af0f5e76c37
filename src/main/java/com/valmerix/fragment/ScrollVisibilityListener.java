/*
 * Reveals the host SubCourseActivity__'s buy-now card the first time the document's scroll view
 * leaves the top, only for content not yet purchased.
 */
package com.valmerix.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import com.valmerix.activity.SubCourseActivity__;

public final class ScrollVisibilityListener
        implements ViewTreeObserver.OnScrollChangedListener {
    public final DocumentFragment fragment;

    public ScrollVisibilityListener(DocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onScrollChanged() {
        if (fragment.binding.scrollView.getScrollY() != 0 &&
                (SubCourseActivity__) fragment.getActivity() != null &&
                !fragment.isPurchased && !fragment.scrollFlag) {
            // scrollFlag makes this happen once: after it is set, later scrolls skip the reveal
            // even if the user returns to the top.
            fragment.scrollFlag = true;
            ((SubCourseActivity__) fragment.getActivity()).cardBuyNow.setVisibility(View.VISIBLE);
        }
    }
}
