/*
 * Handles a tap on a question number in the test screen's question status panel. It logs
 * analytics, saves the time spent on the current question and refreshes the answered count. It
 * then jumps the pager to the tapped question and collapses the panel.
 */
package com.valmerix.activity;

import android.view.View;
import android.widget.TextView;

import com.valmerix.util.SquareTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class TestGridClickListener implements View.OnClickListener {
    public final TestActivity.QuestionStatusAdapter holder;
    public final TextView label;

    public TestGridClickListener(TestActivity.QuestionStatusAdapter adapter, SquareTextView textView) {
        this.holder = adapter;
        this.label = textView;
    }

    public void onClick(View view) {
        // When isGridMode is false the grid-click event is logged, otherwise the list-click event;
        // the options-screen event is logged on every tap.
        if (!this.holder.isGridMode) {
            this.holder.activity.analytics.logEvent("TestScr_rbScr_grid_ques_click", null);
        } else {
            this.holder.activity.analytics.logEvent("TestScr_rbScr_list_ques_click", null);
        }
        this.holder.activity.analytics.logEvent("TestScr_optScr_ques_click", null);
        // Time is saved for the page being left, as end minus start in milliseconds, before
        // setCurrentItem moves the pager.
        this.holder.activity.questionEndTime = System.currentTimeMillis();
        this.holder.activity.saveTimeSpent(this.holder.activity.questionPager.getCurrentItem(), this.holder.activity.questionEndTime - this.holder.activity.questionStartTime);
        this.holder.activity.updateAnsweredCount();
        if (this.holder.activity.isTimed) {
            this.holder.activity.updateQuestionNavigation();
        }
        // The label text is the 1-based question number, so "7" moves the pager to index 6.
        // Non-numeric text throws NumberFormatException.
        this.holder.activity.questionPager.setCurrentItem(Integer.parseInt(this.label.getText().toString()) - 1);
        // Only an expanded or anchored panel is collapsed; a panel in any other state is left as
        // it is.
        if (this.holder.activity.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || this.holder.activity.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
            this.holder.activity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }
}
