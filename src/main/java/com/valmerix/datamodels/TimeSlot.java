package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeSlot {

    @Expose
    @SerializedName("time")
    private String time;

    public String getTime() {
        return time;
    }
}
