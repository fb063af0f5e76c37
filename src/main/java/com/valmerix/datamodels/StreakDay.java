/*
 * Represents one day of a streak, with the date, minutes, read time and time spent all kept as
 * strings.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StreakDay {

    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("minutes")
    private String minutes;
    @Expose
    @SerializedName("readTime")
    private String readTime;
    @Expose
    @SerializedName("timeSpent")
    private String timeSpent;
    /**
     * isToday is public and has no getter, so callers read and can also write the field directly.
     */
    @Expose
    @SerializedName("isToday")
    public boolean isToday;

    public String getDate() {
        return date;
    }

    public String getMinutes() {
        return minutes;
    }

    public String getReadTime() {
        return readTime;
    }

    public String getTimeSpent() {
        return timeSpent;
    }
}
