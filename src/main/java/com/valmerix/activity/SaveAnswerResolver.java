/*
 * Handles the response to saving one answer. Success only reads the message. Errors resend the
 * same answer through SaveAnswerRetryTask while activity.saveRetryCount is below 2.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.Question;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * ResponseResolver for the "Test_OneTime_SaveQuestionsAnswer" API call.
 */
public final class SaveAnswerResolver extends ResponseResolver<ApiResponse> {

    public final TestActivity activity;
    public final Question question;
    /**
     * Kept so that a retry can resend exactly the same question and answer.
     */
    public final String answerData;

    public SaveAnswerResolver(TestActivity activity, Activity ctx, String mKey, Question question, String answerData) {
        super(ctx, "Test_OneTime_SaveQuestionsAnswer", mKey);
        this.activity = activity;
        this.question = question;
        this.answerData = answerData;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        try {
            apiResponse.getMessage();
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onApiError(APIError aPIError) {
        // Starting from 0, two failures retry with counts 1 and 2, and a third failure at 2 resets
        // the count to 1 without retrying; counts above 2 do nothing.
        if (activity.saveRetryCount < 2) {
            activity.runOnUiThread(new SaveAnswerRetryTask(this));
        } else if (activity.saveRetryCount == 2) {
            activity.saveRetryCount = 1;
        }
    }
}
