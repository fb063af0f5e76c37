/*
 * Groups search hits into three separate lists, course summaries, courses and tests, each read
 * from its own JSON key; any list whose key is absent stays null rather than empty.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchResponse {

    @Expose
    @SerializedName("courseSummaries")
    private ArrayList<CourseSummary> courseSummaries;
    @Expose
    @SerializedName("courses")
    private ArrayList<Course> courses;
    @Expose
    @SerializedName("tests")
    private ArrayList<Test> tests;

    public ArrayList<CourseSummary> getCourseSummaries() {
        return courseSummaries;
    }

    public ArrayList<Course> getCourses() {
        return courses;
    }

    public ArrayList<Test> getTests() {
        return tests;
    }
}
