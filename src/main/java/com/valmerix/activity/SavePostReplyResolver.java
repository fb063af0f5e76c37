/*
 * Handles the reply to saving a forum answer. A normal success clears the input, closes the
 * editor, reloads the question and schedules a share prompt. A refused reply with a positive
 * numeric id shows a non-cancellable dialog: its OK button leads to PostReplyOkListener and its
 * other button just closes it. Any other refusal shows a warning message, and errors are ignored.
 */
package com.valmerix.activity;

import android.text.TextUtils;
import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class SavePostReplyResolver extends ResponseResolver<ApiResponse> {
    public final QuestionActivity activity;

    public SavePostReplyResolver(QuestionActivity questionActivity, Activity activity, String params) {
        super(activity, true, true, "Forum_SavePostReply", params);
        this.activity = questionActivity;
    }

    @Override
    public final void onApiError(APIError error) {
    }

    @Override
    public void success(ApiResponse resp) {
        // Status 406 is handled as a refusal even when isError is false.
        if (!resp.isError() && resp.getStatusCode() != 406) {
            this.activity.answerInput.setText("");
            // Read before resetAndReload, so it reflects the answer list as it was when the reply
            // was saved.
            boolean singleAnswer = this.activity.answers.size() == 1;
            // The share prompt runs 5000 ms later on the Handler's looper.
            new Handler().postDelayed(new ShareAnswerDialogRunnable(this.activity, singleAnswer), 5000L);
            this.activity.cancelButton.performClick();
            QuestionActivity.resetAndReload(this.activity);
            return;
        }
        // A non-numeric id makes Long.parseLong throw NumberFormatException; an empty id, or one
        // of 0 or less, falls through to the warning.
        if (!TextUtils.isEmpty(resp.getId()) && Long.parseLong(resp.getId()) > 0) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
            builder.setIcon(DrawableResources.ic_valmerix_50dp);
            builder.setTitle(StringResources.valmerix);
            builder.setMessage(resp.getMessage());
            // The dialog cannot be cancelled by back or outside touch.
            builder.setCancelable(false);
            builder.setPositiveButton(StringResources.okay_sure, new PostReplyOkListener(this, resp));
            builder.setNegativeButton(StringResources.edit_answer, new DismissDialogListener2());
            this.activity.answerEditDialog = builder.create();
            // Showing is skipped for a finishing or destroyed activity, but the dialog is still
            // stored on the activity.
            if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                this.activity.answerEditDialog.show();
                // Dialog buttons exist only after show(), so the negative button (-2) is recolored
                // here; if it is null the default color stays.
                TextView negativeButton = this.activity.answerEditDialog.getButton(-2);
                if (negativeButton != null) {
                    negativeButton.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, ColorResources.gray));
                    return;
                }
                return;
            }
            return;
        }
        MessageDialog messageDialog = new MessageDialog(this.activity);
        String title = this.activity.getString(StringResources.warning);
        String message = resp.getMessage();
        String buttonText = this.activity.getString(StringResources.okay);
        messageDialog.showTitledMessageDialog(title, message, buttonText, false, new WarningDialogCallback());
    }
}
