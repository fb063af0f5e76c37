/*
 * Handles the result of posting a forum reply. The submit button is re-enabled on both success and
 * API error. A 406 status in the body shows a warning dialog with the server's message. Any other
 * status broadcasts an in-app event, clears the input, shows a toast, reloads the replies and
 * hides the keyboard.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerix.StringResources;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.util.CommonUtil;

public final class PostReplyResolver extends ResponseResolver<ApiResponse> {
	public final ReplyActivity activity;

	public PostReplyResolver(ReplyActivity activity, ReplyActivity context, String s) {
		super(context, true, true, "Forum_SavePostReply", s);
		this.activity = activity;
	}

	@Override
	public void success(ApiResponse data) {
		activity.submitButton.setEnabled(true);
		// With a 406, the typed reply stays in the box, so it can be edited and sent again.
		if (data.getStatusCode() == 406) {
			final MessageDialog messageDialog = new MessageDialog(activity);
			messageDialog.showTitledMessageDialog("Warning!", data.getMessage(), activity.getString(StringResources.okay), false, new ReplyWarningDismissListener());

		} else {
			// The broadcast goes through LocalBroadcastManager, so only receivers registered
			// inside this app process get it.
			Intent intent = new Intent("question_deleted");
			LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
			activity.replyEditText.setText("");
			Toast.makeText(activity, "Reply Posted", Toast.LENGTH_LONG).show();
			ReplyActivity.resetReplies(activity);
			CommonUtil.Companion.hideKeyboard(activity, activity.replyEditText);
		}
	}

	@Override
	public final void onApiError(APIError error) {
		// Re-enabling the button after an error lets the user retry.
		activity.submitButton.setEnabled(true);
	}
}
