/*
 * Click handler that logs an analytics event and opens TestInstructionsActivity for the quiz and
 * course ids fixed at construction.
 */
package com.valmerix.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.TestInstructionsActivity;

public final class StartTestClickListener implements View.OnClickListener {
    public final String quizId;
    public final String courseId;
    public final TestDiscussionFragment fragment;

    public StartTestClickListener(TestDiscussionFragment testDiscussionFragment, String quizId, String courseId) {
        this.fragment = testDiscussionFragment;
        this.quizId = quizId;
        this.courseId = courseId;
    }

    @Override
    public final void onClick(View view) {
        TestDiscussionFragment testDiscussionFragment = this.fragment;
        testDiscussionFragment.analytics.logEvent("Discuss_hdrQues_TestQues_atmptTest_click", null);
        Intent intent = new Intent(testDiscussionFragment.requireContext(), TestInstructionsActivity.class);
        // Both ids travel as String extras named quizId and courseId, whatever values the creator
        // supplied.
        intent.putExtra("quizId", this.quizId);
        intent.putExtra("courseId", this.courseId);
        // requireContext throws IllegalStateException when the fragment is detached, so a click
        // after detach fails instead of launching.
        testDiscussionFragment.requireContext().startActivity(intent);
    }
}
