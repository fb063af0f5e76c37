/*
 * Handles the server reply to deleting a forum question. On success it removes the stored
 * question, closes the question screen, broadcasts "question_deleted" inside the app and shows a
 * toast. API errors are ignored.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.widget.Toast;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class DeleteForumResolver extends ResponseResolver<ApiResponse> {

    public final QuestionActivity activity;

    public DeleteForumResolver(QuestionActivity questionActivity, QuestionActivity activity2, String params) {
        super(activity2, true, true, "Forum_Delete", params);
        activity = questionActivity;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        QuestionActivity.deleteLocalQuestion(activity, activity.forumId);
        activity.finish();
        // Only receivers registered through LocalBroadcastManager get this action; system-wide
        // receivers do not.
        Intent intent = new Intent("question_deleted");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        Toast.makeText(activity, "Deleted successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onApiError(APIError aPIError) {
    }
}
