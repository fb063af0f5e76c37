/*
 * Holds one subscribed course's id, kept as a string and null if the key is missing.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscribedCourse {

    @Expose
    @SerializedName("courseId")
    private String courseId;

    public String getCourseId() {
        return courseId;
    }
}
