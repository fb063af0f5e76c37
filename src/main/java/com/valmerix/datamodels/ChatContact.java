/*
 * Gson model of one chat contact. Every value is kept as a string, including the status, follow
 * and block settings.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatContact {

    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("lastMessageDate")
    private String lastMessageDate;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * status, blockSetting and isFollow are strings, so callers compare text rather than flags. A
     * missing key gives null, not a default value.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("conversationId")
    private String conversationId;
    @Expose
    @SerializedName("blockSetting")
    private String blockSetting;
    @Expose
    @SerializedName("isFollow")
    private String isFollow;
    @Expose
    @SerializedName("designation")
    private String designation;

    public String getImage() {
        return image;
    }

    public String getLastMessageDate() {
        return lastMessageDate;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getBlockSetting() {
        return blockSetting;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getDesignation() {
        return designation;
    }

    /**
     * getUserName and getUserImage are aliases that return the same name and image fields as
     * getName and getImage.
     */
    public String getUserName() {
        return name;
    }

    public String getUserImage() {
        return image;
    }
}
