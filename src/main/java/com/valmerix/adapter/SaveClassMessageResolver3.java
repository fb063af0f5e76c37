/*
 * Response handler for the Class_SaveClassMessage call. A successful response sets RESULT_OK on
 * the question-answer adapter's activity and finishes it, which returns that result to the
 * activity that started it for a result.
 */
package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SaveClassMessageResolver3 extends ResponseResolver<ApiResponse> {
    public final QuestionAnswerAdapter host;

    public SaveClassMessageResolver3(QuestionAnswerAdapter questionHost, Activity activity, String params) {
        super(activity, true, true, "Class_SaveClassMessage", params);
        this.host = questionHost;
    }

    @Override
    public final void onApiError(APIError apiError) {
    }

    @Override
    public void success(ApiResponse apiResponse) {
        this.host.activity.setResult(Activity.RESULT_OK);
        this.host.activity.finish();
    }
}
