/*
 * Wraps a list of Course objects read by Gson, together with the hasMore flag.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CourseListResponse {

    @Expose
    @SerializedName("courses")
    private ArrayList<Course> courses;
    /**
     * Primitive, so false when the key is absent.
     */
    @Expose
    @SerializedName("hasMore")
    private boolean hasMore;

    public ArrayList<Course> getCourses() {
        return courses;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
