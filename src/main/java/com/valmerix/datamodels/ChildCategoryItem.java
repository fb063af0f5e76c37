/*
 * Gson model of a parent category with its id, title, image, active flag and list of
 * CourseCategory children.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChildCategoryItem {

    /**
     * id is an int and isActive is a boolean, so absent keys read as 0 and false.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("categories")
    private ArrayList<CourseCategory> categories;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("isActive")
    private boolean isActive;

    public ArrayList<CourseCategory> getCategories() {
        return categories;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return isActive;
    }

    public int getId() {
        return id;
    }
}
