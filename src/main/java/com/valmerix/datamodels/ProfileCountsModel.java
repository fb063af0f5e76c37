/*
 * Five profile counts held as Integer objects, not ints, so a key absent from the JSON reads as
 * null rather than 0. Unboxing one into an int without a null check throws NullPointerException,
 * and comparing two of them with == compares object identity, not value.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileCountsModel {

    @Expose
    @SerializedName("courseCount")
    private Integer courseCount;
    @Expose
    @SerializedName("documentCount")
    private Integer documentCount;
    @Expose
    @SerializedName("followerCount")
    private Integer followerCount;
    @Expose
    @SerializedName("testCount")
    private Integer testCount;
    @Expose
    @SerializedName("videoCount")
    private Integer videoCount;

    public Integer getCourseCount() {
        return courseCount;
    }

    public Integer getDocumentCount() {
        return documentCount;
    }

    public Integer getFollowerCount() {
        return followerCount;
    }

    public Integer getTestCount() {
        return testCount;
    }

    public Integer getVideoCount() {
        return videoCount;
    }
}
