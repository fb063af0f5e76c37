/*
 * Holds document, test and bonus counts read by Gson, mixing int and String types for similar
 * totals.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocCountsResponse {

    /**
     * The three bonus counts are ints, so each is 0 when its key is absent.
     */
    @Expose
    @SerializedName("bonus3x")
    private int bonus3x;
    @Expose
    @SerializedName("bonus5x")
    private int bonus5x;
    @Expose
    @SerializedName("bonus7x")
    private int bonus7x;
    /**
     * The totals from here on are Strings and null when absent, so they must be parsed before any
     * arithmetic with the int bonus counts.
     */
    @Expose
    @SerializedName("totalBonus")
    private String totalBonus;
    @Expose
    @SerializedName("totalDocs")
    private String totalDocs;
    @Expose
    @SerializedName("totalTests")
    private String totalTests;
    @Expose
    @SerializedName("totalWs")
    private String totalWs;

    public int getBonus3x() {
        return bonus3x;
    }

    public int getBonus5x() {
        return bonus5x;
    }

    public int getBonus7x() {
        return bonus7x;
    }

    public String getTotalBonus() {
        return totalBonus;
    }

    public String getTotalDocs() {
        return totalDocs;
    }

    public String getTotalTests() {
        return totalTests;
    }

    public String getTotalWs() {
        return totalWs;
    }
}
