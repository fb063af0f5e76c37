/*
 * Opens the result screen for a quiz chosen from a bottom sheet in UpNextLearnAdapter. The sheet
 * is always dismissed first. Nothing further happens without an activity; a quiz missing its id or
 * name shows an error toast instead. Otherwise, course, subject and quiz identifiers go into a
 * bundle for TestResultActivity.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.datamodels.ContentItem4;

public final class QuizResultClickListener implements View.OnClickListener {
    public final UpNextLearnAdapter adapter;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final ContentItem4 quizData;

    @Override
    public final void onClick(View view) {
        // Dismissing comes before every check, so the sheet closes even when nothing is launched.
        this.dialog.dismiss();
        UpNextLearnAdapter upNextLearnAdapter = this.adapter;
        if (upNextLearnAdapter.activity != null) {
            ContentItem4 contentItem4 = this.quizData;
            // Both id and name are required. An empty value for either stops the launch, while an
            // empty guid is still passed through.
            if (TextUtils.isEmpty(contentItem4.getQuizId()) || TextUtils.isEmpty(contentItem4.getQuizName())) {
                Toast.makeText(upNextLearnAdapter.activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
                return;
            }
            Bundle bundle = new Bundle();
            // An empty course id is sent as "-1".
            bundle.putString("courseId", !TextUtils.isEmpty(upNextLearnAdapter.courseId) ? upNextLearnAdapter.courseId : "-1");
            // The subCourseId key takes the adapter's subjectName value.
            bundle.putString("subCourseId", upNextLearnAdapter.subjectName);
            bundle.putString("quizId", contentItem4.getQuizId());
            bundle.putString("quizName", contentItem4.getQuizName());
            bundle.putString("quizGuid", contentItem4.getQuizGuid());
            Intent intent = new Intent(upNextLearnAdapter.activity, TestResultActivity.class);
            intent.putExtras(bundle);
            upNextLearnAdapter.activity.startActivity(intent);
        }
    }

    public QuizResultClickListener(UpNextLearnAdapter upNextLearnAdapter, com.google.android.material.bottomsheet.BottomSheetDialog dialog, ContentItem4 contentItem4) {
        this.adapter = upNextLearnAdapter;
        this.dialog = dialog;
        this.quizData = contentItem4;
    }
}
