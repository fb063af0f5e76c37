/*
 * On each tab change, records the time spent on the question being left, then moves the question
 * pager to the first question of the chosen section. Tab position maps to a section name, the name
 * through the map to a question, and that question's index in questionList becomes the page.
 */
package com.valmerix.activity;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class TestTabListener implements TabLayout.OnTabSelectedListener {
    public final TestActivity testActivity;
    public final HashMap tabIndexMap;

    public TestTabListener(TestActivity testActivity, LinkedHashMap linkedHashMap) {
        this.testActivity = testActivity;
        this.tabIndexMap = linkedHashMap;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab gVar) {
        TestActivity testActivity = this.testActivity;
        testActivity.questionEndTime = System.currentTimeMillis();
        long elapsedMillis = testActivity.questionEndTime - testActivity.questionStartTime;
        testActivity.saveTimeSpent(testActivity.questionPager.getCurrentItem(), elapsedMillis);
        testActivity.updateQuestionTimer();
        try {
            // Timing is saved before this lookup, so a failure here, printed and ignored, still
            // keeps the time record.
            int indexOf = testActivity.questionList.indexOf(this.tabIndexMap.get(testActivity.sectionNames.get(gVar.getPosition())));
            testActivity.questionPager.setCurrentItem(indexOf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab gVar) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
