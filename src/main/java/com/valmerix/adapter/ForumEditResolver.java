/*
 * Handles the response to the "Forum_EditDetails" request for one forum post. When the response
 * carries non-empty post text, that text is written into the held ForumPost and the adapter's edit
 * dialog is opened with it. An empty post leaves everything unchanged. API errors are received and
 * ignored.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class ForumEditResolver extends ResponseResolver<ApiResponse> {
    public final ForumAdapter forumHost;
    public final ForumPost post;

    public ForumEditResolver(ForumAdapter adapter, Activity activity, String params, ForumPost post) {
        super(activity, true, true, "Forum_EditDetails", params);
        this.forumHost = adapter;
        this.post = post;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        if (!TextUtils.isEmpty(apiResponse.getPost())) {
            String strPost = apiResponse.getPost();
            ForumPost forumPost = this.post;
            forumPost.setPost(strPost);
            ForumAdapter.showEditDialog(this.forumHost, forumPost);
        }
    }

    @Override
    public final void onApiError(APIError aPIError) {
    }
}
