/*
 * Submits a comment typed into a dialog's EditText as an update to a forum post, or flags the
 * field as required when it is empty. The button index is not checked, so any button that reaches
 * this listener submits. The request carries the adapter's cached token, the comment and the
 * post's root and own ids, and it runs asynchronously. An error reply shows a warning; otherwise
 * the adapter's listener retries and a share bottom sheet is stored on the adapter and shown.
 */
package com.valmerix.adapter;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ForumCommentClickListener implements DialogInterface.OnClickListener {
    /**
     * Adapter that owns this listener; it supplies the activity, the token cache, the retry
     * listener and the bottomSheetDialog slot that is written on success.
     */
    public final ForumAdapter fragment;
    public final EditText commentInput;
    public final ForumPost post;

    public ForumCommentClickListener(ForumAdapter fragment, EditText commentInput, ForumPost post) {
        this.fragment = fragment;
        this.commentInput = commentInput;
        this.post = post;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Text made only of spaces passes, because it is not trimmed before the check.
        if (!commentInput.getText().toString().isEmpty()) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add(fragment.userCache.getToken(), "token");
            builder.add("YOUR_API_KEY", "apiKey");
            // The Editable is passed as it is; the builder takes each value first and its key
            // second.
            builder.add(commentInput.getText(), "ForumComment");
            builder.add(post.getRootPostId(), "RootPostId");

            builder.add(post.getPostId(), "PostId");

            CommonParams commonParams = new CommonParams(builder);

            RestClient.getNewApiInterface().updateForumPost(commonParams.getMap())
                    .enqueue(new ResponseResolver<ApiResponse>(fragment.activity, true, true,
                            "Forum_UpdatePost", commonParams.toString()) {
                        @Override
                        public void success(ApiResponse apiResponse) {
                            // A reply can arrive normally yet carry an error flag; its message is
                            // then shown instead of the share sheet.
                            if (apiResponse.isError()) {
                                new MessageDialog(fragment.activity).showMessageDialog("Warning!", apiResponse.getMessage(), "OK", false, new WarningOkListener());
                            } else {
                                if (fragment.listener != null)
                                    fragment.listener.onRetry();
                                LayoutInflater inflater = LayoutInflater.from(fragment.activity);
                                View view = inflater.inflate(LayoutRes.dialog_answer_share, null);
                                CardView cvShare = view.findViewById(ViewIds.cvShare);
                                ImageView ivClose = view.findViewById(ViewIds.ivClose);

                                // A new sheet replaces the adapter's previous reference, so the
                                // close and share listeners, which receive the adapter, see this
                                // one.
                                fragment.bottomSheetDialog = new BottomSheetDialog(fragment.activity);
                                fragment.bottomSheetDialog.setContentView(view);
                                fragment.bottomSheetDialog.setCancelable(true);
                                fragment.bottomSheetDialog.setCanceledOnTouchOutside(true);
                                ((View) view.getParent()).setBackgroundColor(fragment.activity.getResources().getColor(android.R.color.transparent));
                                ivClose.setOnClickListener(new DismissClickListener2(fragment));
                                cvShare.setOnClickListener(new DialogDismissClickListener(fragment));
                                // The reply can arrive after the screen has begun closing, and
                                // showing the sheet is skipped for a finishing activity.
                                if (!fragment.activity.isFinishing()) {
                                    fragment.bottomSheetDialog.show();
                                }
                            }
                        }

                        @Override
                        public final void onApiError(APIError error) {

                        }
                    });
        } else {
            commentInput.setError(fragment.activity.getString(StringResources.error_field_required));
        }
    }
}
