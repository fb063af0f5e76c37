/*
 * A user's highlight record bound from JSON; only the highlighted data list is read through a
 * getter, and its elements are untyped.
 */
package com.valmerix.datamodels;

import java.util.List;

public final class Highlight {
    @com.google.gson.annotations.SerializedName("id")
    @com.google.gson.annotations.Expose
    private String id;

    /**
     * With Object elements Gson yields its generic forms, maps for objects and Double for numbers;
     * starts null and stays null if the key is absent.
     */
    @com.google.gson.annotations.SerializedName("highLightedData")
    @com.google.gson.annotations.Expose
    private List<Object> highLightedData = null;

    @com.google.gson.annotations.SerializedName("contentId")
    @com.google.gson.annotations.Expose
    private Integer contentId;

    @com.google.gson.annotations.SerializedName("createdDateTime")
    @com.google.gson.annotations.Expose
    private Long createdDateTime;

    @com.google.gson.annotations.SerializedName("userId")
    @com.google.gson.annotations.Expose
    private Integer userId;

    public final List<Object> getHighLightedData() {
        return this.highLightedData;
    }
}
