/*
 * Gson model of a titled group of categories.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryGroup {

    @Expose
    @SerializedName("categories")
    private ArrayList<Category> categories;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * subTitle and subtitle are separate keys held in separate fields. JSON names match
     * case-sensitively, so each getter returns only its own spelling and the other stays null.
     */
    @Expose
    @SerializedName("subTitle")
    private String subTitle;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("title")
    private String title;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
