/*
 * Parses a tests array into CourseItem entries, each with a string id and name; getTests hands
 * back that same list object, or null when the key is missing.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TopDynamicTestResponse {

    @Expose
    @SerializedName("tests")
    private ArrayList<CourseItem> tests;

    public ArrayList<CourseItem> getTests() {
        return tests;
    }

    public static class CourseItem {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
