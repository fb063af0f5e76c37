package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BundleCourseList {

    @Expose
    @SerializedName("courses")
    private String courses;

    public String getCourses() {
        return courses;
    }
}
