/*
 * Handles a dialog button press. An empty input only gets a field error, while non-empty text is
 * sent with the root post and post ids to updateForumPost. A response carrying an error shows a
 * warning dialog; otherwise, when the adapter has a reply callback, the hosting ReplyActivity's
 * replies are reset.
 */
package com.valmerix.adapter;

import android.content.DialogInterface;
import android.widget.EditText;

import com.valmerix.StringResources;
import com.valmerix.activity.ReplyActivity;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;

public final class ReplyPostClickListener implements DialogInterface.OnClickListener {

    public final ReplyAdapter owner;
    public final EditText input;
    public final ForumPost post;

    public ReplyPostClickListener(ReplyAdapter owner, EditText input, ForumPost post) {
        this.owner = owner;
        this.input = input;
        this.post = post;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only an empty string is rejected; in that case no request is made and the click only
        // sets the error.
        if (!input.getText().toString().isEmpty()) {
            CommonParams.Builder builder = new CommonParams.Builder();
            androidx.activity.i0.addTokenAndParam(owner.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
            builder.add(input.getText(), "ForumComment");
            builder.add(post.getRootPostId(), "RootPostId");
            builder.add(post.getPostId(), "PostId");
            CommonParams params = new CommonParams(builder);

            RestClient.getNewApiInterface().updateForumPost(params.getMap()).enqueue(new ResponseResolver<ApiResponse>(owner.activity, true, true,"Forum_UpdatePost", params.toString()) {
                @Override
                public void success(ApiResponse response) {
                    // hasError is checked first, so a failed update never resets the replies.
                    if (response.hasError()) {
                        new MessageDialog(owner.activity).showTitledMessageDialog("Warning!", response.getMessage(), "OK", false, new EmptyDialogCallback());
                    } else if (owner.replyCallback != null) {
                        // The adapter's activity must be the ReplyActivity or this cast throws.
                        ReplyActivity.resetReplies((ReplyActivity) owner.activity);
                    }
                }

                // The method is left empty, so this listener takes no action of its own on an API
                // error.
                @Override
                public final void onApiError(APIError aPIError) {
                }
            });
        } else {
            input.setError(owner.activity.getString(StringResources.error_field_required));
        }
    }
}
