/*
 * Handles the server reply to a request that blocks a chat user, and updates the open chat screen.
 * On a 200 status with chat history loaded, it marks the history as blocked, sets a block message
 * naming the user and rebinds the history to the screen. Errors are ignored.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

public final class BlockUserResolver extends ResponseResolver<ApiResponse> {
    public final ContactChatActivity activity;

    public BlockUserResolver(ContactChatActivity activity, ContactChatActivity context, String cacheKey) {
        super(context, true, true, "Chat_BlockIndividualUserForChat", cacheKey);
        this.activity = activity;
    }

    @Override
    public void onApiError(APIError error) {

    }

    @Override
    public void success(ApiResponse apiResponse2) {
        // Any other status, or a reply that arrives before chatHistory is set, leaves the block
        // state and the screen unchanged.
        if (apiResponse2.getStatusCode() == 200) {
            if (activity.chatHistory != null) {
                // blockSetting is set to "1" before rebinding, so bindChatHistory sees the new
                // block state together with the updated history.
                activity.blockSetting = "1";
                activity.chatHistory.markBlocked();
                activity.chatHistory.setBlockMessage("You have blocked " + activity.chatUserName + ". To unblock please click on the settings icon.");
                ContactChatActivity.bindChatHistory(activity, activity.chatHistory);
            }
        }
    }
}
