/*
 * Search hits grouped into three typed lists of courses, tests and content. Each list is bound
 * from its own JSON key and is null when that key is absent.
 */
package com.valmerix.datamodels;

import java.io.Serializable;
import java.util.ArrayList;

public final class SearchResult implements Serializable {
    @com.google.gson.annotations.SerializedName("courses")
    @com.google.gson.annotations.Expose
    private ArrayList<Course> courses;

    /**
     * The key is the singular "test" though it holds a list.
     */
    @com.google.gson.annotations.SerializedName("test")
    @com.google.gson.annotations.Expose
    private ArrayList<Test> test;

    @com.google.gson.annotations.SerializedName("content")
    @com.google.gson.annotations.Expose
    private ArrayList<Content> content;

    public final ArrayList<Course> getCourses() {
        return this.courses;
    }

    public final ArrayList<Test> getTest() {
        return this.test;
    }

    public final ArrayList<Content> getContent() {
        return this.content;
    }
}
