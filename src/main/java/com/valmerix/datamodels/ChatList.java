/*
 * Holds one chat-list row as Gson maps it from JSON, keeping every value, counts and flags
 * included, as a raw string. Only the user id, name, image and follow flag can be read, and only
 * the follow flag can be changed. The Parcelable methods copy all fourteen fields, so a row can be
 * passed between Android components.
 */
package com.valmerix.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatList implements Parcelable {
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("UserImage")
    private String userImage;
    /**
     * Kept as a string, so callers must parse it before any arithmetic; a missing key leaves it
     * null.
     */
    @Expose
    @SerializedName("UnreadMessages")
    private String unreadMessages;
    @Expose
    @SerializedName("ChatGroupName")
    private String chatGroupName;
    @Expose
    @SerializedName("ChatGroupId")
    private String chatGroupId;
    /**
     * Also a string rather than a boolean; nothing in this class interprets it.
     */
    @Expose
    @SerializedName("IsPerson")
    private String isPerson;
    @Expose
    @SerializedName("ChatMuteSetting")
    private String chatMuteSetting;
    @Expose
    @SerializedName("ChatBlockSetting")
    private String chatBlockSetting;
    @Expose
    @SerializedName("LastMessageDate")
    private String lastMessageDate;
    @Expose
    @SerializedName("LastMessagePrettyDate")
    private String lastMessagePrettyDate;
    /**
     * Bound to the JSON key spelled "IsFolow"; changing the annotation value would stop Gson
     * filling it.
     */
    @Expose
    @SerializedName("IsFolow")
    private String isFolow;
    @Expose
    @SerializedName("IsRequestReceived")
    private String isRequestReceived;
    @Expose
    @SerializedName("catName")
    private String catName;

    /**
     * Read order must stay identical to writeToParcel. isFolow is read and written in both, so it
     * survives a parcel round trip.
     */
    public ChatList(Parcel in) {
        userName = in.readString();
        userId = in.readString();
        userImage = in.readString();
        unreadMessages = in.readString();
        chatGroupName = in.readString();
        chatGroupId = in.readString();
        isPerson = in.readString();
        chatMuteSetting = in.readString();
        chatBlockSetting = in.readString();
        lastMessageDate = in.readString();
        lastMessagePrettyDate = in.readString();
        isFolow = in.readString();
        isRequestReceived = in.readString();
        catName = in.readString();
    }

    /**
     * Android's Parcelable lookup finds this field by name, and createFromParcel delegates to the
     * Parcel constructor.
     */
    public static Creator<ChatList> CREATOR = new Creator<ChatList>() {
        @Override
        public ChatList createFromParcel(Parcel in) {
            return new ChatList(in);
        }

        @Override
        public ChatList[] newArray(int size) {
            return new ChatList[size];
        }
    };

    /**
     * Returns the raw string as received, or null when the key was absent; no conversion to
     * boolean happens here.
     */
    public String getIsFolow() {
        return isFolow;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Replaces the raw isFolow value.
     */
    public void setIsFolow(String isFolow) {
        // Performs no check or conversion: null and any text are stored as given and written to
        // parcels unchanged.
        this.isFolow = isFolow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 14 strings in a fixed order. The constructor reads them back by position, so any
     * added field needs a matching read at the same index.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(userId);
        dest.writeString(userImage);
        dest.writeString(unreadMessages);
        dest.writeString(chatGroupName);
        dest.writeString(chatGroupId);
        dest.writeString(isPerson);
        dest.writeString(chatMuteSetting);
        dest.writeString(chatBlockSetting);
        dest.writeString(lastMessageDate);
        dest.writeString(lastMessagePrettyDate);
        dest.writeString(isFolow);
        dest.writeString(isRequestReceived);
        dest.writeString(catName);
    }
}
