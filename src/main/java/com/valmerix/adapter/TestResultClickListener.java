/*
 * Row click handler that opens the test result screen for one attempted test, using the adapter's
 * activity both to start the screen and to show errors.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.activity.TestResultActivity;
import com.valmerix.datamodels.Test;

public final class TestResultClickListener implements View.OnClickListener {
    public final AttemptedTestAdapter adapter;
    public final Test test;

    @Override
    public final void onClick(View v) {
        Test t = this.test;
        // Both the quiz id and the name must be non-empty; otherwise a long toast with the generic
        // error string is shown and nothing is started.
        if (!TextUtils.isEmpty(t.getQuizId()) && !TextUtils.isEmpty(t.getName())) {
            Bundle bundle = new Bundle();
            // An empty course id is sent as "-1"; the other ids and names are passed through even
            // when they are empty or null.
            bundle.putString("courseId", TextUtils.isEmpty(t.getCourseId()) ? "-1" : t.getCourseId());
            bundle.putString("subCourseId", t.getSubCourseId());
            bundle.putString("quizId", t.getQuizId());
            bundle.putString("quizName", t.getName());
            bundle.putString("quizGuid", t.getGuid());
            bundle.putBoolean("isShowInfo", true);
            bundle.putString("courseName", t.getCourseName());
            Intent intent = new Intent(this.adapter.activity, TestResultActivity.class);
            intent.putExtras(bundle);
            this.adapter.activity.startActivity(intent);
        } else {
            Toast.makeText(this.adapter.activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }

    public TestResultClickListener(AttemptedTestAdapter attemptedTestAdapter, Test test) {
        this.adapter = attemptedTestAdapter;
        this.test = test;
    }
}
