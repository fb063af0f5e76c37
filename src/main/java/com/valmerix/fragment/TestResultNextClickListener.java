/*
 * Logs the next-solution click, then moves the test result's currentIndex forward by one and shows
 * that solution, but only when the index is valid and not already on the last question. For
 * example, with 5 questions, index 3 moves to 4 and index 4 stays where it is.
 */
package com.valmerix.fragment;

import android.view.View;

import com.valmerix.databinding.ItemViewSolutionChildBinding;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class TestResultNextClickListener implements View.OnClickListener {
    public final TestResultFragment fragment;
    public final ItemViewSolutionChildBinding binding;
    public TestResultNextClickListener(TestResultFragment fragment,ItemViewSolutionChildBinding binding){
        this.fragment=fragment;
        this.binding=binding;
    }
    @Override
    public void onClick(View view) {
        FirebaseAnalytics.getInstance(fragment.context).logEvent("TestResultScr_soln_T_next_click", null);
        if (fragment.currentIndex >= 0 && fragment.currentIndex < fragment.questions.size() - 1) {
            if (++fragment.currentIndex < fragment.questions.size())
                fragment.showSolution(binding,fragment.currentIndex);
        }
    }
}
