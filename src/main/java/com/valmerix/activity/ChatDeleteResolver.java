/*
 * Handles the result of the Chat_RemoveOldMessage request: success sends an in-process
 * "chat_deleted" broadcast, shows a long toast and finishes the chat screen, while API errors are
 * ignored.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.widget.Toast;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;

public final class ChatDeleteResolver extends ResponseResolver<ApiResponse> {
    public final ContactChatActivity chatActivity;
    public final CommonParams commonParams;

    /**
     * The first activity is the one broadcast from, toasted on and finished; the second goes with
     * the request params to the base resolver.
     */
    public ChatDeleteResolver(ContactChatActivity contactChatActivity, ContactChatActivity contactChatActivity2, String params, CommonParams commonParams) {
        super(contactChatActivity2, true, true, "Chat_RemoveOldMessage", params);
        this.chatActivity = contactChatActivity;
        this.commonParams = commonParams;
    }

    @Override
    public final void onApiError(APIError aPIError) {
    }

    @Override
    public void success(ApiResponse apiResponse) {
        Intent intent = new Intent("chat_deleted");
        ContactChatActivity contactChatActivity = this.chatActivity;
        // LocalBroadcastManager delivers only to receivers registered inside this app process.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(contactChatActivity).sendBroadcast(intent);
        Toast.makeText(contactChatActivity, "Chat deleted successfully", Toast.LENGTH_LONG).show();
        contactChatActivity.finish();
        this.commonParams.toString();
    }
}
