/*
 * Logs one analytics event each time a ViewPager page is selected, naming the event by page index,
 * through the analytics instance held by the fragment.
 */
package com.valmerix.ui.fragments;

import androidx.viewpager.widget.ViewPager;

/**
 * Logs which discussion tab is opened: course questions, test questions, answers or recent.
 */
public final class DiscussPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final DiscussQuestionHomeFragment fragment;

    public DiscussPageChangeListener(DiscussQuestionHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        String[] tabs = {"Discuss_CourseQues_tab", "Discuss_TestQues_tab", "Discuss_Answer_tab", "Discuss_Recent_tab"};
        // Positions past the fourth page, such as 4, log nothing.
        if (position < tabs.length) {
            fragment.firebaseAnalytics.logEvent(tabs[position], null);
        }
    }
}
