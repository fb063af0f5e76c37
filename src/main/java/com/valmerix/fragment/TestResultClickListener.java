/*
 * Handles a tap on a quiz entry in a CourseSubFragment bottom sheet by closing the sheet, then
 * opening TestResultActivity with course and quiz identifiers, or showing an error toast when the
 * quiz has no id or name.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.datamodels.ContentItem4;

public final class TestResultClickListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final ContentItem4 quiz;
    public final CourseSubFragment fragment;

    public TestResultClickListener(final CourseSubFragment fragment, final com.google.android.material.bottomsheet.BottomSheetDialog dialog, final ContentItem4 quiz)
    {
        this.fragment = fragment;
        this.dialog = dialog;
        this.quiz = quiz;
    }

    @Override
    public final void onClick(final View view) {
        // The sheet is dismissed before the check, so it closes on both paths.
        this.dialog.dismiss();
        // Only the id and name are required; quizGuid is passed on unchecked and may be empty.
        if (!TextUtils.isEmpty(this.quiz.getQuizId()) && !TextUtils.isEmpty(this.quiz.getQuizName())) {
            final Bundle bundle = new Bundle();
            bundle.putString("courseId", this.fragment.courseId);
            bundle.putString("subCourseId", this.fragment.courseId);
            bundle.putString("quizId", this.quiz.getQuizId());
            bundle.putString("quizName", this.quiz.getQuizName());
            bundle.putString("quizGuid", this.quiz.getQuizGuid());
            // The intent and the toast both use the fragment's current activity as their context.
            final Intent intent = new Intent(this.fragment.getActivity(), TestResultActivity.class);
            intent.putExtras(bundle);
            this.fragment.startActivity(intent);
        } else {
            Toast.makeText(this.fragment.getActivity(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }
}
