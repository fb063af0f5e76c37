package com.valmerix.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.EditText;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;

/**
 * Posts the text typed in a dialog as a comment on a forum post. It sends the token, the comment
 * and the post ids through the REST client. A 406 reply shows a warning; any other successful
 * reply schedules a share prompt and reloads the question screen.
 */
public final class ForumCommentClickListener implements DialogInterface.OnClickListener {
    public final QuestionActivity activity;
    public final EditText text;
    public final ForumPost post;
    /**
     * The only constructor sets this to false.
     */
    public final boolean skipDelay;

    public ForumCommentClickListener(QuestionActivity questionActivity, EditText text, ForumPost post) {
        activity = questionActivity;
        this.text = text;
        this.post = post;
        skipDelay = false;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Empty input sends nothing and marks the field with a required-field error.
        if (!text.getText().toString().isEmpty()) {

            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add("token", activity.userCache.getToken());
            builder.add("apiKey","YOUR_API_KEY");
            builder.addIfNotNull(text.getText(), "ForumComment");
            builder.addIfNotNull(post.getRootPostId(), "RootPostId");
            builder.addIfNotNull(post.getPostId(), "PostId");

            CommonParams commonParams = new CommonParams(builder);

            // The call is asynchronous. The response handlers run later, after this click handler
            // has returned.
            RestClient.getNewApiInterface().updateForumPost(commonParams.getMap())
                    .enqueue(new ResponseResolver<ApiResponse>(activity, " Forum_UpdatePost", commonParams.toString()) {
                        @Override
                        public void success(final ApiResponse apiResponse) {
                            // Status 406 shows the server message in a warning dialog, and OK
                            // dismisses the comment dialog. No reload happens on this path.
                            if (apiResponse.getStatusCode() == 406) {
                                new MessageDialog(activity).showTitledMessageDialog("Warning!", apiResponse.getMessage(), "OK", false,
                                        new MessageDialog.ConfirmCallback() {
                                            @Override
                                            public void onConfirm() {
                                                dialog.dismiss();
                                            }
                                        });
                            }
                            else {
                                // Because skipDelay is always false, every successful non-406
                                // reply schedules the share prompt.
                                if(!skipDelay) {
                                    // The comment counts as the first one when the activity's
                                    // answers list holds exactly one entry at the moment the
                                    // response arrives.
                                    boolean isFirstComment = (activity.answers.size() == 1);
                                    // The share dialog runnable fires 5000 ms later on the looper
                                    // of the thread that creates the Handler.
                                    new Handler().postDelayed(new ShareAnswerDialogRunnable(activity, isFirstComment),5000);
                                }
                                QuestionActivity.resetAndReload(activity);
                            }
                        }

                        // API errors are left to the base resolver; nothing is done here.
                        @Override
                        public void onApiError(final APIError error) {
                        }
                    });
        } else {
            text.setError(activity.getString(StringResources.error_field_required));
        }
    }
}
