package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryResponse {

    @Expose
    @SerializedName("groups")
    private ArrayList<Object> groups;
    @Expose
    @SerializedName("title")
    private String title;

    public ArrayList<Object> getGroups() {
        return groups;
    }

    public String getTitle() {
        return title;
    }
}
