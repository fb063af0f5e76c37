/*
 * Gson model of one chat message. Its setters let code fill in a message directly, without JSON.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatMessage {

    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("senderId")
    private String senderId;
    @Expose
    @SerializedName("isRead")
    private boolean isRead;

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Converts the boolean to 1 for read and 0 for unread; an absent key reads as 0.
     */
    public int getIsRead() {
        return isRead ? 1 : 0;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Writes the date field, which is the one getDate returns.
     */
    public void setTime(String time) {
        this.date = time;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }
}
