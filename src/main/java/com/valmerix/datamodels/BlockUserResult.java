package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of a personal chat's history: the request flags ("0"/"1": sent by me, received from
 * the other user, request pending), whether the chat is blocked, and the messages of the page.
 */
public class BlockUserResult {

    @Expose
    @SerializedName("requestSent")
    private String requestSent;
    @Expose
    @SerializedName("requestReceived")
    private String requestReceived;
    @Expose
    @SerializedName("requestState")
    private String requestState;
    @Expose
    @SerializedName("isBlocked")
    private String isBlocked;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("messages")
    private ArrayList<ChatMessage> messages;

    public String getRequestSent() {
        return requestSent;
    }

    public String getRequestReceived() {
        return requestReceived;
    }

    public String getRequestState() {
        return requestState;
    }

    public String getIsBlocked() {
        return isBlocked;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ChatMessage> getMessages() {
        return messages;
    }

    /**
     * The server took this user's chat request.
     */
    public void markRequestSent() {
        requestSent = "1";
    }

    public void refreshRequestStatus() {
        requestState = "1";
    }

    /**
     * This user accepted the other's request, so both sides have now asked and the chat is open.
     */
    public void markAccepted() {
        requestSent = "1";
    }

    /**
     * This user blocked the other; the history then shows the given message instead of the chat.
     */
    public void markBlocked() {
        isBlocked = "1";
    }

    public void setBlockMessage(String message) {
        this.message = message;
    }
}
