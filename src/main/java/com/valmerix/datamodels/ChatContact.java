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
    @Expose
    @SerializedName("status")
    private String status;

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
}
