/*
 * A user's reading streak summary held as strings: date, read time for app and web, streak count
 * and total learning days.
 */
package com.valmerix.datamodels;

public final class StreakInfo {
    /**
     * Starting at "" means a missing key yields an empty string, not null; an explicit JSON null
     * still replaces it with null, because Gson sets null on non-primitive fields. readtimeWeb and
     * totallearningdays have no initializer and read null when absent.
     */
    @com.google.gson.annotations.SerializedName("date")
    @com.google.gson.annotations.Expose
    private String date = "";

    @com.google.gson.annotations.SerializedName("readTime")
    @com.google.gson.annotations.Expose
    private String readTime = "";

    @com.google.gson.annotations.SerializedName("readTime_web")
    @com.google.gson.annotations.Expose
    private String readtimeWeb;

    @com.google.gson.annotations.SerializedName("streakcount")
    @com.google.gson.annotations.Expose
    private String streakcount = "";

    @com.google.gson.annotations.SerializedName("totallearningdays")
    @com.google.gson.annotations.Expose
    private String totallearningdays;

    public final String getDate() {
        return this.date;
    }

    public final String getStreakcount() {
        return this.streakcount;
    }

    public final String getTotallearningdays() {
        return this.totallearningdays;
    }

    public final String getReadTime() {
        return this.readTime;
    }

    public final String getReadtimeWeb() {
        return this.readtimeWeb;
    }
}
