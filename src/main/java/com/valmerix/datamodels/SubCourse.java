package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCourse {

    @Expose
    @SerializedName("completedCount")
    private int completedCount;
    @Expose
    @SerializedName("contentType")
    private String contentType;
    @Expose
    @SerializedName("docCount")
    private int docCount;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("subtopicCount")
    private int subtopicCount;
    @Expose
    @SerializedName("testCount")
    private int testCount;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("totalCount")
    private int totalCount;
    @Expose
    @SerializedName("videoCount")
    private int videoCount;

    public int getCompletedCount() {
        return completedCount;
    }

    public String getContentType() {
        return contentType;
    }

    public int getDocCount() {
        return docCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSubtopicCount() {
        return subtopicCount;
    }

    public int getTestCount() {
        return testCount;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getVideoCount() {
        return videoCount;
    }
}
