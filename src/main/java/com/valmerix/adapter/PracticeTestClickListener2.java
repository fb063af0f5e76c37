/*
 * Starts a practice test for a weak topic when its button is tapped. The click is first logged as
 * an analytics event chosen by the adapter's typeId. If CommonUtil.isTestUnlocked is false, a
 * toast is shown and nothing starts; otherwise TestActivity opens with the quiz id.
 */
package com.valmerix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.TestActivity;
import com.valmerix.datamodels.WeakTopics;
import com.valmerix.util.CommonUtil;

public final class PracticeTestClickListener2 implements View.OnClickListener {

    public final WeakTopicAdapter adapter;
    public final WeakTopics.WeakTopic quiz;

    public PracticeTestClickListener2(WeakTopicAdapter adapter, WeakTopics.WeakTopic quiz) {
        this.adapter = adapter;
        this.quiz = quiz;
    }

    @Override
    public void onClick(View v) {

        // Only typeId 1 and 2 log an event; any other value logs nothing but still goes on to the
        // check below.
        if (adapter.typeId == 1) {
            adapter.analytics.logEvent("LearnScr_improve_weakness_practice_test", null);
        } else if (adapter.typeId == 2) {
            adapter.analytics.logEvent("MyProfile_improve_weakness_practice_test", null);
        }
        if (!CommonUtil.isTestUnlocked(adapter.context)) {
            androidx.compose.foundation.text.o1.showNoInternetToast(adapter.context);
            return;
        }
        String quizId = String.valueOf(quiz.getQuizId());

        Bundle b = new Bundle();
        b.putString("quizId", quizId);
        // isIncorrect is always passed as true, and the quiz id is sent as a string.
        b.putBoolean("isIncorrect", true);

        Intent i = new Intent(adapter.context, TestActivity.class);
        i.putExtras(b);
        adapter.context.startActivity(i);
    }
}
