/*
 * Shows the ask-your-question bar once the user scrolls a target section into view, unless a load
 * is pending. The target is the recycler container when it is visible; otherwise the
 * search-question block; otherwise the enrolled-courses block, and only if both other sections are
 * gone. The bar is never hidden here.
 */
package com.valmerix.fragment;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class ScrollVisibilityListener2 implements View.OnScrollChangeListener {
    public final CourseListFragment fragment;

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Rect rect = new Rect();
        // rect is then reused as the output of each getLocalVisibleRect call; only the boolean
        // results drive the choice.
        this.fragment.binding.mScroll.getHitRect(rect);
        // Checking the recycler container first means that while it is visible, the other two
        // sections are never tested, even if they are on screen.
        if (this.fragment.binding.llAllRecyclers.getVisibility() == View.VISIBLE) {
            if (this.fragment.binding.llAllRecyclers.getLocalVisibleRect(rect)) {
                if (!this.fragment.loadPending) {
                    this.fragment.binding.clAskYourQuestion.setVisibility(View.VISIBLE);
                }
            }
        } else if (this.fragment.binding.llSearchQuestion.getLocalVisibleRect(rect)) {
            if (!this.fragment.loadPending) {
                this.fragment.binding.clAskYourQuestion.setVisibility(View.VISIBLE);
            }
        } else if (this.fragment.binding.llSearchQuestion.getVisibility() == View.GONE && this.fragment.binding.llAllRecyclers.getVisibility() == View.GONE && this.fragment.binding.llEnrolledCoursesss.getLocalVisibleRect(rect)) {
            if (!this.fragment.loadPending) {
                this.fragment.binding.clAskYourQuestion.setVisibility(View.VISIBLE);
            }
        }
    }

    public ScrollVisibilityListener2(CourseListFragment courseListFragment) {
        this.fragment = courseListFragment;
    }
}
