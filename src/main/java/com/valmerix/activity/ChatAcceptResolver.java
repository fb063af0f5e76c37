/*
 * Handles the response to accepting an individual user for chat in ContactChatActivity. A 200
 * status marks the activity's chat history as accepted and binds it again. A 406 status shows a
 * warning with the server's message. Other statuses and API errors cause no visible change.
 */
package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.R;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.BlockUserResult;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class ChatAcceptResolver extends ResponseResolver<ApiResponse> {
    public final ContactChatActivity activity;

    public ChatAcceptResolver(ContactChatActivity contactChatActivity, Activity activity, String params) {
        super(activity, true, "Chat_AcceptIndividualUserForChat", params);
        this.activity = contactChatActivity;
    }

    @Override
    public void success(ApiResponse apiResponse) {
        ApiResponse apiResponse2 = apiResponse;
        if (apiResponse2.getStatus() == 200) {
            BlockUserResult blockUserResult = this.activity.chatHistory;
            // With no chat history loaded there is nothing to mark, so the success result is
            // dropped.
            if (blockUserResult != null) {
                blockUserResult.markAccepted();
                ContactChatActivity.bindChatHistory(this.activity, this.activity.chatHistory);
                return;
            }
            return;
        }
        if (apiResponse2.getStatus() == 406) {
            ContactChatActivity contactChatActivity = this.activity;
            // The confirm callback does nothing, so the warning has no follow-up action.
            new MessageDialog(contactChatActivity).showTitledMessageDialog(contactChatActivity.getString(R.string.warning), apiResponse2.getMessage(), this.activity.getString(R.string.okay), false, new ChatAcceptDialogCallback());
        }
    }

    @Override
    public final void onApiError(APIError aPIError) {
    }
}
