/*
 * Click handler for the "view all courses" link on the search screen's All tab: it logs the tap
 * and asks SearchResultActivity to switch to tab 0.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.activity.SearchResultActivity;

public final class ViewAllCoursesClickListener implements View.OnClickListener {
    public final SearchAllFragment searchFragment;

    public ViewAllCoursesClickListener(SearchAllFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        this.searchFragment.analytics.logEvent("SearchScr_allTab_course_viewAll", null);
        SearchResultActivity.selectTab(0);
    }
}
