/*
 * Describes a sub-course entry with a content type string, an image URL and a title, each read
 * from JSON by Gson and returned unchanged.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCourse {

    @Expose
    @SerializedName("contentType")
    private String contentType;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("title")
    private String title;

    public String getContentType() {
        return contentType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
