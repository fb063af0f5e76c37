/*
 * Logs an analytics event each time the group chat pager settles on a tab; scroll callbacks are
 * left empty.
 */
package com.valmerix.activity;

import androidx.viewpager.widget.ViewPager;

public final class GroupChatPageListener implements ViewPager.OnPageChangeListener {
    public final GroupChatActivity activity;
    public GroupChatPageListener(GroupChatActivity act)
    {
        activity = act;
    }

    @Override
    public void onPageSelected(int position) {

        // Page 0 logs the top-doubts event; any other position logs the recent event, so a third
        // page would also count as recent.
        if (position == 0)
            activity.firebaseAnalytics.logEvent("StudyGrp_topDoubtsTab_click", null);
        else
            activity.firebaseAnalytics.logEvent("StudyGrp_RecentTab_click", null);

    }

    @Override
    public void onPageScrolled(int positionOffsetPixels, float positionOffset, int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
