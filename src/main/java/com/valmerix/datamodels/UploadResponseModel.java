/*
 * Reads a contentId and a url from an upload reply; both are strings and are null when their key
 * is absent.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadResponseModel {

    @Expose
    @SerializedName("contentId")
    private String contentId;
    @Expose
    @SerializedName("url")
    private String url;

    public String getContentId() {
        return contentId;
    }

    public String getUrl() {
        return url;
    }
}
