/*
 * Three profile strings, countText, learningMinutes and learningTime, kept as the JSON text;
 * nothing here parses them into numbers, and absent keys give null.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileBasicCounts {

    @Expose
    @SerializedName("countText")
    private String countText;
    @Expose
    @SerializedName("learningMinutes")
    private String learningMinutes;
    @Expose
    @SerializedName("learningTime")
    private String learningTime;

    public String getCountText() {
        return countText;
    }

    public String getLearningMinutes() {
        return learningMinutes;
    }

    public String getLearningTime() {
        return learningTime;
    }
}
