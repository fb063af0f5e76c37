/*
 * Forwards QuizPagerAdapter events to TestActivity through the resolver's activity. Index
 * selection clicks the next button, submit clicks the submit button, review toggles update review
 * mode, and reset reschedules the tooltip.
 */
package com.valmerix.activity;

import com.valmerix.adapter.QuizPagerAdapter;

public final class PagerAdapterListener implements QuizPagerAdapter.QuizListener {
    public final DynamicTestQuestionsResolver resolver;

    public PagerAdapterListener(DynamicTestQuestionsResolver r) { this.resolver = r; }

    @Override
    public final void onAnswered() {}

    @Override
    public final void onIndexSelected(int index) {
        // -1 is ignored and so is the last index, e.g. with 10 questions only indexes 0 through 8
        // trigger next.
        if (index != -1) {
            DynamicTestQuestionsResolver r = this.resolver;
            if (index < r.activity.questionList.size() - 1) r.activity.binding.btnNext.performClick();
        }
    }

    @Override
    public final void onSubmit() { this.resolver.activity.submitButton.performClick(); }

    /**
     * Review state is refreshed right after the mode is set, so the refresh sees the new mode.
     */
    @Override
    public final void onReviewToggled(boolean reviewMode) {
        TestActivity testActivity = this.resolver.activity;
        testActivity.setReviewMode(reviewMode);
        testActivity.refreshReviewState();
    }

    /**
     * The tooltip reappears 3 seconds after a reset.
     */
    @Override
    public final void onReset() { this.resolver.activity.tooltipHandler.postDelayed(this.resolver.activity.tooltipRunnable, 3000); }
}
