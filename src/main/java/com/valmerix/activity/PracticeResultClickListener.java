/*
 * Handles the view-result button of the completed-attempt bottom sheet. After logging an analytics
 * event, it checks that the quiz has a course id, a non-zero quiz id, a GUID and a name. It then
 * opens TestResultActivity with those values and closes the instructions screen. If any value is
 * missing, it shows a toast and stays on the screen.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valmerix.StringResources;
import com.valmerix.datamodels.StartQuiz;
import com.google.gson.Gson;

public final class PracticeResultClickListener implements View.OnClickListener {
    public final StartQuizCallback callback;
    public final StartQuiz quiz;

    @Override
    public final void onClick(View view) {
        StartQuizCallback callback = this.callback;
        callback.activity.analytics.logEvent("TestScr_practice_popup_view_result", null);
        StartQuiz quiz = this.quiz;
        if (!TextUtils.isEmpty(quiz.getCourseId())&& quiz.getQuizId()!=0
                && !TextUtils.isEmpty(quiz.getQuizGuid())
                && !TextUtils.isEmpty(quiz.getQuizName())){
            Bundle bundle=new Bundle();
            bundle.putString("courseId",quiz.getCourseId());
            // The subCourseId from the launching intent is used unless it is empty or "0";
            // otherwise the quiz's own sub-course id is sent.
            bundle.putString("subCourseId", !TextUtils.isEmpty(callback.activity.subCourseId) && !callback.activity.subCourseId.equalsIgnoreCase("0") ?
                    callback.activity.subCourseId : quiz.getSubCourseId());
            bundle.putString("quizId",String.valueOf(quiz.getQuizId()));
            bundle.putString("quizGuid",quiz.getQuizGuid());
            bundle.putString("quizName",quiz.getQuizName());
            bundle.putBoolean("isInfinity", callback.activity.isInfinity);
            // A position of -1 is what onCreate stores when the intent has none. The content list
            // is passed on, serialized to JSON with Gson, only when a real position was given.
            if (callback.activity.position != -1) {
                bundle.putInt("position",callback.activity.position);
                bundle.putString("docsVideosList", new Gson().toJson(callback.activity.contentPages));
            }
            Intent intent = new Intent(callback.activity, TestResultActivity.class);
            intent.putExtras(bundle);
            callback.activity.startActivity(intent);
            callback.activity.finish();
        } else {
            Toast.makeText(callback.activity, StringResources.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }

    public PracticeResultClickListener(StartQuizCallback callback, StartQuiz quiz) {
        this.callback = callback;
        this.quiz = quiz;
    }
}
