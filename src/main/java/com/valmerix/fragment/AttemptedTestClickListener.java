/*
 * Handles a tap in the bottom sheet for an attempted test. It closes the sheet, then opens the
 * test result screen with the test's identifiers packed as extras. If the quiz id or quiz name is
 * missing, it shows a long error toast instead. Nothing past the dismissal runs when the fragment
 * has no host activity.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valmerix.StringResources;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.datamodels.Test;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AttemptedTestClickListener implements View.OnClickListener {
    public final AttemptedTestFragment fragment;
    public final BottomSheetDialog dialog;
    public final Test test;
    
    public AttemptedTestClickListener(AttemptedTestFragment attemptedTestFragment, BottomSheetDialog dialog, Test test) {
        fragment = attemptedTestFragment;
        this.dialog = dialog;
        this.test = test;
    }
    @Override
    public final void onClick(View view) {
        // The sheet is dismissed first, so it closes even when the fragment is detached and
        // nothing else runs.
        dialog.dismiss();
        Fragment fragment = this.fragment;
        if (fragment.getActivity() != null) {
            com.valmerix.datamodels.Test test = this.test;
            // Both quiz id and quiz name must be non-empty, and TextUtils.isEmpty counts null as
            // empty. Otherwise control falls through to the toast.
            if (!TextUtils.isEmpty(test.getQuizId()) && !TextUtils.isEmpty(test.getQuizName())) {
                Bundle bundle = new Bundle();
                // An empty or null course id is sent as the string "-1". The other ids are passed
                // as they are, null included.
                bundle.putString("courseId", TextUtils.isEmpty(test.getCourseId()) ? "-1" : test.getCourseId());
                bundle.putString("subCourseId", test.getSubCourseId());
                bundle.putString("quizId", test.getQuizId());
                bundle.putString("quizName", test.getQuizName());
                bundle.putString("quizGuid", test.getQuizGuid());
                Intent intent = new Intent(fragment.getActivity(), TestResultActivity.class);
                intent.putExtras(bundle);
                fragment.getActivity().startActivity(intent);
                return;
            }
            Toast.makeText(fragment.getActivity(), StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }
}
