/*
 * Logs an analytics event when the answer screen's pager switches tabs: one event for the first
 * page and another for the second. Any other page index logs nothing.
 */
package com.valmerix.activity;

import androidx.viewpager.widget.ViewPager;

public final class AnswerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final AnswerQuestionActivity activity;

    public AnswerPageChangeListener(AnswerQuestionActivity answerQuestionActivity) {
        activity = answerQuestionActivity;
    }

    @Override
    public void onPageSelected(int position) {
        AnswerQuestionActivity activity1 = activity;
        // Position 0 falls to the else branch, position 1 logs the difficult-tab event, and higher
        // positions are ignored.
        if (position != 0) {
            if (position == 1)
                activity1.analytics.logEvent("Discuss_HeaderAnswer_difficultTab", null);

        } else {
            activity1.analytics.logEvent("Discuss_HeaderAnswer_recentTab", null);
        }
    }
}
