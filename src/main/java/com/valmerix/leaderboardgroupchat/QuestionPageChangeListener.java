/*
 * Reports each page selection of the attach-questions ViewPager to the activity's
 * FirebaseAnalytics.
 */
package com.valmerix.leaderboardgroupchat;

import androidx.viewpager.widget.ViewPager;

/**
 * Logs which tab of the attach-questions screen is opened.
 */
public final class QuestionPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final AttachQuestionActivity activity;

    public QuestionPageChangeListener(AttachQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 logs the asked tab, every other position the answered tab; no event
        // parameters are sent.
        activity.firebaseAnalytics.logEvent(position == 0 ? "StudyGrp_attachQues_askedTab" : "StudyGrp_attachQues_answeredTab", null);
    }
}
