/*
 * Represents one saved entry from a JSON list: its content id, link, names, type values, a rating
 * and a view count, each filled by Gson and read through getters.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavedItem {

    /**
     * avgRating is a double and views a long, so fractional ratings and large counts survive
     * parsing.
     */
    @Expose
    @SerializedName("avgRating")
    private double avgRating;
    @Expose
    @SerializedName("conId")
    private long conId;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * saveType is a plain int code, kept apart from the string type field.
     */
    @Expose
    @SerializedName("saveType")
    private int saveType;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("views")
    private long views;

    public double getAvgRating() {
        return avgRating;
    }

    public long getConId() {
        return conId;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public int getSaveType() {
        return saveType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public long getViews() {
        return views;
    }
}
