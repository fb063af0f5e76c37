/*
 * Opens the result screen for a test picked from the unattempted-test fragment's bottom sheet. The
 * sheet is closed first. Then, if the fragment still has an activity, a test with both a quiz id
 * and a name starts TestResultActivity with its ids as extras. A test lacking either shows a
 * generic error toast instead.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.datamodels.Test;

public final class TestResultClickListener2 implements View.OnClickListener {
    public final UnAttemptedTestFragment fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final Test test;

    public TestResultClickListener2(UnAttemptedTestFragment fragment,
                             com.google.android.material.bottomsheet.BottomSheetDialog dialog,
                             Test test) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.test = test;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Dismissal happens before this check, so a detached fragment still closes the sheet but
        // opens nothing.
        if (fragment.getActivity() == null) {
            return;
        }

        if (TextUtils.isEmpty(test.getQuizId()) || TextUtils.isEmpty(test.getQuizName())) {
            Toast.makeText(fragment.getActivity(), StringResources.something_went_wrong,
                    Toast.LENGTH_LONG).show();
        } else {
            Bundle bundle = new Bundle();
            // An empty or null course id is sent as "-1", so this extra is never blank. The
            // sub-course id and guid are passed as they are.
            bundle.putString("courseId", TextUtils.isEmpty(test.getCourseId()) ? "-1" : test.getCourseId()
            );
            bundle.putString("subCourseId", test.getSubCourseId());
            bundle.putString("quizId", test.getQuizId());
            bundle.putString("quizName", test.getQuizName());
            bundle.putString("quizGuid", test.getQuizGuid());
            Intent intent = new Intent(fragment.getActivity(), TestResultActivity.class);
            intent.putExtras(bundle);
            fragment.getActivity().startActivity(intent);
        }
    }
}
