/*
 * Reports each page selection of the attach-tests ViewPager to the activity's FirebaseAnalytics.
 */
package com.valmerix.leaderboardgroupchat;

import androidx.viewpager.widget.ViewPager;

/**
 * Logs which tab of the attach-tests screen is opened.
 */
public final class TestPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final AttachTestActivity activity;

    public TestPageChangeListener(AttachTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 logs the attempted tab, any other the courses tab; no event parameters.
        activity.firebaseAnalytics.logEvent(position == 0 ? "StudyGrp_attachTest_attemptedTab" : "StudyGrp_attachTest_coursesTab", null);
    }
}
