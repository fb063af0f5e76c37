/*
 * Returns to HomeActivity and records in preferences that the navigation came from this button.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.view.View;

import com.valmerix.activity.HomeActivity;

public final class StartLearningClickListener implements View.OnClickListener {
    public final StudyParentAdapter adapter;

    public StartLearningClickListener(StudyParentAdapter studyParentAdapter) {
        this.adapter = studyParentAdapter;
    }

    @Override
    public final void onClick(View view) {
        StudyParentAdapter studyParentAdapter = this.adapter;
        Intent intent = new Intent(studyParentAdapter.context, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already in the task and closes the
        // activities above it, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        studyParentAdapter.prefs.edit().putBoolean("isfromstartlearning", true).apply();
        studyParentAdapter.context.startActivity(intent);
    }
}
