/*
 * Holds a reminder's title, message and time, built through the three-argument constructor or read
 * by Gson. getDescription and getMessage return the same message, and getTime and getTimeInMillis
 * return the same long with no unit conversion between them.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginReminderItem {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("time")
    private long time;
    @Expose
    @SerializedName("title")
    private String title;

    public LoginReminderItem(String title, String message, long time) {
        this.title = title;
        this.message = message;
        this.time = time;
    }

    public String getDescription() {
        return message;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public long getTimeInMillis() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
