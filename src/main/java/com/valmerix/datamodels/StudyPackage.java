package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudyPackage {

    @Expose
    @SerializedName("bundleId")
    private int bundleId;
    @Expose
    @SerializedName("displayTitle")
    private String displayTitle;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("setHeaderId")
    private String setHeaderId;
    @Expose
    @SerializedName("setHeaderName")
    private String setHeaderName;
    @Expose
    @SerializedName("setHeaderType")
    private String setHeaderType;

    public int getBundleId() {
        return bundleId;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String setHeaderId() {
        return setHeaderId;
    }

    public String setHeaderName() {
        return setHeaderName;
    }

    public String setHeaderType() {
        return setHeaderType;
    }
}
