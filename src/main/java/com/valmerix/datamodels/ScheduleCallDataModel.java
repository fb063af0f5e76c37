/*
 * Holds the choices offered when scheduling a call; Gson builds one ScheduleCallOption per element
 * of the "options" array, each with an id and a display name.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScheduleCallDataModel {

    @Expose
    @SerializedName("options")
    private ArrayList<ScheduleCallOption> options;

    public ArrayList<ScheduleCallOption> getOptions() {
        return options;
    }

    /**
     * Static, so Gson can create options without an enclosing ScheduleCallDataModel.
     */
    public static class ScheduleCallOption {
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
