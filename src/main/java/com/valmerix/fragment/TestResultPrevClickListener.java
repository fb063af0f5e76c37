/*
 * Steps the test result's solution view back one question. It logs an analytics event, then
 * redraws the given solution binding at the fragment's shared current index.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.ItemViewSolutionChildBinding;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class TestResultPrevClickListener implements View.OnClickListener {
    public final TestResultFragment fragment;
    public final ItemViewSolutionChildBinding binding;

    public TestResultPrevClickListener(TestResultFragment fragment,
                                ItemViewSolutionChildBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        FirebaseAnalytics.getInstance(fragment.context).logEvent("TestResultScr_soln_T_prev_click", null);
        int position = fragment.currentIndex;
        // At index 0 the index stays put and solution 0 is shown again; otherwise it drops by one,
        // for example 3 becomes 2.
        if (position > 0) {
            fragment.currentIndex = Math.round((position-1));
        }
        // A negative index set elsewhere skips the redraw.
        if (fragment.currentIndex >= 0) {
            fragment.showSolution(binding, fragment.currentIndex);
        }
    }
}
