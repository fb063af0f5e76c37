/*
 * Holds a content item's rated flag, type and course id as Strings parsed by Gson; courseId is
 * declared after the getters but is mapped the same way.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentDetail {

    @Expose
    @SerializedName("rated")
    private String rated;
    @Expose
    @SerializedName("type")
    private String type;

    public String getRated() {
        return rated;
    }

    public String getType() {
        return type;
    }

    @Expose
    @SerializedName("courseId")
    private String courseId;

    public String getCourseId() {
        return courseId;
    }
}
