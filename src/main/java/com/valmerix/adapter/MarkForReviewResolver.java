/*
 * Response handler for the save request tagged "Test_OneTime_SaveQuestionsAnswerMarkForReview",
 * built with an activity and the request string. Both its success and API-error handlers are
 * empty, so no reply changes anything here.
 */
package com.valmerix.adapter;

import android.app.Activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class MarkForReviewResolver extends ResponseResolver<ApiResponse>
{
    public MarkForReviewResolver(Activity activity, String s)
    {
        super(activity, "Test_OneTime_SaveQuestionsAnswerMarkForReview", s);
    }

    @Override
    public void success(ApiResponse apiResponse)
    {
    }

    @Override
    public final void onApiError(APIError error){
    }
}
