/*
 * Gson model of a category screen reply: a title, a country code, typed category groups and a
 * separate untyped groups list.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryResponse {

    /**
     * The elements are untyped, so Gson reads each JSON object as a map rather than a
     * CategoryGroup.
     */
    @Expose
    @SerializedName("groups")
    private ArrayList<Object> groups;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("categoryGroups")
    private ArrayList<CategoryGroup> categoryGroups;
    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    public ArrayList<Object> getGroups() {
        return groups;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<CategoryGroup> getCategoryGroups() {
        return categoryGroups;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
