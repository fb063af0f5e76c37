/*
 * Handles the response to the Forum_EditDetails call for a question screen. On success, the
 * message returned by the API becomes the post's text and QuestionActivity.refreshPost redraws it.
 * API errors do nothing here.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class EditDetailsResolver extends ResponseResolver<ApiResponse> {
    public final QuestionActivity activity;
    public final ForumPost details;

    @Override
    public final void onApiError(APIError aPIError) {
    }

    public EditDetailsResolver(QuestionActivity questionActivity, Activity activity, String params, ForumPost forumPost) {
        super(activity, true, true, "Forum_EditDetails", params);
        this.activity = questionActivity;
        this.details = forumPost;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        // An empty or null message leaves the post as it was and skips the refresh.
        if (!TextUtils.isEmpty(apiResponse.getMessage())) {
            String message = apiResponse.getMessage();
            this.details.setPost(message);
            QuestionActivity.refreshPost(this.activity, this.details);
        }
    }
}
