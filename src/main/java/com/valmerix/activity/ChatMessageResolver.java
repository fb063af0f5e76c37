/*
 * Handles the server reply to sending a chat message on the contact chat screen, and re-enables
 * the send button however the call ends. A 406 code shows a warning dialog and leaves the screen
 * unchanged. Any other reply adds the sent text to the front of the activity's message list as a
 * local entry stamped with the current time, and clears the input. For free users it also
 * increments a saved sent-message count. On an API error the original text is put back in the
 * input.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.view.View;

import com.valmerix.commondialog.MessageDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ChatMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ChatMessageResolver extends ResponseResolver<ApiResponse> {
    /**
     * Screen whose button, input, message list, adapter and preferences this resolver updates.
     */
    public final ContactChatActivity chatActivity;
    /**
     * The text that was sent, kept so it can be shown as a new entry on success or restored into
     * the input on error.
     */
    public final String message;

    public ChatMessageResolver(ContactChatActivity chatActivity, Activity activity, String progressMsg, String message) {
        super(activity, "Chat_SaveMessage", progressMsg);
        this.chatActivity = chatActivity;
        this.message = message;
    }

    @Override
    public void success(ApiResponse response) {
        ContactChatActivity activity = chatActivity;
        // Re-enabled first so the button works again on every path, including the 406 early return
        // below.
        activity.sendButton.setEnabled(true);
        // A 406 reply adds nothing, leaves the counter unchanged and keeps the typed text in the
        // input.
        if (response.getCode() == 406) {
            new MessageDialog(activity)
                    .showTitledMessageDialog("Warning!", response.getMessage(), "OK", false, new ChatWarningCallback());
            return;
        }
        if (!activity.isPaidUser) {
            // Only free users are counted; the new total is saved under "messages_sent" so it
            // survives restarts.
            activity.messagesSentCount++;
            activity.messageSentPrefs.edit().putInt("messages_sent", activity.messagesSentCount).apply();
        }
        activity.placeholderLayout.setVisibility(View.GONE);
        // Month/day/four-digit year with a 12-hour clock, seconds and an AM/PM marker; Locale.US
        // keeps the marker and digits in that form whatever the device locale.
        final String TIME_FORMAT = "MM/dd/yyyy hh:mm:ss a";
        DateFormat formatter = new SimpleDateFormat(TIME_FORMAT, Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String insertTime = formatter.format(calendar.getTime());
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setMessage(message);
        // The sender is the current user, so the adapter can treat this entry as an outgoing
        // message.
        chatMessage.setSenderId(String.valueOf(activity.userCacheManager.getUserId()));
        chatMessage.setTime(insertTime);
        // Inserted at index 0, so the newest message is first in the list; notifyDataSetChanged
        // then redraws the whole list.
        activity.messages.add(0, chatMessage);
        activity.chatAdapter.notifyDataSetChanged();
        activity.messageInput.setText("");
    }

    @Override
    public final void onApiError(APIError e) {
        ContactChatActivity activity = chatActivity;
        activity.sendButton.setEnabled(true);
        // Restores the failed text so the user can resend it without retyping.
        activity.messageInput.setText(message);
    }
}
