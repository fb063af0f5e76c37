/*
 * Restarts the question list after a filter is confirmed: it zeroes the page counter, shows a new
 * quote and the shimmer, hides the list, then loads questions for the activity's current quizId.
 */
package com.valmerix.activity;

import android.view.View;

import com.valmerix.util.CommonUtil;

public final class ResetPageRunnable implements Runnable {
    public final FilterConfirmListener listener;

    public ResetPageRunnable(FilterConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.pageNumber = 0;
        (listener.activity.binding.tvQuotes).setText(CommonUtil.Companion.getRandomQuote(listener.activity.context));
        CommonUtil.Companion.startShimmer(listener.activity.binding.shimmerLayout);
        listener.activity.binding.rvQuestions.setVisibility(View.GONE);
        listener.activity.loadQuestions();

    }

}
