package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class TimeSlot {

    @Expose
    @SerializedName("time")
    private String time;

    /**
     * The reminder times offered in the time picker, in the order of its slot views: early
     * morning, morning, afternoon, evening and night.
     */
    private static final List<TimeSlot> SUGGESTED_SLOTS = Arrays.asList(new TimeSlot("6:00 AM"),
            new TimeSlot("9:00 AM"), new TimeSlot("2:00 PM"), new TimeSlot("6:00 PM"), new TimeSlot("9:00 PM"));

    public TimeSlot(String time) {
        this.time = time;
    }

    public static List<TimeSlot> getSuggestedSlots() {
        return SUGGESTED_SLOTS;
    }

    public String getTime() {
        return time;
    }
}
