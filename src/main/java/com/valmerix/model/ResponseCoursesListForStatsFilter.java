/*
 * Wraps a reply object whose "courses" array Gson fills with CoursesListForStatsFilterData; when
 * that key is absent the getter returns null, not an empty list.
 */
package com.valmerix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseCoursesListForStatsFilter {

    @Expose
    @SerializedName("courses")
    private ArrayList<CoursesListForStatsFilterData> courses;

    public ArrayList<CoursesListForStatsFilterData> getCourses() {
        return courses;
    }
}
