/*
 * Wraps the JSON "courses" array; getCourses returns that parsed list itself, or null when the key
 * is absent.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InfinityBlanketCourseData {

    @Expose
    @SerializedName("courses")
    private ArrayList<Course> courses;

    public ArrayList<Course> getCourses() {
        return courses;
    }
}
