/*
 * A course summary that Gson reads from JSON, with read-only getters for its cost, image, title,
 * id and per-type content counts.
 */
package com.valmerix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllCourse {

    @Expose
    @SerializedName("cost")
    private String cost;
    /**
     * An absent count key leaves its int at 0; an absent text key leaves its String null.
     */
    @Expose
    @SerializedName("docCount")
    private int docCount;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("liveCount")
    private int liveCount;
    @Expose
    @SerializedName("testCount")
    private int testCount;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("videoCount")
    private int videoCount;
    @Expose
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public String getCost() {
        return cost;
    }

    public int getDocCount() {
        return docCount;
    }

    public String getImage() {
        return image;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public int getTestCount() {
        return testCount;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoCount() {
        return videoCount;
    }
}
