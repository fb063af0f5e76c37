package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForumDiscussResponse {

    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("hasError")
    private boolean hasError;

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasError() {
        return hasError;
    }
}
