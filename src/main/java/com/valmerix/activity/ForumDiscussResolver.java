/*
 * Handles the server reply to posting a test question to the forum for discussion. An error reply
 * is shown as a plain message dialog, or through the HTML message helper when its text contains
 * "href". A success reply that carries an id offers a two-button dialog whose onNegative handler
 * opens QuestionActivity for that post and logs the screen. onApiError does nothing.
 */
package com.valmerix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.commondialog.TwoButtonDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class ForumDiscussResolver extends ResponseResolver<ApiResponse> {
    public final ForumActivity1 activity;

    public ForumDiscussResolver(ForumActivity1 forumActivity1, ForumActivity1 context, String params) {
        super(context, true, true, "Forum_DiscussQuestion", params);
        this.activity = forumActivity1;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        if (apiResponse.isError()) {
            String message = apiResponse.getMessage();
            // Empty messages, and messages without "href" such as "Already posted", go to the
            // plain dialog. A message like "<a href=...>see post</a>" takes the HTML path.
            if (TextUtils.isEmpty(message) || !message.contains("href")) {
                new MessageDialog(this.activity).showTitledMessageDialog(null, apiResponse.getMessage(), "OK", true, new ForumDialogCallback());
                return;
            }
            try {
                String str = CommonUtil.TAG;
                CommonUtil.Companion.showHtmlMessage(this.activity, message);
            } catch (Exception e) {
                e.printStackTrace();
                // If rendering the HTML message throws, a generic error toast is shown instead, so
                // the user still sees a response.
                Toast.makeText(this.activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        } else if (!TextUtils.isEmpty(apiResponse.getId())) {
            ForumActivity1 forumActivity12 = this.activity;
            new TwoButtonDialog(forumActivity12).showTwoButtonDialog(null, forumActivity12.getString(R.string.discuss_test_que_success), this.activity.getString(R.string.view), this.activity.getString(R.string.cancel), false, new TwoButtonDialog.TwoButtonCallback() {
                @Override
                public final void onNegative() {
                    Bundle bundle = new Bundle();
                    // The reply's id is passed as forum_id. It was checked non-empty before this
                    // dialog was offered, so the extra is never an empty string.
                    bundle.putString("forum_id", apiResponse.getId());
                    bundle.putBoolean("OpenAnswerDialog", false);
                    bundle.putBoolean("ShareQuestionDialog", true);
                    Intent intent = new Intent(ForumDiscussResolver.this.activity, QuestionActivity.class);
                    intent.putExtras(bundle);
                    Context context = ForumDiscussResolver.this.activity;
                    // REORDER_TO_FRONT is set only when the REORDER_TASKS permission is granted.
                    // Otherwise the intent starts with no flags.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED) {
                        // FLAG_ACTIVITY_REORDER_TO_FRONT
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    }
                    context.startActivity(intent);
                    String str = CommonUtil.TAG;
                    CommonUtil.Companion.trackScreen(context, "ForumActivity1");
                }

                @Override
                public final void onPositive() {
                }
            });
        }
    }

    @Override
    public final void onApiError(APIError error) {
    }
}
