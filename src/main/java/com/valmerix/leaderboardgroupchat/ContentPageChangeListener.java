/*
 * Reports each page selection of the attach-content ViewPager to the activity's FirebaseAnalytics.
 */
package com.valmerix.leaderboardgroupchat;

import androidx.viewpager.widget.ViewPager;

/**
 * Logs which tab of the attach-content screen is opened.
 */
public final class ContentPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final AttachContentActivity activity;

    public ContentPageChangeListener(AttachContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Only two tabs are told apart: position 0 logs viewed, every other position logs saved;
        // no event parameters are sent.
        activity.firebaseAnalytics.logEvent(position == 0 ? "StudyGrp_attachContent_viewedTab" : "StudyGrp_attachContent_savedTab", null);
    }
}
