package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.datamodels.StartQuiz;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Keeps the start-quiz details on the attempted-test list, where the one-time-attempt answer reads
 * the quiz time and bundle id.
 */
public final class StartQuizResolver extends ResponseResolver<StartQuiz> {
    public final AttemptedTestAdapter adapter;

    public StartQuizResolver(AttemptedTestAdapter adapter, Activity context, String requestTag) {
        super(context, "Test_StartQuiz", requestTag);
        this.adapter = adapter;
    }

    @Override
    public void success(StartQuiz startQuiz) {
        adapter.startQuiz = startQuiz;
    }

    @Override
    public void onApiError(APIError error) {
    }
}
