/*
 * Carries six per-level question counts read from JSON by Gson; each int maps to the key of the
 * same name and is read back through its own getter, with no setters.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionTypeCount {

    /**
     * A key absent from the JSON leaves its count at 0, so a zero count and a missing one look
     * alike to callers.
     */
    @Expose
    @SerializedName("advancedCount")
    private int advancedCount;
    @Expose
    @SerializedName("beginnerCount")
    private int beginnerCount;
    @Expose
    @SerializedName("easyCount")
    private int easyCount;
    @Expose
    @SerializedName("hardCount")
    private int hardCount;
    @Expose
    @SerializedName("intermediateCount")
    private int intermediateCount;
    @Expose
    @SerializedName("mediumCount")
    private int mediumCount;

    public int getAdvancedCount() {
        return advancedCount;
    }

    public int getBeginnerCount() {
        return beginnerCount;
    }

    public int getEasyCount() {
        return easyCount;
    }

    public int getHardCount() {
        return hardCount;
    }

    public int getIntermediateCount() {
        return intermediateCount;
    }

    public int getMediumCount() {
        return mediumCount;
    }
}
