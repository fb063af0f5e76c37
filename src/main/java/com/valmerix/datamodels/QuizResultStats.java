/*
 * Holds a quiz result summary in which every value, including rank, percentile and the totals, is
 * kept as the string Gson read, so callers must parse any number they compute with.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizResultStats {

    @Expose
    @SerializedName("averageAccuracy")
    private String averageAccuracy;
    @Expose
    @SerializedName("averagePercentage")
    private String averagePercentage;
    @Expose
    @SerializedName("averageTime")
    private String averageTime;
    @Expose
    @SerializedName("percentile")
    private String percentile;
    /**
     * rank and totalStudents are strings, not ints; a missing key gives null rather than 0, so
     * check before parsing.
     */
    @Expose
    @SerializedName("rank")
    private String rank;
    @Expose
    @SerializedName("totalStudents")
    private String totalStudents;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * timeTaken is a separate key from averageTime, and no unit is fixed for either here.
     */
    @Expose
    @SerializedName("timeTaken")
    private String timeTaken;

    public String getAverageAccuracy() {
        return averageAccuracy;
    }

    public String getAveragePercentage() {
        return averagePercentage;
    }

    public String getAverageTime() {
        return averageTime;
    }

    public String getPercentile() {
        return percentile;
    }

    public String getRank() {
        return rank;
    }

    public String getTotalStudents() {
        return totalStudents;
    }

    public String getUrl() {
        return url;
    }

    public String getTimeTaken() {
        return timeTaken;
    }
}
