/*
 * Handles the server reply to an unblock request made from ContactChatActivity and, on success,
 * resets that activity's chat state.
 */
package com.valmerix.activity;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Unblocks a chat user; a 200 status reopens the conversation by loading its history again.
 */
public final class UnblockUserResolver extends ResponseResolver<ApiResponse> {
    public final ContactChatActivity activity;

    public UnblockUserResolver(ContactChatActivity activity, ContactChatActivity context, String cacheKey) {
        super(context, true, true, "Chat_UnBlockIndividualUserForChat", cacheKey);
        this.activity = activity;
    }

    /**
     * An API error leaves blockSetting and the loaded messages as they were.
     */
    @Override
    public void onApiError(APIError error) {
    }

    @Override
    public void success(ApiResponse apiResponse) {
        // Any status other than 200 is ignored.
        if (apiResponse.getStatusCode() == 200) {
            activity.blockSetting = "0";
            // The page is reset to 1 and the list cleared before reloading, so the first page is
            // not appended to the messages already shown.
            activity.pageNumber = 1;
            activity.messages.clear();
            activity.loadChatHistory(activity.pageNumber);
        }
    }
}
