/*
 * Handles the reply to saving a forum post from ForumActivity2. If the reply should show a message
 * and that message contains "href", it gets a custom dialog with cancel and view-solution buttons
 * and clickable HTML links; any other message gets a plain OK dialog. With no message but an id,
 * the post either opens in QuestionActivity and the asking screen closes, or, for a class, is sent
 * on as a class message. API errors are ignored here.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import androidx.viewbinding.ViewBindings;

public final class SaveForumPostResolver extends ResponseResolver<ApiResponse> {
    public final ForumActivity2 this$0;

    public SaveForumPostResolver(ForumActivity2 forumActivity, Activity activity, String params) {
        super(activity, true, true, "SaveForumPost", params);
        // Keeps the asking activity so this class can read its classId, userCache and dialog and
        // start the next screen.
        this.this$0 = forumActivity;
    }

    @Override
    public final void onApiError(APIError aPIError) {
    }

    @Override
    public void success(ApiResponse apiResponse) {
        if (apiResponse.shouldShowMessage()) {
            String messageString = apiResponse.getMessage();
            // Only messages containing "href" get the custom dialog. The whole message string is
            // also handed to ViewSolutionClickListener.
            if (!TextUtils.isEmpty(messageString) && messageString.contains("href")) {
                View root = this$0.getLayoutInflater().inflate(LayoutRes.dialog_question_aleardy_exsist, null, false);
                int i = ViewIds.tvCancel;
                View viewById = (TextView) ViewBindings.findChildViewById(root, i);
                if (viewById != null) {
                    i = ViewIds.tvViewSolution;
                    View viewById2 = (TextView) ViewBindings.findChildViewById(root, i);
                    if (viewById2 != null) {
                        LinearLayout binding = (LinearLayout) root;
                        viewById2.setOnClickListener(new ViewSolutionClickListener(this, messageString));
                        viewById.setOnClickListener(new CancelDialogListener(this));
                        ForumActivity2 activity = this$0;
                        // Stored on the activity so the buttons, link taps and onDestroy can
                        // dismiss it.
                        this$0.dialog = new AlertDialog.Builder(activity)
                                .setView(binding)
                                .setCancelable(true)
                                .create();

                        try {
                            // Shown only while the activity is neither finishing nor destroyed.
                            // The link text is still filled in even when the dialog is not shown.
                            if (!activity.isFinishing() && !activity.isDestroyed()) this$0.dialog.show();
                            TextView textView = root.findViewById(android.R.id.message);
                            // Links become tappable only if the layout holds a view with
                            // android.R.id.message; otherwise no text is set.
                            if (textView != null) this$0.setHtmlWithLinks(textView, messageString);
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                }
                // Reached only when a required button is missing, and the exception names that id.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
            }
            new MessageDialog(this$0).showMessageDialog(null, apiResponse.getMessage(), this$0.getString(StringResources.okay), true, new EmptyDialogListener());
        } else if (!TextUtils.isEmpty(apiResponse.getId())) {
            // classId 0 means an ordinary forum question: open it with the share dialog flag set,
            // then close the asking screen.
            if (this$0.classId == 0) {
                ForumActivity2 activity = this$0;
                // The result is set before finish, so the screen that launched ForumActivity2
                // receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                Bundle bundle = new Bundle();
                bundle.putString("forum_id", apiResponse.getId());
                bundle.putBoolean("OpenAnswerDialog", false);
                bundle.putBoolean("ShareQuestionDialog", true);
                bundle.putBoolean("isAlreadyExist", apiResponse.isAlreadyExist());
                Intent intent = new Intent(activity, QuestionActivity.class);
                intent.putExtras(bundle);
                // The reorder flag is added only when that permission is held.
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                }
                // Started before finish. Afterwards a "question_deleted" broadcast goes to local
                // receivers.
                activity.startActivityForResult(intent, 133);
                this$0.finish();
                Intent localIntent = new Intent("question_deleted");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(localIntent);
                CommonUtil.Companion.trackScreen(this$0, "Ask Question Screen");

            } else {
                // For a class, the new post id is sent as the contentId of a class message with an
                // empty message body.
                String contentId = apiResponse.getId();
                CommonParams.Builder builder = new CommonParams.Builder();
                builder.add(this$0.userCache.getToken(), "token");
                builder.add("YOUR_API_KEY", "apiKey");
                builder.add(this$0.classId, "classId");
                builder.add("", "message");
                builder.add(5, "postType");
                builder.add(contentId, "contentId");

                CommonParams params = new CommonParams(builder);

                RestClient.getNewApiInterface().saveClassMessage(params.getMap()).enqueue(new ForumSaveResolver(this$0, this$0, params.toString()));
            }
        }
    }
}
