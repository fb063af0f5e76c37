/*
 * Opens the result screen for a quiz chosen from a bottom sheet in CourseContentAdapter. The sheet
 * is always dismissed first. Nothing further happens without an activity; a quiz missing its id or
 * name shows an error toast instead. Otherwise, the course id, the parent id and the quiz
 * identifiers go into a bundle for TestResultActivity.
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

public final class TestResultClickListener2 implements View.OnClickListener {
    public final CourseContentAdapter fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final ContentItem4 quizData;

    @Override
    public final void onClick(View view) {
        // Dismissing comes before the checks, so the sheet closes even if no screen opens.
        this.dialog.dismiss();
        CourseContentAdapter courseContentAdapter = this.fragment;
        if (courseContentAdapter.activity != null) {
            ContentItem4 contentItem4 = this.quizData;
            // Both quiz id and name must be non-empty. The guid is not checked.
            if (TextUtils.isEmpty(contentItem4.getQuizId()) || TextUtils.isEmpty(contentItem4.getQuizName())) {
                Toast.makeText(courseContentAdapter.activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
                return;
            }
            Bundle bundle = new Bundle();
            // An empty course id is sent as "-1".
            bundle.putString("courseId", !TextUtils.isEmpty(courseContentAdapter.courseId) ? courseContentAdapter.courseId : "-1");
            // The subCourseId key takes this adapter's parentId.
            bundle.putString("subCourseId", courseContentAdapter.parentId);
            bundle.putString("quizId", contentItem4.getQuizId());
            bundle.putString("quizName", contentItem4.getQuizName());
            bundle.putString("quizGuid", contentItem4.getQuizGuid());
            Intent intent = new Intent(courseContentAdapter.activity, TestResultActivity.class);
            intent.putExtras(bundle);
            courseContentAdapter.activity.startActivity(intent);
        }
    }

    public TestResultClickListener2(CourseContentAdapter courseContentAdapter, com.google.android.material.bottomsheet.BottomSheetDialog dialog, ContentItem4 contentItem4) {
        this.fragment = courseContentAdapter;
        this.dialog = dialog;
        this.quizData = contentItem4;
    }
}
