/*
 * Carries one course card read from JSON by Gson: its course id, title, image and price, and the
 * counts named doc, video, test and live.
 */
package com.valmerix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popular {

    /**
     * The counts and the course id are boxed Integers, so a key missing from the JSON stays null,
     * and unboxing it into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("docCount")
    private Integer docCount;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("liveCount")
    private Integer liveCount;
    /**
     * The price is kept as the raw string from the server, and nothing here parses it as a number.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("testCount")
    private Integer testCount;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("videoCount")
    private Integer videoCount;
    @Expose
    @SerializedName("courseId")
    private Integer courseId;

    public Integer getCourseId() {
        return courseId;
    }

    public Integer getDocCount() {
        return docCount;
    }

    public String getImage() {
        return image;
    }

    public Integer getLiveCount() {
        return liveCount;
    }

    public String getPrice() {
        return price;
    }

    public Integer getTestCount() {
        return testCount;
    }

    public String getTitle() {
        return title;
    }

    public Integer getVideoCount() {
        return videoCount;
    }
}
